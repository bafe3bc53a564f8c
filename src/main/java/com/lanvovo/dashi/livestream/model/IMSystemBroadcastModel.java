package com.lanvovo.dashi.livestream.model;

/**
 * A broadcast of the system in the message list.
 */
public class IMSystemBroadcastModel extends IIMBaseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
