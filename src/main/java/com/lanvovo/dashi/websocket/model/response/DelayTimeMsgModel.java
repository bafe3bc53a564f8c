package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 咨询延时：新的剩余秒数
 */
public class DelayTimeMsgModel implements Serializable {
    @SerializedName("over_time")
    private int overTime;

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

}
