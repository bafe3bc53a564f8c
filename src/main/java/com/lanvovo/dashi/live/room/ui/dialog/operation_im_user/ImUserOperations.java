/*
 * Provider for ordinary users that picks from the full operation map only the follow entry, when
 * the target is not yet followed, and the user home entry.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation_im_user;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatOperationState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatUpOperations;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ImUserOperations extends SeatUpOperations {

    ImUserOperations(Context context, UserRoleState targetState, SeatOperationState userState) {
        super(context, targetState, userState);
    }

    @Override
    public List<OperationModel> selectOperations(LinkedHashMap<Integer, OperationModel> operations) {
        // Follow always comes first when present; the home entry is always added last.
        List<OperationModel> operationModels = new ArrayList<>();
        boolean isFollowed = getUserState().isFollowed();
        // Example: if the target is already followed, the result holds just the watch_home entry.
        if (!isFollowed) {
            operationModels.add(operations.get(R.id.live_room_follow));
        }
        operationModels.add(operations.get(R.id.live_room_watch_home));
        return operationModels;
    }
}
