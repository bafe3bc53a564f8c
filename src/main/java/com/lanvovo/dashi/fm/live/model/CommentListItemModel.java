package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 节目的一条评论(弹幕): 内容, 在节目中弹出的时间(秒), 评论人头像, 是否自己发的
 */
public class CommentListItemModel implements Serializable {

    private String content;
    @SerializedName("popup_time")
    private int popupTime;
    private String avatar;
    @SerializedName("is_mine")
    private boolean mine;

    public String getContent() {
        return content;
    }

    public int getPopupTime() {
        return popupTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isMine() {
        return mine;
    }
}
