package com.lanvovo.dashi.service.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A coupon or prize of the user: its value and minimum spend, where it may be used (range), when
 * it ends (seconds), and for a teacher's coupon (type 5) the teacher.
 */
public class PrizeModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    @SerializedName("range")
    private int range;

    @SerializedName("value")
    private String value;

    @SerializedName("mininum")
    private String mininum;

    @SerializedName("end_time")
    private long endTime;

    @SerializedName("teacher")
    private TeacherModel teacher;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getRange() {
        return range;
    }

    public String getValue() {
        return value;
    }

    public String getMininum() {
        return mininum;
    }

    public long getEndTime() {
        return endTime;
    }

    public TeacherModel getTeacher() {
        return teacher;
    }

    public static class TeacherModel implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
