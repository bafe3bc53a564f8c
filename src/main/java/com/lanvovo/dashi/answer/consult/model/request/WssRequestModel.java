package com.lanvovo.dashi.answer.consult.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A frame sent to the consulting-room socket: the command (WssCommandTypeEnum code), the room, the
 * sender and the command's data.
 */
public class WssRequestModel<T> implements Serializable {

    private String type;

    @SerializedName("room_id")
    private String roomId;

    private String uid;

    private T data;

    public WssRequestModel(String type, String roomId, String uid, T data) {
        this.type = type;
        this.roomId = roomId;
        this.uid = uid;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    public T getData() {
        return data;
    }
}
