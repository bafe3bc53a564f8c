package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import java.io.Serializable;
import java.util.List;

/**
 * The reward ranking: the users who rewarded most, in ranking order.
 */
public class RewardRankingModel implements Serializable {
    @SerializedName("list")
    private List<User> list;

    public List<User> getList() {
        return list;
    }

    public void setList(List<User> list) {
        this.list = list;
    }

}
