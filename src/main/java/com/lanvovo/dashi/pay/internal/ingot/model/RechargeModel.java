package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ingot package of the wallet: how many ingots it gives and its price (yuan).
 */
public class RechargeModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("coin")
    private String coin;

    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getCoin() {
        return coin;
    }

    public String getPrice() {
        return price;
    }
}
