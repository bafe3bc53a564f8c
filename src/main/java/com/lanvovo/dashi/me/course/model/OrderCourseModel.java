/*
 * Holds the result of placing an order for a course, as parsed by Gson from snake_case JSON keys
 * into camelCase fields. Every amount, time and identifier is kept as a String except serverId, so
 * values pass through without parsing or rounding. Getters and setters copy fields straight across
 * with no validation or defaults, and a key absent from the JSON leaves its String null and
 * serverId 0. As a Serializable, it can be handed to another component whole.
 */
package com.lanvovo.dashi.me.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderCourseModel implements Serializable {
    private static final long serialVersionUID = 2232584466929220920L;
    /**
     * The annotation value is the JSON key; renaming the Java field is harmless, but changing this
     * string breaks parsing of that value.
     */
    @SerializedName("alipay_parameters")
    private String alipayParameters;
    @SerializedName("coupon_amount")
    private String couponAmount;
    @SerializedName("default_url")
    private String defaultUrl;
    /**
     * A String, so an amount such as "19.90" keeps its exact text; callers must parse it before
     * comparing or summing.
     */
    @SerializedName("order_amount")
    private String orderAmount;
    @SerializedName("order_time")
    private String orderTime;
    @SerializedName("out_trade_no")
    private String outTradeNo;
    @SerializedName("pay_point")
    private String payPoint;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("price")
    private String price;
    @SerializedName("room_id")
    private String roomId;
    /**
     * The only int field; if the key is missing it stays 0, which cannot be told apart from a real
     * 0.
     */
    @SerializedName("server_id")
    private int serverId;
    @SerializedName("third_order_id")
    private String thirdOrderId;
    @SerializedName("wechat_pay_url")
    private String wechatPayUrl;

    public String getAlipayParameters() {
        return alipayParameters;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayPoint() {
        return payPoint;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public String getWechatPayUrl() {
        return wechatPayUrl;
    }

    /**
     * Unlike the other setters, this one returns the same object, so a call can be chained, for
     * example model.setAlipayParameters(p).getPayUrl().
     */
    public OrderCourseModel setAlipayParameters(String alipayParameters) {
        this.alipayParameters = alipayParameters;
        return this;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayPoint(String payPoint) {
        this.payPoint = payPoint;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setWechatPayUrl(String wechatPayUrl) {
        this.wechatPayUrl = wechatPayUrl;
    }
}
