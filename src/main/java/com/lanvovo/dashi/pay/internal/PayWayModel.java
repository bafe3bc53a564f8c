package com.lanvovo.dashi.pay.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One payment channel of the order service's channel list (PayRequestManager.getPayWays): its id
 * is sent as channel_id when the charge is created; mark tells the kind ("gold_coin" pays with the
 * user's ingots).
 */
public class PayWayModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("mark")
    private String mark;

    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMark() {
        return mark;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }
}
