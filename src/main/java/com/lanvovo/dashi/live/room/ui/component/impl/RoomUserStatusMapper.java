/*
 * Turns the HTTP response for a clicked user into an operation dialog, plus an observable that
 * reports whether the chosen operation succeeded. It builds the target's role state and the action
 * from the response body and records the avatar click. It then chains OperationSubmitFunction and
 * OperationResultTipConsumer onto the dialog's submit stream. Those helpers and
 * SeatUpUserActionListener reach the component and user id through this mapper's fields.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.RoomSession;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.dialog.UserOperationDialog;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Event Mapper：检查点击的用户状态。
 */
class RoomUserStatusMapper implements Function<HttpModel<RoomUserStatusModel>, ObservableSource<Boolean>> {

    /**
     * The component is shared by every helper in one chain. Its seatState field is written by
     * OperationSubmitFunction and read by OperationResultTipConsumer.
     */
    final RoomTipComponent component;
    final String userId;
    final IMRoomInfoModel roomInfo;
    final UserRoleState ownRoleState;
    final boolean isNewcomer;

    RoomUserStatusMapper(final RoomTipComponent component,
                                 final String userId,
                                 final IMRoomInfoModel roomInfo,
                                 final UserRoleState ownRoleState,
                                 final boolean isNewcomer) {
        this.component = component;
        this.userId = userId;
        this.roomInfo = roomInfo;
        this.ownRoleState = ownRoleState;
        this.isNewcomer = isNewcomer;
    }

    @Override
    public ObservableSource<Boolean> apply(HttpModel<RoomUserStatusModel> response) throws Exception {
        // A missing response or body emits a single false, so the caller sees a failure toast-free
        // and no dialog is built.
        if (response == null || response.getData() == null) {
            return Observable.just(false);
        }

        final RoomSession session = component.getRoomHost().getRoomSession();
        final RoomUserStatusModel data = response.getData();
        final SeatUpUserProfileModel model = data.getApplyInfo();
        final UserRoleEnum statusEnum = data.getUserRoleEnum();
        final RoomUserStatusModel.EmotionTest emotionTest = data.getEmotionTest();
        // The clicked user's room-manager flag becomes the enabled state of their role state,
        // which the dialog receives next to the viewer's own role state.
        final boolean showSeatEmotionTag = data.getBaseInfo().isRoomManager();
        final UserRoleState roleState = new UserRoleState(statusEnum);
        roleState.setEnabled(showSeatEmotionTag);

        // The action is built once and shared by the dialog and the submit function, so the
        // operation sheet opened on confirm matches what the dialog displayed.
        final UserOperationDialog.Action action = component.buildSeatState(session, data, userId);
        final UserOperationDialog dialog = new UserOperationDialog(component.getContext(), component.getLifecycleOwner(),
                new SeatUpUserActionListener(this, model));
        // The click is tracked as soon as the response arrives, before the user answers the
        // dialog.
        LiveRoomTracker.trackUserAvatarClick(component.getContext(), roomInfo.getId(), userId);
        final Observable<UserOperationDialog.ConfirmResult> submitOperationObservable = dialog
                .submitOperation(component.mineService, component.getActivity(), action,
                        ownRoleState, roleState, isNewcomer, roomInfo.getLiveSphereType(), emotionTest,
                        component.isUserOnSeat(), roomInfo.isKickOut())
                // 响应用户主动的操作
                .toObservable();
        // flatMap lets each confirm result start its own operation stream, and map then shows the
        // toast while keeping the Boolean.
        return submitOperationObservable.flatMap(new OperationSubmitFunction(this, action, session, data))
                .map(new OperationResultTipConsumer(this, dialog));
    }
}
