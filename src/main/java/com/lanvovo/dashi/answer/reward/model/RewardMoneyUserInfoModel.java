package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Header row of the reward-money page.
 */
public class RewardMoneyUserInfoModel implements Serializable {
    @SerializedName("tip")
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

}
