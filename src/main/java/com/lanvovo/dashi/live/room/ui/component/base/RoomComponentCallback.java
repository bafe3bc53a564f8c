/*
 * Extends LiveRoomListener with default implementations, so a room component only overrides the
 * events it cares about. Every default except onDataStoreReset forwards to the same-named static
 * in RoomComponentHelperKt, passing this implementation, so the helper holds the shared handling
 * and reads room state through the implementing object. Besides the listener callbacks, it adds
 * getters for room mode, role, view models, current user and room info. It also adds a further set
 * of refresh, state and event members that route the same way.
 */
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
 * Implementations such as BaseRoomComponent override many of these defaults with identical
 * forwards. Overriding one in a class changes only that class's handling.
 */
public interface RoomComponentCallback extends LiveRoomListener {

    /**
     * The room's data stores were cleared; a component drops what it kept of the last room.
     */
    default void onDataStoreReset() {
    }
    
    /**
     * Because each default hands this to the helper, a class that overrides a callback takes that
     * event away from RoomComponentHelperKt unless it calls the helper itself.
     */
    @Override
    default void onLoginStateChanged(LoginStateModel loginStateModel) {
        RoomComponentHelperKt.onLoginStateChanged(this, loginStateModel);
    }

    @Override
    default void onLoginStateRefreshed(LoginStateModel loginStateModel) {
        RoomComponentHelperKt.onLoginStateRefreshed(this, loginStateModel);
    }

    @Override
    default void onRoomModeChanged(RoomModeEnum roomModeEnum) {
        RoomComponentHelperKt.onRoomModeChanged(this, roomModeEnum);
    }
    
    @Override
    default void onRoomClosed() {
        RoomComponentHelperKt.onRoomClosed(this);
    }
    
    @Override
    default void onComponentEvent(LiveRoomComponents component) {
        RoomComponentHelperKt.onComponentEvent(this, component);
    }
    
    @Override
    default void onLiveStatusChanged(LiveStatusEnum liveStatusEnum) {
        RoomComponentHelperKt.onLiveStatusChanged(this, liveStatusEnum);
    }
    
    /**
     * The parameter is List<IMUserRewardCoinModel> here. An implementation may override it with a
     * raw List, as BaseRoomComponent does, because both erase to List.
     */
    @Override
    default void onRewardCoinsUpdated(List<IMUserRewardCoinModel> data) {
        RoomComponentHelperKt.onRewardCoinsUpdated(this, data);
    }
    
    @Override
    default void onSpeakingChanged(Boolean isSpeaking) {
        RoomComponentHelperKt.onSpeakingChanged(this, isSpeaking);
    }
    
    @Override
    default void onControlMic(IMControlmicModel data) {
        RoomComponentHelperKt.onControlMic(this, data);
    }
    
    @Override
    default void onHandsUpChanged(Boolean isHandsUp) {
        RoomComponentHelperKt.onHandsUpChanged(this, isHandsUp);
    }
    
    @Override
    default void onRewardListUpdated(IMRewardListModel list) {
        RoomComponentHelperKt.onRewardListUpdated(this, list);
    }
    
    @Override
    default void onMessageReceived(String msg) {
        RoomComponentHelperKt.onMessageReceived(this, msg);
    }
    
    @Override
    default void onTimestampChanged(Long time) {
        RoomComponentHelperKt.onTimestampChanged(this, time);
    }
    
    @Override
    default void onApplyCallCursorChanged(ApplyCallCursorModel applyCallCursorModel) {
        RoomComponentHelperKt.onApplyCallCursorChanged(this, applyCallCursorModel);
    }
    
    @Override
    default void onCountChanged(Integer startCheckAuthCount) {
        RoomComponentHelperKt.onCountChanged(this, startCheckAuthCount);
    }
    
    @Override
    default void onTimeChanged(Long restTime) {
        RoomComponentHelperKt.onTimeChanged(this, restTime);
    }
    
