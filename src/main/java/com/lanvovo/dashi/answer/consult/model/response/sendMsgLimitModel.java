package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Send limit of a consulting room (MsgLimitEnum code).
 */
public class sendMsgLimitModel implements Serializable {
    @SerializedName("limit_type")
    private int limitType;

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

}
