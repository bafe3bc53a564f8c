package com.lanvovo.dashi.call.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's call allowance with a teacher: free call time left (seconds), the SVIP tip, the
 * teacher's price a minute and whether the call is a video call (vidStatus 1).
 */
public class RemainInfoModel implements Serializable {

    @SerializedName("voc_free_call_time")
    private long vocFreeCallTime;
    @SerializedName("s_vip_tip")
    private String sVipTip;
    @SerializedName("voc_minute_price")
    private String vocMinutePrice;
    @SerializedName("vid_status")
    private int vidStatus;

    public long getVocFreeCallTime() {
        return vocFreeCallTime;
    }

    public void setVocFreeCallTime(long vocFreeCallTime) {
        this.vocFreeCallTime = vocFreeCallTime;
    }

    public String getsVipTip() {
        return sVipTip;
    }

    public void setsVipTip(String sVipTip) {
        this.sVipTip = sVipTip;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public int getVidStatus() {
        return vidStatus;
    }

    public void setVidStatus(int vidStatus) {
        this.vidStatus = vidStatus;
    }

}
