package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The order made for a paid service (consulting room, service card, reward): the order id that
 * the payment is made for and the payment data of each way to pay. A free order needs no payment.
 */
public class PayConsultRoomServerModel implements Serializable {
    @SerializedName("third_order_id")
    private String thirdOrderId;
    @SerializedName("is_free")
    private boolean free;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("alipay_parameters")
    private String aliPayData;
    @SerializedName("is_large_pay")
    private boolean largePay;
    @SerializedName("large_url")
    private String largeUrl;

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public boolean isFree() {
        return free;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getAliPayData() {
        return aliPayData;
    }

    public boolean isLargePay() {
        return largePay;
    }

    public String getLargeUrl() {
        return largeUrl;
    }
}
