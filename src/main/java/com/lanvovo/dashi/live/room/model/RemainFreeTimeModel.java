/*
 * Wraps the single free_time value parsed by Gson.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * RemainFreeTimeModel
 *
 */
public class RemainFreeTimeModel implements Serializable {

    private static final long serialVersionUID = -4680418528647947094L;
    /**
     * 剩余免费通话时长
     */
    @SerializedName("free_time")
    private String freeTime;

    /**
     * A String, so callers must parse it; null when free_time is absent.
     */
    public String getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

}
