package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 打赏消息：打赏金额
 */
public class RewardMsgModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("reward_amount")
    private String rewardAmount;

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

}
