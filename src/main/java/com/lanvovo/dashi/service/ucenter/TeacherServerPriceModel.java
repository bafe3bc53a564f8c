package com.lanvovo.dashi.service.ucenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务价格: 实付金额, 折扣(0-10), 优惠券抵扣金额
 */
public class TeacherServerPriceModel implements Serializable {

    @SerializedName("final_price")
    private String finalPrice;

    @SerializedName("discount")
    private double discount;

    @SerializedName("coupon_amount")
    private double couponAmount;

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }
}
