package com.lanvovo.dashi.livestream.model;

import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import java.io.Serializable;
import java.util.List;

/**
 * A service card of the teacher (in a room or on the teacher's page): name, intro, prices (list, final, SVIP), discount and its tag, coupon, what the service gives, and the order made for it (orderInfo).
 */
public class IMServerCardModel extends IIMBaseModel {

    private String id;
    private String name;
    private String intro;
    private String detailUrl;
    private String price;
    private String finalPrice;
    private String svipPrice;
    private double discount;
    private String discountTag;
    private boolean isDiscount;
    private List<String> tags;
    private Coupon coupon;
    private VipModel vipModel;
    private int givingVoc;
    private int serverDays;
    private int serviceReport;
    private boolean select;
    private HttpModel<PayConsultRoomServerModel> orderInfo;
    private int buyNum;
    private int totalNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    public void setVipModel(VipModel vipModel) {
        this.vipModel = vipModel;
    }

    public int getGivingVoc() {
        return givingVoc;
    }

    public void setGivingVoc(int givingVoc) {
        this.givingVoc = givingVoc;
    }

    public int getServerDays() {
        return serverDays;
    }

    public void setServerDays(int serverDays) {
        this.serverDays = serverDays;
    }

    public int getServiceReport() {
        return serviceReport;
    }

    public void setServiceReport(int serviceReport) {
        this.serviceReport = serviceReport;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(HttpModel<PayConsultRoomServerModel> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * A coupon for the service: its amount off and the least price it applies to.
     */
    /**
     * How many of this service were sold.
     */
    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * How many are on sale in all; 0 when the service has no limit.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public static class Coupon implements Serializable {

        private String couponAmount;
        private String mininum;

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

    /**
     * The service's SVIP offer.
     */
    public static class VipModel implements Serializable {

        private String highServiceVipId;

        public String getHighServiceVipId() {
            return highServiceVipId;
        }

        public void setHighServiceVipId(String highServiceVipId) {
            this.highServiceVipId = highServiceVipId;
        }
    }
}
