package com.lanvovo.dashi.websocket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 咨询室关闭：关闭原因与重新开放的等待秒数
 */
public class RoomCloseModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("room_close_re_open_seconds")
    private int roomCloseReOpenSeconds;

    public int getRoomCloseReOpenSeconds() {
        return roomCloseReOpenSeconds;
    }

    public void setRoomCloseReOpenSeconds(int roomCloseReOpenSeconds) {
        this.roomCloseReOpenSeconds = roomCloseReOpenSeconds;
    }

}
