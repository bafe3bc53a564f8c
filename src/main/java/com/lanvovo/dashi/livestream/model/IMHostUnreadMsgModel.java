package com.lanvovo.dashi.livestream.model;

/**
 * The number of the teacher's unread private messages.
 */
public class IMHostUnreadMsgModel extends IIMBaseModel {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
