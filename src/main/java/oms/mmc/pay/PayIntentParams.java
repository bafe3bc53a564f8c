package oms.mmc.pay;

import java.io.Serializable;

/**
 * What a pay request is about: the app, and either an existing order (orderId with its pay point)
 * or a product to order (serverId), with an optional coupon (prizeId).
 */
public class PayIntentParams implements Serializable {

    public String appId;
    public String orderId;
    public String payPoint;
    public String serverId;
    public String prizeId;
}
