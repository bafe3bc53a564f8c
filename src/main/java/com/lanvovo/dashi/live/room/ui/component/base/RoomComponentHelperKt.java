/*
 * Static helpers that take a RoomComponentCallback as their first argument, giving that callback's
 * members shared bodies and alternative names. The first group of event handlers have empty
 * bodies, so calling them does nothing with their arguments. The getters read room state either
 * from the LiveRoomManager singleton, ignoring the callback, or from the callback's room view
 * model, and derive facts such as whether the current user hosts the room. The later group
 * renames: each method forwards to one callback member, and setRoomState maps an enum to ready or
 * closed calls. Their behaviour therefore depends entirely on the callback's implementation.
 */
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
 * Holds no state: every method is static, and all data comes through the callback or the
 * LiveRoomManager singleton.
 */
public final class RoomComponentHelperKt {
    /**
     * From here through onApplyCallCursorChanged the handlers have empty bodies, so invoking any
     * of them leaves the room and the callback unchanged.
     */
    public static void onUserRoleChanged(RoomComponentCallback roomComponentCallback, UserRoleState userRoleState) {
    }

    public static void onCountChanged(RoomComponentCallback roomComponentCallback, Integer startCheckAuthCount) {
    }

    public static void onMessageReceived(RoomComponentCallback roomComponentCallback, String msg) {
    }

    public static void onTimestampChanged(RoomComponentCallback roomComponentCallback, Long time) {
    }

    public static void onSeatCountChanged(RoomComponentCallback roomComponentCallback, Integer count) {
    }

    public static void onLiveStatusChanged(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.service.live.LiveStatusEnum liveStatusEnum) {
    }

    public static void onRoomModeChanged(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.live.enums.RoomModeEnum roomModeEnum) {
    }

    public static void onRoomInfoUpdated(RoomComponentCallback roomComponentCallback, com.lanvovo.dashi.live.room.model.RoomInformationModel roomInformationModel) {
    }

