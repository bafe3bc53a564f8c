package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * One side of a PK between two teachers: the teacher (uid), the side's total value and the users who
 * contributed most to it, best first.
 */
public class PKRankModel implements Serializable {

    private String uid;
    private float value;
    private List<TeacherRankInfoModel> list;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public List<TeacherRankInfoModel> getList() {
        return list;
    }

    public void setList(List<TeacherRankInfoModel> list) {
        this.list = list;
    }

    /**
     * A contributor of one side: the user, how much they gave and their place (from 1).
     */
    public static class TeacherRankInfoModel implements Serializable {

        private UserInfo user;
        private float value;
        private int index;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /** The contributing user as the rank list shows them; sex 1 is male. */
    public static class UserInfo implements Serializable {

        private String uid;
        private String nickname;
        private String avatar;
        private String levelImage;
        private int sex;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public void setLevelImage(String levelImage) {
            this.levelImage = levelImage;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
