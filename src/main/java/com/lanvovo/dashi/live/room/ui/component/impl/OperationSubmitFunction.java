/*
 * Handles the user's answer from the operation dialog. It stores the answer on the shared
 * component, then takes one of two paths. A confirmed answer opens a second operation sheet and
 * sends each pick onward. Any other answer goes straight to the component's status handler. Both
 * paths produce the Boolean that OperationResultTipConsumer turns into a toast.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.RoomSession;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.ui.dialog.UserOperationDialog;
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialogBuilder;

import io.reactivex.ObservableSource;

class OperationSubmitFunction implements Function<UserOperationDialog.ConfirmResult, ObservableSource<Boolean>> {
    final RoomUserStatusMapper mapper;

    OperationSubmitFunction(RoomUserStatusMapper mapper, UserOperationDialog.Action action, RoomSession session, RoomUserStatusModel model) {
        this.mapper = mapper;
        this.action = action;
        this.session = session;
        this.model = model;
    }

    final UserOperationDialog.Action action;

    final RoomSession session;

    final RoomUserStatusModel model;

    @Override
    public ObservableSource<Boolean> apply(UserOperationDialog.ConfirmResult userState) throws Exception {
        // This is stored before branching so that OperationResultTipConsumer can later read which
        // action the user clicked.
        mapper.component.seatState = userState;
        if (userState.isConfirmed()) {
            // The sheet is built for the same action the dialog showed. UserOperationMapper
            // handles each emitted pick using this object's session and model.
            return new OperationDialogBuilder(mapper.component.getContext(), mapper.component.getLifecycleOwner())
                    .setOperation(action.getOperation())
                    .build()
                    .flatMap(new UserOperationMapper(this));
        } else {
            return mapper.component.handleUserStatusClick(userState, session, mapper.userId, model);
        }
    }
}
