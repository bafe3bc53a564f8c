package com.lanvovo.dashi.answer.consult.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply to creating a consulting room with a teacher.
 */
public class CreateConsultingRoomModel implements Serializable {
    @SerializedName("room_id")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
