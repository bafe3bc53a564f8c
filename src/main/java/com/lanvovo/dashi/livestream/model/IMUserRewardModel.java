package com.lanvovo.dashi.livestream.model;

/**
 * A reward of the user, by amount.
 */
public class IMUserRewardModel extends IIMBaseModel {

    private double reward;

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }
}
