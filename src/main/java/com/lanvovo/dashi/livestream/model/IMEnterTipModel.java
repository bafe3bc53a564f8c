package com.lanvovo.dashi.livestream.model;

/**
 * A user entered the live room.
 */
public class IMEnterTipModel extends IIMBaseModel {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
