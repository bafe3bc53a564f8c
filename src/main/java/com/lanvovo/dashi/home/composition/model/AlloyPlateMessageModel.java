package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A chat of the compatibility tool's message list (HomeApi.getAlloyPlateChatList); deleted by its
 * chat id (HomeApi.deleteAlloyPlateChat).
 */
public class AlloyPlateMessageModel implements Serializable {

    @SerializedName("chat_id")
    private String chatId;
    /**
     * The record the message was left on.
     */
    @SerializedName("alloy_plate_id")
    private String alloyPlateId;
    private String nickname;
    private String avatar;
    private String content;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * 1 once the user has read the message.
     */
    @SerializedName("is_read")
    private int isRead;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getAlloyPlateId() {
        return alloyPlateId;
    }

    public void setAlloyPlateId(String alloyPlateId) {
        this.alloyPlateId = alloyPlateId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    public void setRead(boolean read) {
        this.isRead = read ? 1 : 0;
    }
}
