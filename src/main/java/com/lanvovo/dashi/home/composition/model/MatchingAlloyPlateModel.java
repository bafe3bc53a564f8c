package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * A person the compatibility tool offers to read with: a matched user or a friend
 * (CompositionCore.getMatchingAlloyPlates, getAlloyRelations).
 */
public class MatchingAlloyPlateModel implements Serializable {

    private String uid;
    private String nickname;
    private String avatar;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    private String desc;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
