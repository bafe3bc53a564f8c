/*
 * Describes a chat room as read from the server: its users, open and close times, remaining
 * seconds, status, service and flags such as pinning and newcomer free time. getOverTime falls
 * back to working out the remaining seconds from room_close_time when end_seconds is missing or
 * not positive, then stores the result in the field. isClose and getRoomOpenSeconds derive their
 * answers from status and from roomOpenTime against the current clock.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 房间信息
 */
public class RoomInfoModel implements Serializable {

    private static final long serialVersionUID = 1787242746581042856L;

    /**
     * The sender and both a list and a single recipient are read from the JSON; nothing here keeps
     * to_users and to_user in step.
     */
    @SerializedName("from_user")
    private RoomUserModel fromUser;

    @SerializedName("to_users")
    private List<RoomUserModel> toUsers;

    @SerializedName("to_user")
    private RoomUserModel toUser;

    /**
     * Epoch seconds, held in an int while the close time is a long; getRoomOpenSeconds widens it
     * to long before subtracting.
     */
    @SerializedName("room_open_time")
    private int roomOpenTime;

    /**
     * Epoch seconds, as getOverTime compares it with the clock divided by 1000.
     */
    @SerializedName("room_close_time")
    private long roomCloseTime;

    /**
     * Remaining seconds sent by the server; the Java name overTime differs from the key
     * end_seconds.
     */
    @SerializedName("end_seconds")
    private int overTime;

    /**
     * Status code; only 2 is given a meaning here, through isClose.
     */
    private int status;

    @SerializedName("service_name")
    private String serviceName;

    /**
     * Key service maps to the field serverInfoModel, separate from the plain service_name string.
     */
    @SerializedName("service")
    private ServerInfoModel serverInfoModel;

    @SerializedName("room_id")
    private String roomId;

    /**
     * Whether the user pinned this chat to the top of the chat list.
     */
    @SerializedName("is_top")
    private boolean top;

    /**
     * Seconds of the newcomer's free consulting left (0: none).
     */
    @SerializedName("newcomer_over_time")
    private long newcomerOverTime;

    /**
     * Read as given; no method here combines it with newcomerOverTime.
     */
    @SerializedName("free_consult_valid")
    private boolean freeConsultValid;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getNewcomerOverTime() {
        return newcomerOverTime;
    }

    public void setNewcomerOverTime(long newcomerOverTime) {
        this.newcomerOverTime = newcomerOverTime;
    }

    public boolean isFreeConsultValid() {
        return freeConsultValid;
    }

    public void setFreeConsultValid(boolean freeConsultValid) {
        this.freeConsultValid = freeConsultValid;
    }

    public RoomUserModel getFromUser() {
        return fromUser;
    }

    public void setFromUser(RoomUserModel fromUser) {
        this.fromUser = fromUser;
    }

    public List<RoomUserModel> getToUsers() {
        return toUsers;
    }

    public void setToUsers(List<RoomUserModel> toUsers) {
        this.toUsers = toUsers;
    }

    public RoomUserModel getToUser() {
        return toUser;
    }

    public void setToUser(RoomUserModel toUser) {
        this.toUser = toUser;
    }

    public int getRoomOpenTime() {
        return roomOpenTime;
    }

    public void setRoomOpenTime(int roomOpenTime) {
        this.roomOpenTime = roomOpenTime;
    }

    public long getRoomCloseTime() {
        return roomCloseTime;
    }

    public void setRoomCloseTime(long roomCloseTime) {
        this.roomCloseTime = roomCloseTime;
    }

    /**
     * Example: end_seconds 0, close at 1000 and now 940 gives 60, which is stored, so later calls
     * return 60 without looking at the clock again and the value does not count down.
     */
    public int getOverTime() {
        if (overTime <= 0) {
            long roomCloseTime = getRoomCloseTime();
            // Converts milliseconds to seconds to match room_close_time.
            long current = System.currentTimeMillis() / 1000;
            // When the close time is now or already past, overTime keeps its value of 0 or less.
            if (current < roomCloseTime) {
                int overRoomTime = (int) (roomCloseTime - current);
                if (overRoomTime > 0) {
                    overTime = overRoomTime;
                }
            }
        }
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    /**
     * Whether the room is closed now (status 2, the state a closed room has in the chat's bottom
     * bar).
     */
    public boolean isClose() {
        return status == 2;
    }

    /**
     * Seconds until a closed room opens again: room_open_time (epoch seconds) minus now, 0 when
     * past.
     */
    public long getRoomOpenSeconds() {
        // Example: open at 1000 and now 970 gives 30; at 1010 the difference is -10, and max turns
        // it into 0.
        long seconds = roomOpenTime - System.currentTimeMillis() / 1000;
        return Math.max(0L, seconds);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public ServerInfoModel getServerInfoModel() {
        return serverInfoModel;
    }

    public void setServerInfoModel(ServerInfoModel serverInfoModel) {
        this.serverInfoModel = serverInfoModel;
    }
}
