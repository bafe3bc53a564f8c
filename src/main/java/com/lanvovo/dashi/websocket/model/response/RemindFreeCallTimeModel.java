package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 免费通话剩余时间提醒
 */
public class RemindFreeCallTimeModel implements Serializable {
    @SerializedName("remain_time")
    private int remainTime;

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

}
