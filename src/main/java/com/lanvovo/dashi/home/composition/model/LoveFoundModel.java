package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * One card of the heart-beat match: a user who may be invited to a compatibility reading; id is
 * the user's uid.
 */
public class LoveFoundModel implements Serializable {

    private String id;
    private String avatar;
    private String nickname;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
