package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.RoomRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.RoomState;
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
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

/**
 * Default implementations for RoomComponent, each taking the component as its first argument.
 * The getters read the room's shared LiveRoomManager / LiveRoomViewModel; the set* and on* hooks
 * do nothing, so a component reacts only to the events it overrides.
 */
public final class RoomComponentDefaults {

    private RoomComponentDefaults() {
    }

    public static LiveRoomViewModel getLiveRoomViewModel(RoomComponent component) {
        return LiveRoomManager.getInstance().getLiveRoomViewModel();
    }

    public static UserViewModel getUserViewModel(RoomComponent component) {
        return LiveRoomManager.getInstance().getUserViewModel();
    }

    public static RoomUserViewModel getRoomUserViewModel(RoomComponent component) {
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }

    public static IMRoomPopularityModel getRoomPopularity(RoomComponent component) {
        return component.getLiveRoomViewModel().getPopularityCountLiveData();
    }

    public static RoomInformationModel getRoomInformation(RoomComponent component) {
        return component.getLiveRoomViewModel().getRoomInformationLiveData();
    }

    /**
     * Null while the room information has not arrived.
     */
    public static IMRoomInfoModel getRoomInfo(RoomComponent component) {
        RoomInformationModel information = component.getRoomInformation();
        return information != null ? information.getRoomInfo() : null;
    }

    public static IMSendUserModel getCurrentUser(RoomComponent component) {
        return component.getLiveRoomViewModel().getCurrentUserLiveData();
    }

    /**
     * Falls back to NORMAL_USER while no role state is set.
     */
    public static UserRoleEnum getUserRole(RoomComponent component) {
        UserRoleState state = component.getLiveRoomViewModel().getUserRoleLiveData();
        return state != null ? state.getRole() : UserRoleEnum.NORMAL_USER;
    }

    public static RoomModeEnum getRoomMode(RoomComponent component) {
        return component.getLiveRoomViewModel().getRoomModeLiveData();
    }

    public static RoomRoleEnum getRoomRole(RoomComponent component) {
        return RoomRoleEnum.of(component.getUserRole());
    }

    public static RoomState getRoomState(RoomComponent component) {
        if (component.getRoomInfo() == null) {
            return RoomState.IDLE;
        }
        return LiveRoomManager.getInstance().isRoomActive() ? RoomState.ACTIVE : RoomState.LEFT;
    }

    /**
     * Ready once the room information holds its room info and the current user is known.
     */
    public static Boolean isLiveRoomReady(RoomComponent component) {
        return component.getRoomInfo() != null && component.getCurrentUser() != null;
    }

    public static IMSendUserModel getSendUser(RoomComponent component) {
        return component.getCurrentUser();
    }

    public static void setRoomNumber(RoomComponent component, Integer roomNumber) {
    }

    public static void setLoginState(RoomComponent component, LoginStateModel loginState) {
    }

    public static void setRoomCount(RoomComponent component, Integer roomCount) {
    }

    public static void setRoomLong(RoomComponent component, Long roomLong) {
    }

    public static void setRoomMode(RoomComponent component, RoomModeEnum roomMode) {
    }

    public static void setRoomRole(RoomComponent component, RoomRoleEnum roomRole) {
    }

    public static void setRoomInformation(RoomComponent component, RoomInformationModel roomInformation) {
    }

    public static void setRoomState(RoomComponent component, ComponentState roomState) {
    }

    public static void setLoginStateModel(RoomComponent component, LoginStateModel loginState) {
    }

    public static void onControlMic(RoomComponent component, IMControlmicModel model) {
    }

    public static void onOverLive(RoomComponent component, IMOverLiveModel model) {
    }

    public static void onPbStateUpdate(RoomComponent component, IMPbStateUpdateModel model) {
    }

    public static void onPbTimeUpdate(RoomComponent component, IMPbTimeUpdateModel model) {
    }

    public static void onRewardList(RoomComponent component, IMRewardListModel model) {
    }

    public static void onRoomPopularity(RoomComponent component, IMRoomPopularityModel model) {
    }

    public static void onSendUser(RoomComponent component, IMSendUserModel model) {
    }

    public static void onLiveStatus(RoomComponent component, LiveStatusEnum status) {
    }

    public static void setRoomBoolean(RoomComponent component, Boolean roomBoolean) {
    }

    public static void setRoomValue(RoomComponent component, Integer roomValue) {
    }

    public static void setRoomTime(RoomComponent component, Long roomTime) {
    }

    public static void setRoomString(RoomComponent component, String roomString) {
    }
}
