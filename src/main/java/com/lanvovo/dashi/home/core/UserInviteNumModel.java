package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the compatibility tool's invitations (HomeApi.getUserInviteNum): the new comments
 * shown as the message tab's badge.
 */
public class UserInviteNumModel implements Serializable {

    @SerializedName("new_comment_num")
    private int newCommentNum;

    public int getNewCommentNum() {
        return newCommentNum;
    }

    public void setNewCommentNum(int newCommentNum) {
        this.newCommentNum = newCommentNum;
    }
}
