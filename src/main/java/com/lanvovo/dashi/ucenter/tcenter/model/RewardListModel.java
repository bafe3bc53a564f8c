package com.lanvovo.dashi.ucenter.tcenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 老师主页的打赏行: 直播打赏人数, 打赏人头像, 老师 uid 及其直播间
 */
public class RewardListModel implements Serializable {

    private String uid;
    private String lid;
    @SerializedName("live_id")
    private String liveId;
    @SerializedName("live_reward_number")
    private int liveRewardNumber;
    @SerializedName("avatar_list")
    private List<String> avatarList;
    @SerializedName("is_mine")
    private boolean mine;

    public String getUid() {
        return uid;
    }

    public String getLid() {
        return lid;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveRewardNumber() {
        return liveRewardNumber;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public boolean isMine() {
        return mine;
    }
}
