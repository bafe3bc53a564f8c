package com.lanvovo.dashi.message.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One free chat room in the message list.
 */
public class FreeChatRoomModel implements Serializable {
    private String id;
    private String title;
    @SerializedName("room_id")
    private String roomId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRoomId() {
        return roomId;
    }
}
