package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One reward amount offered to the user, in coins and in money.
 */
public class RewardModel implements Serializable {
    @SerializedName("coin")
    private String coin;
    @SerializedName("price")
    private String price;
    @SerializedName("select")
    private boolean select;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
