package com.lanvovo.dashi.livestream.model;

/**
 * A broadcast shown across live rooms (the horse lamp).
 */
public class IMChannalBroadcastModel extends IIMBaseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
