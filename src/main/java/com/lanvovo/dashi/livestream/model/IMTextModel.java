package com.lanvovo.dashi.livestream.model;

/**
 * A text message of a live room.
 */
public class IMTextModel extends IIMBaseModel {

    private String msg;

    public IMTextModel() {
    }

    public IMTextModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
