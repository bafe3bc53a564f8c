package com.lanvovo.dashi.livestream.model;

/**
 * A prompt to call the teacher (paid connection paidId): its title and text, whether the user has
 * enough ingots to go on ("enough") or must recharge, the price per minute and the ingot balance.
 */
public class IMCallTipsPopModel extends IIMBaseModel {

    private String paidId;
    private String title;
    private String content;
    private String popType;
    private String minutePrice;
    private String coinNum;

    public String getPaidId() {
        return paidId;
    }

    public void setPaidId(String paidId) {
        this.paidId = paidId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPopType() {
        return popType;
    }

    public String getMinutePrice() {
        return minutePrice;
    }

    public String getCoinNum() {
        return coinNum;
    }
}
