/*
 * Holds one vote result parsed by Gson: an activity id, the lid and uid strings, and a vote count.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AnnualFestivalResultModel 投票结果
 *
 */
public class AnnualFestivalResultModel implements Serializable {
    private static final long serialVersionUID = -7948874499104965761L;
    /**
     * The snake-case keys activity_id and vote_number are mapped by annotation; lid and uid have
     * none, so Gson matches them by their exact field names.
     */
    @SerializedName("activity_id")
    private int activityId;
    private String lid;
    private String uid;
    @SerializedName("vote_number")
    private int voteNumber;

    public int getActivityId() {
        return activityId;
    }

    public String getLid() {
        return lid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns 0 when vote_number is absent.
     */
    public int getVoteNumber() {
        return voteNumber;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVoteNumber(int voteNumber) {
        this.voteNumber = voteNumber;
    }
}
