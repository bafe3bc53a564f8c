package com.lanvovo.dashi.livestream.model;

/**
 * A goods item recommended in a live room; sent to the room as an IM message.
 */
public class IMGoodsModel extends IIMBaseModel {

    private String id;
    private String title;
    private String image;
    private String icon;
    private String infoUrl;
    private String detailUrl;
    private String finalPrice;
    private String yqwPrice;
    private int soldTotal;
    private int orderNum;
    private int recSort;
    private int isRec;
    private int giveVote;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getYqwPrice() {
        return yqwPrice;
    }

    public void setYqwPrice(String yqwPrice) {
        this.yqwPrice = yqwPrice;
    }

    public int getSoldTotal() {
        return soldTotal;
    }

    public void setSoldTotal(int soldTotal) {
        this.soldTotal = soldTotal;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getRecSort() {
        return recSort;
    }

    public void setRecSort(int recSort) {
        this.recSort = recSort;
    }

    public int getIsRec() {
        return isRec;
    }

    public void setIsRec(int isRec) {
        this.isRec = isRec;
    }

    public int getGiveVote() {
        return giveVote;
    }

    public void setGiveVote(int giveVote) {
        this.giveVote = giveVote;
    }

    /**
     * Makes this item the payload of a goods message, before it is handed on to be sent or
     * recommended.
     */
    public void setData() {
        setType(TYPE);
    }

    public static final String TYPE = "goods";

}
