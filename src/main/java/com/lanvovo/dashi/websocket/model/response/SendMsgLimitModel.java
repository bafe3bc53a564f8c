package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发送限制（1 为限制，0 为解除限制）
 */
public class SendMsgLimitModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("limit_type")
    private int limitType;

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    /**
     * 是否被限制发送
     */
    public boolean limit() {
        return limitType == 1;
    }

}
