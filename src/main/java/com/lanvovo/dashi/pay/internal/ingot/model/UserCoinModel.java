package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's coin (ingot) balance.
 */
public class UserCoinModel implements Serializable {

    @SerializedName("coin_num")
    private String coinNum;

    public String getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }
}
