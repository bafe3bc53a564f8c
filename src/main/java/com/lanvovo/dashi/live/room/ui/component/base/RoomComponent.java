/*
 * Defines what every room UI component can do, entirely through default methods, so an
 * implementation overrides only what it needs. The tree methods give leaf behaviour: finding
 * yields nothing, adding throws, removing and visibility dispatch do nothing, and consumable
 * events report not consumed. Every state getter, setter and IM event handler passes the component
 * itself as the first argument to a static method of the same name. A component can therefore
 * supply its own behaviour by overriding just that method.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Intent;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.RoomRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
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
 * Room UI component addressed by tag; boolean callbacks return true when the event is consumed.
 * A leaf component (one that is no ComponentContainer) has no children. The room state accessors
 * and room events below default to RoomComponentDefaults.
 */
public interface RoomComponent {

    /**
     * This is the leaf default: a leaf has no children, so every lookup yields null.
     * ComponentContainer replaces this with a map lookup.
     */
    default RoomComponent findComponent(String tag) {
        return null;
    }

    default void dispatchVisibilityChanged(boolean isVisible) {
    }

    /**
     * Throwing instead of ignoring the call makes wiring a child into a leaf fail at once, and the
     * leaf's tag appears in the message.
     */
    default void addComponent(RoomComponent component) {
        throw new UnsupportedOperationException(getTag() + " 不能包含其他组件");
    }

    /**
     * The fully qualified class name is unique per class but not per instance. A class whose
     * instances are added to the same container must override this, or addComponent throws on the
     * second one.
     */
    default String getTag() {
        return getClass().getName();
    }

    /**
     * Unlike addComponent, this is a silent no-op on a leaf, so removing a child from the wrong
     * component raises no error.
     */
    default void removeComponent(RoomComponent component) {
    }

    /**
     * Returning false lets ComponentContainer's loop offer the result to the next sibling.
     */
    default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Returning false lets the back press continue to later siblings in the container's loop.
     */
    default boolean onBackPressed() {
        return false;
    }

    default IMRoomPopularityModel getRoomPopularity() {
        return RoomComponentDefaults.getRoomPopularity(this);
    }

    default RoomInformationModel getRoomInformation() {
        return RoomComponentDefaults.getRoomInformation(this);
    }

    default UserRoleEnum getUserRole() {
        return RoomComponentDefaults.getUserRole(this);
    }

    default UserViewModel getUserViewModel() {
        return RoomComponentDefaults.getUserViewModel(this);
    }

    default LiveRoomViewModel getLiveRoomViewModel() {
        return RoomComponentDefaults.getLiveRoomViewModel(this);
    }

    default IMRoomInfoModel getRoomInfo() {
        return RoomComponentDefaults.getRoomInfo(this);
    }

    default IMSendUserModel getCurrentUser() {
        return RoomComponentDefaults.getCurrentUser(this);
    }

    default RoomModeEnum getRoomMode() {
        return RoomComponentDefaults.getRoomMode(this);
    }

    default RoomRoleEnum getRoomRole() {
        return RoomComponentDefaults.getRoomRole(this);
    }

    default RoomState getRoomState() {
        return RoomComponentDefaults.getRoomState(this);
    }

    default RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentDefaults.getRoomUserViewModel(this);
    }

    /**
     * The result is a boxed Boolean, so using it directly in a condition unboxes it, and that
     * throws if the value is null.
     */
    default Boolean isLiveRoomReady() {
        return RoomComponentDefaults.isLiveRoomReady(this);
    }

    default IMSendUserModel getSendUser() {
        return RoomComponentDefaults.getSendUser(this);
    }

    default void setRoomNumber(Integer roomNumber) {
        RoomComponentDefaults.setRoomNumber(this, roomNumber);
    }

    /**
     * setLoginState and setLoginStateModel take the same type but forward to different helper
     * methods. They are interchangeable only if those two helpers behave alike.
     */
    default void setLoginState(LoginStateModel loginState) {
        RoomComponentDefaults.setLoginState(this, loginState);
    }

    default void setRoomCount(Integer roomCount) {
        RoomComponentDefaults.setRoomCount(this, roomCount);
    }

    default void setRoomLong(Long roomLong) {
        RoomComponentDefaults.setRoomLong(this, roomLong);
    }

    default void setRoomMode(RoomModeEnum roomMode) {
        RoomComponentDefaults.setRoomMode(this, roomMode);
    }

    default void setRoomRole(RoomRoleEnum roomRole) {
        RoomComponentDefaults.setRoomRole(this, roomRole);
    }

    default void setRoomInformation(RoomInformationModel roomInformation) {
        RoomComponentDefaults.setRoomInformation(this, roomInformation);
    }

    /**
     * The parameter is a ComponentState, not the RoomState type that getRoomState returns, so a
     * value read back cannot be passed straight in here.
     */
    default void setRoomState(ComponentState roomState) {
        RoomComponentDefaults.setRoomState(this, roomState);
    }

    default void setLoginStateModel(LoginStateModel loginState) {
        RoomComponentDefaults.setLoginStateModel(this, loginState);
    }

    /**
     * Each IM handler below passes the pushed model on unchanged, with this component as the first
     * argument.
     */
    default void onControlMic(IMControlmicModel model) {
        RoomComponentDefaults.onControlMic(this, model);
    }

    default void onOverLive(IMOverLiveModel model) {
        RoomComponentDefaults.onOverLive(this, model);
    }

    default void onPbStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentDefaults.onPbStateUpdate(this, model);
    }

    default void onPbTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentDefaults.onPbTimeUpdate(this, model);
    }

    default void onRewardList(IMRewardListModel model) {
        RoomComponentDefaults.onRewardList(this, model);
    }

    default void onRoomPopularity(IMRoomPopularityModel model) {
        RoomComponentDefaults.onRoomPopularity(this, model);
    }

    default void onSendUser(IMSendUserModel model) {
        RoomComponentDefaults.onSendUser(this, model);
    }

    default void onLiveStatus(LiveStatusEnum status) {
        RoomComponentDefaults.onLiveStatus(this, status);
    }

    default void setRoomBoolean(Boolean roomBoolean) {
        RoomComponentDefaults.setRoomBoolean(this, roomBoolean);
    }

    default void setRoomValue(Integer roomValue) {
        RoomComponentDefaults.setRoomValue(this, roomValue);
    }

    default void setRoomTime(Long roomTime) {
        RoomComponentDefaults.setRoomTime(this, roomTime);
    }

    default void setRoomString(String roomString) {
        RoomComponentDefaults.setRoomString(this, roomString);
    }
}
