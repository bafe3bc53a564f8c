package com.lanvovo.dashi.livestream.model;

/**
 * A message telling the room that the live was shared, with the popularity it added.
 */
public class IMShareModel extends IIMBaseModel {

    private String button;
    private String hot;
    private String popularCount;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getPopularCount() {
        return popularCount;
    }

    public void setPopularCount(String popularCount) {
        this.popularCount = popularCount;
    }

}
