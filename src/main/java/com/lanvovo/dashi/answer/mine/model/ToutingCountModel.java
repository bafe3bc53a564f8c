package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Count row above the user's touting list.
 */
public class ToutingCountModel implements Serializable {
    @SerializedName("touting_count")
    private int toutingCount;

    public int getToutingCount() {
        return toutingCount;
    }

    public void setToutingCount(int toutingCount) {
        this.toutingCount = toutingCount;
    }

    public ToutingCountModel() {
    }

    public ToutingCountModel(int toutingCount) {
        this.toutingCount = toutingCount;
    }

}
