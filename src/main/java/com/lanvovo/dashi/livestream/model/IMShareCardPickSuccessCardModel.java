package com.lanvovo.dashi.livestream.model;

/**
 * Tells the room that a user picked up a shared card; highlight is the part of msg shown in colour.
 */
public class IMShareCardPickSuccessCardModel extends IIMBaseModel {

    private String msg;
    private String highlight;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

}
