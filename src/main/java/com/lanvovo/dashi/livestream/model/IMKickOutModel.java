package com.lanvovo.dashi.livestream.model;

/**
 * The user was put out of the live room by the teacher or a manager; msg tells why.
 */
public class IMKickOutModel extends IIMBaseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
