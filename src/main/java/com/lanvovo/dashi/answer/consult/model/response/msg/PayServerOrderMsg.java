package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Message pushed after a paid service was bought: its room and service.
 */
public class PayServerOrderMsg implements Serializable {
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("from_uid")
    private String fromUid;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("service_name")
    private String serviceName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

}
