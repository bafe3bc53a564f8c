package com.lanvovo.dashi.livestream.model;

import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * A reward (gift of coins) to the teacher: the gift and its price, how it is shown (icon, animation, danmu), whether it is free or a paid call, and the order made for it.
 */
public class IMUserRewardCoinModel extends IIMBaseModel {

    private String id;
    private String uid;
    private String giftId;
    private String coin;
    private String coinDesc;
    private String description;
    private String price;
    private String icon;
    private int count;
    private long duration;
    private boolean isFree;
    private boolean applyCall;
    private long givingExpiredAt;
    private int animationType;
    private String animationResourceUrl;
    private int alertType;
    private String media;
    private boolean pbActivity;
    private boolean select;
    private String applyId;
    private String orderId;
    private HttpModel<PayConsultRoomServerModel> orderInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoinDesc() {
        return coinDesc;
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean isApplyCall() {
        return applyCall;
    }

    public void setApplyCall(boolean applyCall) {
        this.applyCall = applyCall;
    }

    public long getGivingExpiredAt() {
        return givingExpiredAt;
    }

    public void setGivingExpiredAt(long givingExpiredAt) {
        this.givingExpiredAt = givingExpiredAt;
    }

    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public String getAnimationResourceUrl() {
        return animationResourceUrl;
    }

    public void setAnimationResourceUrl(String animationResourceUrl) {
        this.animationResourceUrl = animationResourceUrl;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean isPbActivity() {
        return pbActivity;
    }

    public void setPbActivity(boolean pbActivity) {
        this.pbActivity = pbActivity;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(HttpModel<PayConsultRoomServerModel> orderInfo) {
        this.orderInfo = orderInfo;
    }
}
