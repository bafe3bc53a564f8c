/*
 * Gson-mapped result of receiving a reward: prize name and id, a tip text, an activity image and
 * optional nested live information.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.io.Serializable;

public class RewardReceiveModel implements Serializable {
    /**
     * Java serialization of this object also writes liveModel, so it succeeds only when that
     * nested object is serializable or null.
     */
    private static final long serialVersionUID = -2739083865711997984L;

    @SerializedName("prize_name")
    @Expose
    private String prizeName;

    @SerializedName("tip")
    @Expose
    private String tip;

    @SerializedName("prize_id")
    @Expose
    private String prizeId;

    /**
     * The JSON key activity_image maps to the field activityImg, so renaming the field does not
     * change the parsed key.
     */
    @SerializedName("activity_image")
    @Expose
    private String activityImg;

    //直播信息
    @SerializedName("live")
    @Expose
    private LiveInfoModel liveModel;

    public String getActivityImg() {
        return activityImg;
    }

    /**
     * Returns null when the response carried no live object.
     */
    public LiveInfoModel getLiveModel() {
        return liveModel;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Setters return this to allow chained calls.
     */
    public RewardReceiveModel setActivityImg(String activityImg) {
        this.activityImg = activityImg;
        return this;
    }

    public RewardReceiveModel setLiveModel(LiveInfoModel liveModel) {
        this.liveModel = liveModel;
        return this;
    }

    public RewardReceiveModel setPrizeId(String prizeId) {
        this.prizeId = prizeId;
        return this;
    }

    public RewardReceiveModel setPrizeName(String prizeName) {
        this.prizeName = prizeName;
        return this;
    }

    public RewardReceiveModel setTip(String tip) {
        this.tip = tip;
        return this;
    }
}
