package com.lanvovo.dashi.livestream.model;

/**
 * A short message to show as a toast.
 */
public class IMToastMsgModel extends IIMBaseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
