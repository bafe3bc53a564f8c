/*
 * Serializable holder for a result that Gson fills from the JSON keys activity_id, coin, lid,
 * teacher_nickname and uid, all kept as strings with plain getters and setters.
 */
package com.lanvovo.dashi.live.room;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewYearResultModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -6759097235326151994L;

    @SerializedName("activity_id")
    private String activityId;
    /**
     * coin arrives as a string, so any numeric use must parse it and handle null or non-numeric
     * text.
     */
    @SerializedName("coin")
    private String coin;
    @SerializedName("lid")
    private String lid;
    @SerializedName("teacher_nickname")
    private String teacherNickname;
    @SerializedName("uid")
    private String uid;

    public String getActivityId() {
        return activityId;
    }

    public String getCoin() {
        return coin;
    }

    public String getLid() {
        return lid;
    }

    public String getTeacherNickname() {
        return teacherNickname;
    }

    public String getUid() {
        return uid;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setTeacherNickname(String teacherNickname) {
        this.teacherNickname = teacherNickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
