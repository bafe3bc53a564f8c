package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomListener;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

import java.util.List;

/**
 * Contract for room components. It declares the LiveRoomListener events again alongside getters
 * for the current room and user state, and BaseRoomComponent implements every member.
 */
public interface RoomComponentCallback extends LiveRoomListener {
    
    @Override
    void onLoginStateChanged(LoginStateModel loginStateModel);

    @Override
    void onLoginStateRefreshed(LoginStateModel loginStateModel);

    @Override
    void onRoomModeChanged(RoomModeEnum roomModeEnum);
    
    @Override
    void onRoomClosed();
    
    @Override
    void onComponentEvent(LiveRoomComponents component);
    
    @Override
    void onLiveStatusChanged(LiveStatusEnum liveStatusEnum);
    
    /**
     * BaseRoomComponent overrides this with a raw List. That is a valid override because both
     * erase to the same signature.
     */
    @Override
    void onRewardCoinsUpdated(List<IMUserRewardCoinModel> data);
    
    @Override
    void onSpeakingChanged(Boolean isSpeaking);
    
    @Override
    void onControlMic(IMControlmicModel data);
    
    @Override
    void onHandsUpChanged(Boolean isHandsUp);
    
    @Override
    void onRewardListUpdated(IMRewardListModel list);
    
    @Override
    void onMessageReceived(String msg);
    
    @Override
    void onTimestampChanged(Long time);
    
    @Override
    void onApplyCallCursorChanged(ApplyCallCursorModel applyCallCursorModel);
    
    @Override
    void onCountChanged(Integer startCheckAuthCount);
    
    @Override
    void onTimeChanged(Long restTime);
    
    @Override
    void onLiveOver(IMOverLiveModel m);
    
    @Override
    void onConnectionChanged(boolean connected);
    
    @Override
    void onPopularityUpdated(IMRoomPopularityModel popularity);
    
    @Override
    void onPbTimeUpdated(IMPbTimeUpdateModel pbTimeUpdateModel);
    
    @Override
    void onSeatCountChanged(Integer count);
    
    @Override
    void onPbStateUpdated(IMPbStateUpdateModel pbStateUpdateModel);
    
    @Override
    void onRoomInfoUpdated(RoomInformationModel roomInformationModel);
    
    @Override
    void onComponentAttached(UserRoleState component);

    @Override
    void onRoomReady();

    @Override
    void onRoomDestroyed();

    @Override
    void onUserSent(IMSendUserModel userModel);
    
    RoomModeEnum getRoomMode();
    
    UserRoleState getRoomStatus();
    
    LiveRoomViewModel getRoomViewModel();
    
    UserRoleEnum getUserRole();
    
    IMRoomPopularityModel getPopularity2();
    
    RoomInformationModel getRoomInformation();

    RoomUserViewModel getRoomUserViewModel();

    IMSendUserModel getCurrentUser();

    UserViewModel getUserViewModel();

    IMRoomInfoModel getImRoomInfo();

    boolean isRoomOpen();

    /**
     * This is a boxed Boolean, unlike isRoomOpen, so an implementation may return null. Unboxing
     * that result without a check would then throw.
     */
    Boolean isRoomShowing();

    LiveRoomManager getRoomModel();
}
