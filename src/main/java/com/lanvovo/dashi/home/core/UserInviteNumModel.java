package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the compatibility tool's invitations (HomeApi.getUserInviteNum): the new comments
 * shown as the message tab's badge, and the heart beats (invitations) the user has left.
 */
public class UserInviteNumModel implements Serializable {

    @SerializedName("new_comment_num")
    private int newCommentNum;

    @SerializedName("heart_beat_num")
    private int heartBeatNum;

    public int getNewCommentNum() {
        return newCommentNum;
    }

    public void setNewCommentNum(int newCommentNum) {
        this.newCommentNum = newCommentNum;
    }

    public int getHeartBeatNum() {
        return heartBeatNum;
    }

    public void setHeartBeatNum(int heartBeatNum) {
        this.heartBeatNum = heartBeatNum;
    }
}
