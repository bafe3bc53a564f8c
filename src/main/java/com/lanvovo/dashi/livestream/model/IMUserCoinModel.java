package com.lanvovo.dashi.livestream.model;

/**
 * The user's coin balance, pushed after every payment.
 */
public class IMUserCoinModel extends IIMBaseModel {

    private String coinNum;

    public String getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }
}
