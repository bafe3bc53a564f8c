package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reward-money row: the preset amounts and what the user has rewarded so far.
 */
public class RewardMoneyOperationModel implements Serializable {
    @SerializedName("moneys")
    private List<MoneyModel> moneys;
    @SerializedName("user_reward_money")
    private double userRewardMoney;

    public List<MoneyModel> getMoneys() {
        return moneys;
    }

    public void setMoneys(List<MoneyModel> moneys) {
        this.moneys = moneys;
    }

    public double getUserRewardMoney() {
        return userRewardMoney;
    }

    public void setUserRewardMoney(double userRewardMoney) {
        this.userRewardMoney = userRewardMoney;
    }

    public static class MoneyModel implements Serializable {
        @SerializedName("money")
        private String money;
        @SerializedName("select")
        private boolean select;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }

}
