package com.lanvovo.dashi.service.mine.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.io.Serializable;

/**
 * 直播推荐弹窗：推荐语与推荐的直播间
 */
public class LiveRoomRecommendModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("live_info")
    private LiveInfoModel liveInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LiveInfoModel getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfoModel liveInfo) {
        this.liveInfo = liveInfo;
    }
}
