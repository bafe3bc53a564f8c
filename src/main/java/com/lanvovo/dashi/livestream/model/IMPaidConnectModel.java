package com.lanvovo.dashi.livestream.model;

/**
 * A user started a paid connection with the teacher.
 */
public class IMPaidConnectModel extends IIMBaseModel {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
