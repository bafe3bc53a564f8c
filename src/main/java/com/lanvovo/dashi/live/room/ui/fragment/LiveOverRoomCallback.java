package com.lanvovo.dashi.live.room.ui.fragment;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.RoomStateEnum;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

/**
 * The room callback as the live-over page implements it: the room component callback plus the
 * page's own names for the room state, the room info and the live-over events (the components
 * declare these in RoomComponent under other types).
 */
public interface LiveOverRoomCallback extends RoomComponentCallback {
    void addComponent(RoomComponent component);

    void onRewardList(IMRewardListModel model);

    RoomStateEnum getRoomState();

    LiveRoomViewModel getLiveRoomViewModel();

    IMRoomPopularityModel getRoomPopularity();

    void setRoomMode(RoomModeEnum mode);

    void onOverLive(IMOverLiveModel model);

    void onPbTimeUpdate(IMPbTimeUpdateModel model);

    void onPbStateUpdate(IMPbStateUpdateModel model);

    void setRoomInformation(RoomInformationModel model);

    IMSendUserModel getSendUser();

    IMRoomInfoModel getRoomInfo();
}
