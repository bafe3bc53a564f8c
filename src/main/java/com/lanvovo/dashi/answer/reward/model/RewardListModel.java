package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reward amounts offered for rewarding a teacher.
 */
public class RewardListModel implements Serializable {
    @SerializedName("reward_models")
    private List<RewardModel> rewardModels;

    public List<RewardModel> getRewardModels() {
        return rewardModels;
    }

    public void setRewardModels(List<RewardModel> rewardModels) {
        this.rewardModels = rewardModels;
    }

}
