package com.lanvovo.dashi.answer.toplistdetail.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * 榜单上的一位老师：名次、老师，以及榜单的排序方式（evaluation 好评、popularity 人气、speediness 回复速度）。
 */
public class NormalModel implements Serializable {

    @SerializedName("rank")
    private String rank;
    @SerializedName("user")
    private User user;
    @SerializedName("sort_type")
    private String sortType;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
