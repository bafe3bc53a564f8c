package com.lanvovo.dashi.answer.consult.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * State of a consulting room (ConsultingRoomStatus code).
 */
public class ConsultRoomStatusModel implements Serializable {
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
