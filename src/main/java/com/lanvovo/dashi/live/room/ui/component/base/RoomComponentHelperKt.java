package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

import java.util.List;

/**
 * Default implementations for RoomComponentCallback, each taking the callback as its first
 * argument. The on* hooks do nothing, so a callback reacts only to the events it overrides.
 */
public final class RoomComponentHelperKt {
    public static void onUserRoleChanged(RoomComponentCallback roomComponentCallback, UserRoleState userRoleState) {
    }

    public static void onCountChanged(RoomComponentCallback roomComponentCallback, Integer num) {
    }

    public static void onMessageReceived(RoomComponentCallback roomComponentCallback, String str) {
    }

    public static void onTimestampChanged(RoomComponentCallback roomComponentCallback, Long l2) {
    }

    public static void onSeatCountChanged(RoomComponentCallback roomComponentCallback, Integer num) {
    }

    public static void onLiveStatusChanged(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.service.live.LiveStatusEnum liveStatusEnum) {
    }

    public static void onRoomModeChanged(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.live.enums.RoomModeEnum roomModeEnum) {
    }

    public static void onRoomInfoUpdated(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.live.room.model.RoomInformationModel roomInformationModel) {
    }

    public static void onTimeChanged(RoomComponentCallback roomComponentCallback, Long l2) {
    }

    public static void onRewardCoinsUpdated(RoomComponentCallback roomComponentCallback, List list) {
    }

    public static void onPopularityUpdated(RoomComponentCallback roomComponentCallback, IMRoomPopularityModel iMRoomPopularityModel) {
    }

    public static void onPbTimeUpdated(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel iMPbTimeUpdateModel) {
    }

    public static void onPbStateUpdated(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel iMPbStateUpdateModel) {
    }

    public static void onLiveOver(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.livestream.model.IMOverLiveModel iMOverLiveModel) {
    }

    public static void onControlMic(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.livestream.model.IMControlmicModel iMControlmicModel) {
    }

    public static void onLoginStateRefreshed(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.live.room.user.LoginStateModel loginStateModel) {
    }

    public static void onLoginStateChanged(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.live.room.user.LoginStateModel loginStateModel) {
    }

    public static void onSpeakingChanged(RoomComponentCallback roomComponentCallback, Boolean bool) {
    }

    public static void onConnectionChanged(RoomComponentCallback roomComponentCallback, boolean z) {
    }

    public static void onHandsUpChanged(RoomComponentCallback roomComponentCallback, Boolean bool) {
    }

    public static void onRoomReady(RoomComponentCallback roomComponentCallback) {
    }

    public static void onUserSent(RoomComponentCallback roomComponentCallback, IMSendUserModel iMSendUserModel) {
    }

    public static void onRewardListUpdated(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.livestream.model.IMRewardListModel iMRewardListModel) {
    }

    public static void onRoomDestroyed(RoomComponentCallback roomComponentCallback) {
    }

    public static void onComponentEvent(RoomComponentCallback roomComponentCallback, LiveRoomComponents liveRoomComponents) {
    }

    public static void onRoomClosed(RoomComponentCallback roomComponentCallback) {
    }

    public static void onApplyCallCursorChanged(RoomComponentCallback roomComponentCallback, ApplyCallCursorModel applyCallCursorModel) {
    }

    /**
     * True only when host info is present and its uid equals the current user's uid. Before host
     * info arrives this returns false instead of comparing.
     */
    public static boolean isRoomOpen(RoomComponentCallback roomComponentCallback) {
        String uid = roomComponentCallback.getCurrentUser().getUid();
        IMSendUserModel hostInfo = roomComponentCallback.getImRoomInfo().getHostInfo();
        if (hostInfo == null) {
            return false;
        }
        return uid.equals(hostInfo.getUid());
    }

    /**
     * Ignores the callback and reads the LiveRoomManager singleton, as do the other view model and
     * module getters below.
     */
    public static UserViewModel getUserViewModel(RoomComponentCallback roomComponentCallback) {
        return LiveRoomManager.getInstance().getUserViewModel();
    }

    public static UserRoleState getRoomStatus(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getUserRoleLiveData();
    }

    /**
     * Falls back to NORMAL_USER while no role state is set, so this never returns null.
     */
    public static com.lanvovo.dashi.live.enums.UserRoleEnum getUserRole(RoomComponentCallback roomComponentCallback) {
        UserRoleState userRoleState = roomComponentCallback.getRoomViewModel().getUserRoleLiveData();
        if (userRoleState != null) {
            return userRoleState.getRole();
        }
        return UserRoleEnum.NORMAL_USER;
    }

    public static RoomUserViewModel getRoomUserViewModel(RoomComponentCallback roomComponentCallback) {
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }

    public static IMRoomPopularityModel getPopularity2(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getPopularityCountLiveData();
    }

    public static com.lanvovo.dashi.live.enums.RoomModeEnum getRoomMode(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getRoomModeLiveData();
    }

    public static com.lanvovo.dashi.live.room.model.RoomInformationModel getRoomInformation(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getRoomInformationLiveData();
    }

    public static IMRoomInfoModel getImRoomInfo(RoomComponentCallback roomComponentCallback) {
        // Null when the callback has no room information yet.
        return roomComponentCallback.getRoomInformation() != null ? roomComponentCallback.getRoomInformation().getRoomInfo() : null;
    }

    public static LiveRoomViewModel getRoomViewModel(RoomComponentCallback roomComponentCallback) {
        return LiveRoomManager.getInstance().getLiveRoomViewModel();
    }

    public static Boolean isRoomShowing(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getFollowHostState();
    }

    public static LiveRoomManager getRoomModel(RoomComponentCallback roomComponentCallback) {
        return LiveRoomManager.getInstance();
    }

    /**
     * Returns null when no current user is known. setRole changes the returned model in place, and
     * only a role of exactly "normal" is promoted; other roles are left as they are.
     */
    public static IMSendUserModel getCurrentUser(RoomComponentCallback roomComponentCallback) {
        IMSendUserModel currentUserLiveData = roomComponentCallback.getRoomViewModel().getCurrentUserLiveData();
        if (currentUserLiveData == null) {
            return null;
        }
        // Users with manager authority are shown as admins
        if (currentUserLiveData.isHasManagerAuthority() && currentUserLiveData.getRole().equals("normal")) {
            currentUserLiveData.setRole("admin");
        }
        return currentUserLiveData;
    }
}
