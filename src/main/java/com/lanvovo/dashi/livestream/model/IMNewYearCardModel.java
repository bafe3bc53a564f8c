package com.lanvovo.dashi.livestream.model;

/**
 * A new-year card sent to a user in a live room.
 */
public class IMNewYearCardModel extends IIMBaseModel {

    private String cardName;
    private String imgUrl;
    private String batch;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

}
