package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ingot record of the user: what it was for, the ingots it added or took (signed, as the
 * server writes it) and when (seconds).
 */
public class CoinRecordModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("coin")
    private String coin;

    @SerializedName("create_time")
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }
}
