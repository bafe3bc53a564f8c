/*
 * Holds one online user parsed by Gson: uid, profile fields, a new-user image and whether the user
 * can be invited.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * OnlineUserModel
 *
 */
public class OnlineUserModel implements Serializable {

    private static final long serialVersionUID = -437808488823678872L;

    /**
     * Every field has an explicit key equal to its snake_case JSON name, so renaming a field
     * leaves the wire format unchanged.
     */
    @SerializedName("uid")
    private String uid;

    /**
     * 是否可被邀请
     */
    @SerializedName("can_invite")
    private boolean isCanInvite;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("level")
    private String level;

    @SerializedName("new_user_img")
    private String newUserImg;

    @SerializedName("nickname")
    private String nickname;

    /**
     * An int with no null state, so an absent sex reads as 0.
     */
    @SerializedName("sex")
    private int sex;

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNewUserImg() {
        return newUserImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Null when uid is absent.
     */
    public String getUid() {
        return uid;
    }

    /**
     * Reads can_invite; false when that key is missing.
     */
    public boolean isCanInvite() {
        return isCanInvite;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCanInvite(boolean canInvite) {
        isCanInvite = canInvite;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNewUserImg(String newUserImg) {
        this.newUserImg = newUserImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
