package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A teacher as a PK shows them.
 */
public class TeacherInfoModel implements Serializable {

    private String uid;
    private String avatar;
    private String nickname;
    private boolean follow;
    private int answers;
    private int follows;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getAnswers() {
        return answers;
    }

    public int getFollows() {
        return follows;
    }
}
