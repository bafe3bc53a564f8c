package com.lanvovo.dashi.livestream.model.callinstruct;

import java.io.Serializable;

/**
 * A user's call to a teacher (voice connection): who calls whom, the voice room of the call and
 * the time (in seconds) after which the call is no longer valid.
 */
public class IMUserVocCallInstructModel extends IMCallInstructModel {

    private String id;
    private long vocEndTime;
    private UserModel user;
    private UserModel teacher;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getVocEndTime() {
        return vocEndTime;
    }

    public void setVocEndTime(long vocEndTime) {
        this.vocEndTime = vocEndTime;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public UserModel getTeacher() {
        return teacher;
    }

    public void setTeacher(UserModel teacher) {
        this.teacher = teacher;
    }

    /**
     * One side of the call.
     */
    public static class UserModel implements Serializable {

        private String id;
        private String nickname;
        private String avatar;
        private String academic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getAcademic() {
            return academic;
        }

        public void setAcademic(String academic) {
            this.academic = academic;
        }
    }
}
