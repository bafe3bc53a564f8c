/*
 * Holds a single popularity count read from JSON by Gson.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * AddRoomPopularityModel
 *
 */
public class AddRoomPopularityModel implements Serializable {

    private static final long serialVersionUID = 519215840123718698L;

    @Expose
    private int popularity;

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

}
