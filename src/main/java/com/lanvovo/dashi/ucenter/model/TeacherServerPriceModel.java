/*
 * Serializable price holder that Gson fills from the JSON keys coupon_amount and order_amount.
 * Both amounts stay strings, so callers must parse them before any arithmetic.
 */
package com.lanvovo.dashi.ucenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * desc   : 高级服务价格
 * </p>
 */

public class TeacherServerPriceModel implements Serializable {
 /**
  * Explicit UID keeps Java serialization stable when the class is recompiled.
  */
 private static final long serialVersionUID = 8985393822928952588L;
 /**
  * 用户优惠的金额
  */
 @SerializedName("coupon_amount")
 private String couponAmount;

 /**
  * 实际支付金额
  */
 @SerializedName("order_amount")
 private String orderAmount;

 public String getCouponAmount() {
  return couponAmount;
 }

 public void setCouponAmount(String couponAmount) {
  this.couponAmount = couponAmount;
 }

 public String getOrderAmount() {
  return orderAmount;
 }

 public void setOrderAmount(String orderAmount) {
  this.orderAmount = orderAmount;
 }
}
