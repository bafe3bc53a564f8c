package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 优惠券消息：用户优惠券 id、名称与金额
 */
public class CouponMsg implements Serializable {
    @SerializedName("user_coupon_id")
    private String userCouponId;

    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private String amount;

    /**
     * The coupon's state (unused, used, expired); the chat marks it used once it is spent.
     */
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
