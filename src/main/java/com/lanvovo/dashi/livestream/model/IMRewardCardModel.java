package com.lanvovo.dashi.livestream.model;

/**
 * A reward card shown in the message list.
 */
public class IMRewardCardModel extends IIMBaseModel {

    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
