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

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
