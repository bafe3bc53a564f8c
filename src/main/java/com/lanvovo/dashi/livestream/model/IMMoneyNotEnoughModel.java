package com.lanvovo.dashi.livestream.model;

/**
 * The user's coins do not cover what was asked.
 */
public class IMMoneyNotEnoughModel extends IIMBaseModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
