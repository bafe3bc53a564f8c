package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 老师发送的优惠券
 */
public class CouponMsgModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("coupon")
    private com.lanvovo.dashi.websocket.model.response.msg.CouponMsg coupon;

    public com.lanvovo.dashi.websocket.model.response.msg.CouponMsg getCoupon() {
        return coupon;
    }

    public void setCoupon(com.lanvovo.dashi.websocket.model.response.msg.CouponMsg coupon) {
        this.coupon = coupon;
    }

}
