/*
 * Provides static shortcuts to the current room's data through the LiveRoomManager singleton and
 * its view model. getSeatList and getRoomInfo both go through getRoomInformation, so each call
 * reads whatever room information the view model holds at that moment.
 */
package com.lanvovo.dashi.live.room.helper;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;

public class RoomDataHelper {

    /**
     * 连麦座位列表
     */
    public static IMSeatListModel getSeatList() {
        return getRoomInformation().getSeatList();
    }

    public static RoomInformationModel getRoomInformation() {
        return getLiveRoomManager().getLiveRoomViewModel().getRoomInformationLiveData();
    }

    /**
     * 获取房间数据
     *
     * @return 房间数据
     */
    public static IMRoomInfoModel getRoomInfo() {
        return getRoomInformation().getRoomInfo();
    }

    /**
     * 获取房间Manager
     */
    private static LiveRoomManager getLiveRoomManager() {
        return LiveRoomManager.getInstance();
    }
}
