/*
 * Connects the operation sheet to the component. Each chosen item is cast to UserOperationModel
 * and passed on with the session, user id and status model held by the submit function. The
 * component's handler decides the Boolean result.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.live.room.ui.dialog.model.UserOperationModel;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import io.reactivex.ObservableSource;

class UserOperationMapper implements Function<OperationModel, ObservableSource<Boolean>> {
    final OperationSubmitFunction submitFunction;

    UserOperationMapper(OperationSubmitFunction submitFunction) {
        this.submitFunction = submitFunction;
    }

    @Override
    public ObservableSource<Boolean> apply(OperationModel target) throws Exception {
        // The cast throws ClassCastException if the sheet emits any other OperationModel subtype,
        // which ends the stream with an error.
        return submitFunction.mapper.component.handleUserStatusClick(((UserOperationModel) target), submitFunction.session,
                submitFunction.mapper.userId, submitFunction.model);
    }
}
