/*
 * Shows a toast for the outcome of a user operation and passes the Boolean through unchanged, so
 * later subscribers still receive it. On success it closes the dialog. It then reads the confirm
 * result that OperationSubmitFunction stored in the shared component's seatState and picks one
 * message for the action that was clicked. On failure it shows a generic failure message, whatever
 * the action was.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.UserOperationDialog;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
class OperationResultTipConsumer implements Function<Boolean, Boolean> {
    final RoomUserStatusMapper mapper;

    OperationResultTipConsumer(RoomUserStatusMapper mapper, UserOperationDialog dialog) {
        this.mapper = mapper;
        this.dialog = dialog;
    }

    final UserOperationDialog dialog;

    @Override
    public Boolean apply(Boolean success) throws Exception {
        // The Boolean is unboxed here, so a null value would throw a NullPointerException inside
        // the stream.
        if (success) {
            dialog.dismiss();
            // If no confirm result has been stored, the dialog still closes but no toast is shown.
            if (mapper.component.seatState != null) {
                // Flags are checked in this order and the first true one wins, so a result with
                // several flags set gets the message of the earliest one.
                if (mapper.component.seatState.isClickFollowUser()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_room_follow_success);
                } else if (mapper.component.seatState.isClickForbidTalk()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_forbid_success_tip);
                } else if (mapper.component.seatState.isClickCancelForbidTalk()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_cancel_forbid_success_tip);
                } else if (mapper.component.seatState.isClickSetupManager()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_set_success_tip);
                } else if (mapper.component.seatState.isClickCancelSetupManager()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_cancel_success_tip);
                } else if (mapper.component.seatState.isClickKickOutRoom()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_blacklist_success_tip);
                } else if (mapper.component.seatState.isClickCancelKickOutRoom()) {
                    ToastUtil.showToast(mapper.component.getContext(), R.string.live_remove_success_tip);
                } else if (mapper.component.seatState.isClickUserHome()) {
                    // 进入主页不需要这部分文案
                } else {
                    // Any clicked action not matched above, apart from opening the user's home
                    // page, falls back to a generic success message.
                    ToastUtil.showToast(mapper.component.getContext(), R.string.base_operation_success);
                }
            }
        } else {
            // A failed operation leaves the dialog open, so the user can try again or close it
            // themselves.
            ToastUtil.showToast(mapper.component.getContext(), R.string.base_operation_fail);
        }
        return success;
    }
}
