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

    /**
     * The recommended teacher's avatar (the talking-out recommendation).
     */
    @SerializedName("avatar")
    private String avatar;

    /**
     * The recommended teacher's uid (the talking-out recommendation).
     */
    @SerializedName("uid")
    private String uid;

    /**
     * The recommended teacher's job title (the talking-out recommendation).
     */
    @SerializedName("job_title")
    private String jobTitle;

    /**
     * The recommended teacher's username (the talking-out recommendation).
     */
    @SerializedName("username")
    private String username;

    /**
     * The recommended teacher's voice-call description (the talking-out recommendation).
     */
    @SerializedName("voc_call_desc")
    private String vocCallDesc;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVocCallDesc() {
        return vocCallDesc;
    }

    public void setVocCallDesc(String vocCallDesc) {
        this.vocCallDesc = vocCallDesc;
    }
}