    public static void onTimeChanged(RoomComponentCallback roomComponentCallback, Long restTime) {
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

    public static void onConnectionChanged(RoomComponentCallback roomComponentCallback, boolean connected) {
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
     * Returns true only when the current user, the IM room info and its host info are all present
     * and the two uids are equal. For example, current uid "u1" with host uid "u1" gives true,
     * while host uid "u2" or no host info gives false.
     */
    public static boolean isRoomOpen(RoomComponentCallback roomComponentCallback) {
        IMSendUserModel currentUser = roomComponentCallback.getCurrentUser();
        IMRoomInfoModel roomInfo = roomComponentCallback.getImRoomInfo();
        // If either value is missing, no comparison is possible, so the answer is false rather
        // than an exception.
        if (currentUser == null || roomInfo == null) {
            return false;
        }
        String uid = currentUser.getUid();
        IMSendUserModel hostInfo = roomInfo.getHostInfo();
        if (hostInfo == null) {
            return false;
        }
        return uid.equals(hostInfo.getUid());
    }

    public static UserViewModel getUserViewModel(RoomComponentCallback roomComponentCallback) {
        // The callback is ignored and the singleton is read instead, so every callback gets the
        // same user view model, as do the room user view model, room view model and manager
        // getters below.
        return LiveRoomManager.getInstance().getUserViewModel();
    }

    public static UserRoleState getRoomStatus(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getUserRoleLiveData();
    }

    public static com.lanvovo.dashi.live.enums.UserRoleEnum getUserRole(RoomComponentCallback roomComponentCallback) {
        // With no role state present, the user reads as NORMAL_USER instead of null.
        UserRoleState userRoleState = roomComponentCallback.getRoomViewModel().getUserRoleLiveData();
        if (userRoleState != null) {
            return userRoleState.getRole();
        }
        return UserRoleEnum.NORMAL_USER;
    }

    public static RoomUserViewModel getRoomUserViewModel(RoomComponentCallback roomComponentCallback) {
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }

    public static IMRoomPopularityModel getPopularityModel(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getPopularityCountLiveData();
    }

    public static com.lanvovo.dashi.live.enums.RoomModeEnum getRoomMode(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getRoomModeLiveData();
    }

    public static com.lanvovo.dashi.live.room.model.RoomInformationModel getRoomInformation(RoomComponentCallback roomComponentCallback) {
        return roomComponentCallback.getRoomViewModel().getRoomInformationLiveData();
    }

    public static IMRoomInfoModel getImRoomInfo(RoomComponentCallback roomComponentCallback) {
        // Gives null when the callback has no room information; otherwise it gives the nested IM
        // room info, which may itself be null.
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

    public static IMSendUserModel getCurrentUser(RoomComponentCallback roomComponentCallback) {
        IMSendUserModel currentUserLiveData = roomComponentCallback.getRoomViewModel().getCurrentUserLiveData();
        if (currentUserLiveData == null) {
            return null;
        }
        // Users with manager authority are shown as admins
        if (currentUserLiveData.isHasManagerAuthority() && currentUserLiveData.getRole().equals("normal")) {
            // Only the exact role "normal" is changed, and the change is written onto the returned
            // model itself, so later reads of that object's role see "admin". Other roles are left
            // as they are.
            currentUserLiveData.setRole("admin");
        }
        return currentUserLiveData;
    }

    // ---- the live-over page's names for the callback's members (added by liveB) ----

    public static void refreshRoom(RoomComponentCallback cb) {
        // Refreshing here only reports the room ready again; nothing is reloaded in this method.
        cb.onRoomReady();
    }

    /**
     * A callback holds no components of its own, so there is nothing to add to.
     */
    public static void addComponent(RoomComponentCallback cb, RoomComponent component) {
    }

    /**
     * Each forwarder from here on maps one name onto a single callback member and adds no logic of
     * its own. For example, onListChanged and onUserRewardCoin both end in onRewardCoinsUpdated.
     */
    public static void onListChanged(RoomComponentCallback cb, List list) {
        cb.onRewardCoinsUpdated(list);
    }

    /**
     * The two Boolean switches reach different members: onSwitchStateChanged goes to speaking and
     * onToggleStateChanged goes to hands-up, so swapping the calls changes which state updates.
     */
    public static void onSwitchStateChanged(RoomComponentCallback cb, Boolean state) {
        cb.onSpeakingChanged(state);
    }

    public static void onToggleStateChanged(RoomComponentCallback cb, Boolean state) {
        cb.onHandsUpChanged(state);
    }

    public static void onRewardList(RoomComponentCallback cb, com.lanvovo.dashi.livestream.model.IMRewardListModel model) {
        cb.onRewardListUpdated(model);
    }

    public static void onTextChanged(RoomComponentCallback cb, String text) {
        cb.onMessageReceived(text);
    }

    public static com.lanvovo.dashi.live.enums.RoomStateEnum getRoomState(RoomComponentCallback cb) {
        // Host status becomes the room state: LIVING when the current user hosts the room, IDLE
        // otherwise. OVER is never produced, so passing this result to setRoomState can trigger
        // onRoomReady but never onRoomClosed.
        return cb.isRoomOpen() ? com.lanvovo.dashi.live.enums.RoomStateEnum.LIVING
                : com.lanvovo.dashi.live.enums.RoomStateEnum.IDLE;
    }

    public static LiveRoomViewModel getLiveRoomViewModel(RoomComponentCallback cb) {
        return cb.getRoomViewModel();
    }

    public static IMRoomPopularityModel getRoomPopularity(RoomComponentCallback cb) {
        return cb.getPopularityModel();
    }

    public static void setRoomMode(RoomComponentCallback cb, com.lanvovo.dashi.live.enums.RoomModeEnum mode) {
        cb.onRoomModeChanged(mode);
    }

    public static void updateLoginState(RoomComponentCallback cb, com.lanvovo.dashi.live.room.user.LoginStateModel model) {
        cb.onLoginStateRefreshed(model);
    }

    public static void onApplyCallCursor(RoomComponentCallback cb, ApplyCallCursorModel model) {
        cb.onApplyCallCursorChanged(model);
    }

    /**
     * A duration is reported as a timestamp change, with the value passed through unchanged.
     */
    public static void onDurationChanged(RoomComponentCallback cb, Long duration) {
        cb.onTimestampChanged(duration);
    }

    public static void onOverLive(RoomComponentCallback cb, com.lanvovo.dashi.livestream.model.IMOverLiveModel model) {
        cb.onLiveOver(model);
    }

    /**
     * The primitive parameter means no null reaches onConnectionChanged through this path.
     */
    public static void onFlagChanged(RoomComponentCallback cb, boolean flag) {
        cb.onConnectionChanged(flag);
    }

    public static void setRoomPopularity(RoomComponentCallback cb, IMRoomPopularityModel model) {
        cb.onPopularityUpdated(model);
    }

    public static void onPbTimeUpdate(RoomComponentCallback cb, com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel model) {
        cb.onPbTimeUpdated(model);
    }

    /**
     * An index is passed on as a seat count with no conversion.
     */
    public static void onIndexChanged(RoomComponentCallback cb, Integer index) {
        cb.onSeatCountChanged(index);
    }

    public static void onPbStateUpdate(RoomComponentCallback cb, com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel model) {
        cb.onPbStateUpdated(model);
    }

    public static void setRoomInformation(RoomComponentCallback cb, com.lanvovo.dashi.live.room.model.RoomInformationModel model) {
        cb.onRoomInfoUpdated(model);
    }

    /**
     * A live room reports itself ready; a room that ended reports itself closed.
     */
    public static void setRoomState(RoomComponentCallback cb, com.lanvovo.dashi.live.enums.RoomStateEnum state) {
        // Only LIVING and OVER trigger a call. IDLE, any other value, and null (which matches
        // neither comparison) are ignored.
        if (state == com.lanvovo.dashi.live.enums.RoomStateEnum.LIVING) {
            cb.onRoomReady();
        } else if (state == com.lanvovo.dashi.live.enums.RoomStateEnum.OVER) {
            cb.onRoomClosed();
        }
    }

    public static void releaseRoom(RoomComponentCallback cb) {
        cb.onRoomDestroyed();
    }

    /**
     * A reset reports a close, not a destroy, so it reaches a different callback member than
     * releaseRoom.
     */
    public static void resetRoom(RoomComponentCallback cb) {
        cb.onRoomClosed();
    }

    public static void setSendUser(RoomComponentCallback cb, IMSendUserModel model) {
        cb.onUserSent(model);
    }

    /**
     * The sender is read back as the current user. setSendUser does not store its model; it only
     * reports it through onUserSent.
     */
    public static IMSendUserModel getSendUser(RoomComponentCallback cb) {
        return cb.getCurrentUser();
    }

    public static boolean isRoomAvailable(RoomComponentCallback cb) {
        return cb.isRoomOpen();
    }

    /**
     * Reads the callback's isRoomShowing value unchanged.
     */
    public static Boolean getRoomFlag(RoomComponentCallback cb) {
        return cb.isRoomShowing();
    }

    public static LiveRoomManager getLiveRoomManager(RoomComponentCallback cb) {
        return cb.getRoomModel();
    }

    public static IMRoomInfoModel getRoomInfo(RoomComponentCallback cb) {
        return cb.getImRoomInfo();
    }

    public static void onUserRewardCoin(RoomComponentCallback cb, com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel model) {
        // Collections.singletonList gives a one-element list that cannot be modified, so a handler
        // that adds to or removes from it throws UnsupportedOperationException.
        cb.onRewardCoinsUpdated(java.util.Collections.singletonList(model));
    }
}
