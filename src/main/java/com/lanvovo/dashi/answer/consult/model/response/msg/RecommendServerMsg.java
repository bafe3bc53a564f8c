package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A service recommended by the teacher in a consulting room. The order made for it (once the user
 * tapped pay) is kept with it, so a second tap reuses the order.
 */
public class RecommendServerMsg implements Serializable {

    @SerializedName("service_id")
    private String serviceId;

    private String title;

    private String price;

    private String intro;

    private transient HttpModel<PayConsultRoomServerModel> orderModel;

    // The newer chat room's service card: the service, its teacher, prices, discount, coupon and
    // sales figures.
    @SerializedName("id")
    private String id;

    @SerializedName("teacher_uid")
    private String teacherId;

    @SerializedName("name")
    private String name;

    @SerializedName("tip")
    private String tip;

    @SerializedName("server_days")
    private String serverDays;

    @SerializedName("giving_voc")
    private String givingVoc;

    @SerializedName("tags")
    private java.util.List<String> tags;

    @SerializedName("detail_url")
    private String detailUrl;

    @SerializedName("service_report")
    private int serviceReport;

    @SerializedName("svip_price")
    private String sVipPrice;

    @SerializedName("final_price")
    private String finalPrice;

    @SerializedName("discount_price")
    private String discountPrice;

    @SerializedName("order_count")
    private String orderCount;

    @SerializedName("comment_count")
    private String commentCount;

    @SerializedName("feedback_rate")
    private String feedbackRate;

    @SerializedName("is_discount")
    private boolean isDiscount;

    @SerializedName("discount")
    private String discount;

    @SerializedName("coupon_amount")
    private String couponAmount;

    @SerializedName("mininum")
    private String mininum;


    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(HttpModel<PayConsultRoomServerModel> orderModel) {
        this.orderModel = orderModel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getServerDays() {
        return serverDays;
    }

    public void setServerDays(String serverDays) {
        this.serverDays = serverDays;
    }

    public String getGivingVoc() {
        return givingVoc;
    }

    public void setGivingVoc(String givingVoc) {
        this.givingVoc = givingVoc;
    }

    public java.util.List<String> getTags() {
        return tags;
    }

    public void setTags(java.util.List<String> tags) {
        this.tags = tags;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getServiceReport() {
        return serviceReport;
    }

    public void setServiceReport(int serviceReport) {
        this.serviceReport = serviceReport;
    }

    public String getsVipPrice() {
        return sVipPrice;
    }

    public void setsVipPrice(String sVipPrice) {
        this.sVipPrice = sVipPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(String feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getMininum() {
        return mininum;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }
}