    @Override
    default void onLiveOver(IMOverLiveModel m) {
        RoomComponentHelperKt.onLiveOver(this, m);
    }
    
    /**
     * Takes a primitive boolean, unlike the Boolean-typed state callbacks around it, so no null
     * can arrive here.
     */
    @Override
    default void onConnectionChanged(boolean connected) {
        RoomComponentHelperKt.onConnectionChanged(this, connected);
    }
    
    @Override
    default void onPopularityUpdated(IMRoomPopularityModel popularity) {
        RoomComponentHelperKt.onPopularityUpdated(this, popularity);
    }
    
    @Override
    default void onPbTimeUpdated(IMPbTimeUpdateModel pbTimeUpdateModel) {
        RoomComponentHelperKt.onPbTimeUpdated(this, pbTimeUpdateModel);
    }
    
    @Override
    default void onSeatCountChanged(Integer count) {
        RoomComponentHelperKt.onSeatCountChanged(this, count);
    }
    
    @Override
    default void onPbStateUpdated(IMPbStateUpdateModel pbStateUpdateModel) {
        RoomComponentHelperKt.onPbStateUpdated(this, pbStateUpdateModel);
    }
    
    @Override
    default void onRoomInfoUpdated(RoomInformationModel roomInformationModel) {
        RoomComponentHelperKt.onRoomInfoUpdated(this, roomInformationModel);
    }
    
    @Override
    default void onUserRoleChanged(UserRoleState component) {
        RoomComponentHelperKt.onUserRoleChanged(this, component);
    }

    @Override
    default void onRoomReady() {
        RoomComponentHelperKt.onRoomReady(this);
    }

    @Override
    default void onRoomDestroyed() {
        RoomComponentHelperKt.onRoomDestroyed(this);
    }

    @Override
    default void onUserSent(IMSendUserModel userModel) {
        RoomComponentHelperKt.onUserSent(this, userModel);
    }
    
    /**
     * From here on, the defaults are members this interface adds rather than LiveRoomListener
     * overrides. Each returns whatever the helper computes for this implementation.
     */
    default RoomModeEnum getRoomMode() {
        return RoomComponentHelperKt.getRoomMode(this);
    }
    
    default UserRoleState getRoomStatus() {
        return RoomComponentHelperKt.getRoomStatus(this);
    }
    
    /**
     * BaseRoomComponent's getPresenter, getLiveApi, getRoomRepository and getApplyCallStore all
     * resolve to this value.
     */
    default LiveRoomViewModel getRoomViewModel() {
        return RoomComponentHelperKt.getRoomViewModel(this);
    }
    
    default UserRoleEnum getUserRole() {
        return RoomComponentHelperKt.getUserRole(this);
    }
    
    default IMRoomPopularityModel getPopularityModel() {
        return RoomComponentHelperKt.getPopularityModel(this);
    }
    
    default RoomInformationModel getRoomInformation() {
        return RoomComponentHelperKt.getRoomInformation(this);
    }

