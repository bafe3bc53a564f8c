package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 绑定咨询室：房间 id
 */
public class BindRoomModel implements Serializable {

    @SerializedName("room_id")
    private int roomId;

    public BindRoomModel(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
