package com.lanvovo.dashi.livestream.model;

/**
 * The popularity and the number of viewers of the room.
 */
public class IMRoomPopularityModel extends IIMBaseModel {

    private int popularity;
    private int onlineNum;

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }
}
