package com.lanvovo.dashi.livestream.model;

/**
 * An alert for the user in a live room; source tells what it is about (IMAlertMsgEnum).
 */
public class IMAlertMsgModel extends IIMBaseModel {

    private String msg;
    private String source;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
