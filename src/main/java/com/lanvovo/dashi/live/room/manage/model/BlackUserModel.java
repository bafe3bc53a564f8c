/*
 * Carries one blacklisted room user parsed by Gson, plus an action_nickname and a created_at
 * value. The five profile fields accept either a black_-prefixed key or the plain key, so one
 * class parses both payload shapes, while Gson writes them back under the black_ names.
 */
package com.lanvovo.dashi.live.room.manage.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 房间用户管理 - 黑名单用户实体类
 *
 */

public class BlackUserModel implements Serializable {

    /**
     * Kept constant so instances written with java.io serialization still read back after the
     * class changes.
     */
    private static final long serialVersionUID = -903139697728423441L;

    /**
     * id
     */
    @SerializedName(alternate = "id", value = "black_uid")
    private String id;
    /**
     * nickname
     */
    @SerializedName(alternate = "nickname", value = "black_nickname")
    private String nickname;
    /**
     * avatar
     */
    @SerializedName(alternate = "avatar", value = "black_avatar")
    private String avatar;
    /**
     * sex
     */
    @SerializedName(alternate = "sex", value = "black_sex")
    private int sex;
    /**
     * level
     */
    @SerializedName(alternate = "level", value = "black_level")
    private String level;
    /**
     * action_nickname
     */
    @SerializedName("action_nickname")
    private String actionNickname;
    /**
     * created_at
     */
    @SerializedName("created_at")
    private long createdAt;

    public String getActionNickname() {
        return actionNickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Null when the JSON has neither black_uid nor id.
     */
    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns 0 when neither black_sex nor sex was present, the int default.
     */
    public int getSex() {
        return sex;
    }

    public void setActionNickname(String actionNickname) {
        this.actionNickname = actionNickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
