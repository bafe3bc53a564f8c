/*
 * Replaces the shared operation map with a fixed menu for seated users: one mic toggle, picked by
 * the user state's isMicEnabled, plus leave seat. Any other role gets a new empty list.
 */
package com.lanvovo.dashi.live.room.user.util.operation.base;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatOperationState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatUpOperations;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SeatUpOperationProvider extends SeatUpOperations {
    public SeatUpOperationProvider(Context context, UserRoleState userState, SeatOperationState seatState) {
        super(context, userState, seatState);
    }

    private ArrayList<OperationModel> emptyList() {
        return new ArrayList<OperationModel>();
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        UserRoleEnum role = getRole();
        if (role == UserRoleEnum.SEAT_UP_USER) {
            List<OperationModel> operationArr = new ArrayList<>();
            operationArr.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_disable_mic_me), R.id.live_room_disable_mic_me));
            operationArr.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_enable_mic_me), R.id.live_room_enable_mic_me));
            operationArr.add(new OperationModel(getString(R.string.live_room_user_seat_up_operation_leave_seat_me), R.id.live_room_leave_seat));
            // Removal is by index and depends on the add order above: with the mic enabled, index
            // 1, the enable entry, goes and disable and leave remain; otherwise index 0, the
            // disable entry, goes and enable and leave remain. Reordering the adds would remove
            // the wrong entry.
            if (getUserState().isMicEnabled()) {
                operationArr.remove(1);
            } else {
                operationArr.remove(0);
            }

            return operationArr;
        }

        return emptyList();
    }
}