    default RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentHelperKt.getRoomUserViewModel(this);
    }

    default IMSendUserModel getCurrentUser() {
        return RoomComponentHelperKt.getCurrentUser(this);
    }

    default UserViewModel getUserViewModel() {
        return RoomComponentHelperKt.getUserViewModel(this);
    }

    default IMRoomInfoModel getImRoomInfo() {
        return RoomComponentHelperKt.getImRoomInfo(this);
    }

    /**
     * BaseRoomComponent's isAnchor, isHost and isHostSide all resolve to this value.
     */
    default boolean isRoomOpen() {
        return RoomComponentHelperKt.isRoomOpen(this);
    }

    default Boolean isRoomShowing() {
        return RoomComponentHelperKt.isRoomShowing(this);
    }

    /**
     * BaseRoomComponent.getLiveRoomDataStore returns this value, so it is also that component's
     * data store.
     */
    default LiveRoomManager getRoomModel() {
        return RoomComponentHelperKt.getRoomModel(this);
    }

    // ---- the live-over page's names for these members (added by liveB); the ones that
    // RoomComponent also declares are left to RoomComponentHelperKt's static helpers ----

    default void refreshRoom() {
        RoomComponentHelperKt.refreshRoom(this);
    }

    /**
     * Takes a raw List, so the elements reach the helper without a type check.
     */
    default void onListChanged(List list) {
        RoomComponentHelperKt.onListChanged(this, list);
    }

    default void onSwitchStateChanged(Boolean state) {
        RoomComponentHelperKt.onSwitchStateChanged(this, state);
    }

    default void onToggleStateChanged(Boolean state) {
        RoomComponentHelperKt.onToggleStateChanged(this, state);
    }

    default void onTextChanged(String text) {
        RoomComponentHelperKt.onTextChanged(this, text);
    }

    /**
     * updateLoginState, onLoginStateChanged and onLoginStateRefreshed all hand a LoginStateModel
     * to the helper, and each goes to its own helper function.
     */
    default void updateLoginState(LoginStateModel model) {
        RoomComponentHelperKt.updateLoginState(this, model);
    }

    /**
     * Separate from onApplyCallCursorChanged above; each forwards to its own helper function, so
     * overriding one leaves the other untouched.
     */
    default void onApplyCallCursor(ApplyCallCursorModel model) {
        RoomComponentHelperKt.onApplyCallCursor(this, model);
    }

    default void onDurationChanged(Long duration) {
        RoomComponentHelperKt.onDurationChanged(this, duration);
    }

    default void onFlagChanged(boolean flag) {
        RoomComponentHelperKt.onFlagChanged(this, flag);
    }

    /**
     * Passes the popularity model into the helper, whereas getPopularityModel reads one back
     * through a different helper function.
     */
    default void setRoomPopularity(IMRoomPopularityModel model) {
        RoomComponentHelperKt.setRoomPopularity(this, model);
    }

    default void onIndexChanged(Integer index) {
        RoomComponentHelperKt.onIndexChanged(this, index);
    }

    /**
     * Uses the fully qualified RoomStateEnum because that type is not imported in this file.
     */
    default void setRoomState(com.lanvovo.dashi.live.enums.RoomStateEnum state) {
        RoomComponentHelperKt.setRoomState(this, state);
    }

    /**
     * releaseRoom and resetRoom are distinct helper calls. Nothing here orders them, so the caller
     * decides which runs first.
     */
    default void releaseRoom() {
        RoomComponentHelperKt.releaseRoom(this);
    }

    default void resetRoom() {
        RoomComponentHelperKt.resetRoom(this);
    }

    default void setSendUser(IMSendUserModel model) {
        RoomComponentHelperKt.setSendUser(this, model);
    }

    /**
     * Returns a primitive boolean, while getRoomFlag and isRoomShowing return a Boolean that can
     * be null.
     */
    default boolean isRoomAvailable() {
        return RoomComponentHelperKt.isRoomAvailable(this);
    }

    default Boolean getRoomFlag() {
        return RoomComponentHelperKt.getRoomFlag(this);
    }

    /**
     * getLiveRoomManager and getRoomModel both return a LiveRoomManager but call different helper
     * functions.
     */
    default LiveRoomManager getLiveRoomManager() {
        return RoomComponentHelperKt.getLiveRoomManager(this);
    }

    /**
     * Takes a single IMUserRewardCoinModel, whereas onRewardCoinsUpdated takes the whole list.
     */
    default void onUserRewardCoin(IMUserRewardCoinModel model) {
        RoomComponentHelperKt.onUserRewardCoin(this, model);
    }

    /**
     * The page asked to load again.
     */
    default void onRetry() {
        // Calls the helper's refreshRoom directly rather than this.refreshRoom(), so overriding
        // refreshRoom in an implementation does not change what onRetry does.
        RoomComponentHelperKt.refreshRoom(this);
    }
}
