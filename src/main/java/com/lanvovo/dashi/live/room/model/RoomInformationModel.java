package com.lanvovo.dashi.live.room.model;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;

import java.io.Serializable;

/**
 * Everything the room screen knows about the live room it shows: the room itself and its seats.
 */
public class RoomInformationModel implements Serializable {

    private IMRoomInfoModel roomInfo;
    private IMSeatListModel seatList;

    public RoomInformationModel() {
    }

    public RoomInformationModel(IMRoomInfoModel roomInfo, IMSeatListModel seatList) {
        this.roomInfo = roomInfo;
        this.seatList = seatList;
    }

    public IMRoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    public RoomInformationModel setRoomInfo(IMRoomInfoModel roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public IMSeatListModel getSeatList() {
        return seatList;
    }

    public RoomInformationModel setSeatList(IMSeatListModel seatList) {
        this.seatList = seatList;
        return this;
    }
}
