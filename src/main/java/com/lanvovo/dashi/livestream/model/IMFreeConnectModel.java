package com.lanvovo.dashi.livestream.model;

/**
 * A free connection with the teacher was granted.
 */
public class IMFreeConnectModel extends IIMBaseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
