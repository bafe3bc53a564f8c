/*
 * Builds the action list for a bottom-sheet dialog about one chat user in a live room.
 * buildOperations picks a provider from the user's UserRoleEnum. That provider takes entries by
 * resource id from the caller's map of all operations, in a fixed display order. The list is then
 * turned back into a map and passed to an ImUserOperations filter chain. The surviving values come
 * back in the map's iteration order. Every provider and filter built here shares the role state
 * and seat operation state given to the constructor.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation_im_user;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatOperationState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatUpOperations;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.base.EmptyOperationProvider;
import com.lanvovo.dashi.live.room.ui.dialog.operation_im_user.ImUserOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds its own references to the constructor arguments, which createOperation and buildOperations
 * read on every call.
 */
public class ImUserOperationDialog extends SeatUpOperations {
    private Context context;
    /**
     * Passed as the OperationCondition to each role-specific provider that createOperation builds.
     */
    private SeatOperationState dialogOperation;
    private UserRoleState roleType;

    public ImUserOperationDialog(Context context, UserRoleState roleType, SeatOperationState seatOperationState) {
        super(context, roleType, seatOperationState);
        this.context = context;
        this.roleType = roleType;
        this.dialogOperation = seatOperationState;
    }

    /**
     * Each of the four seat or room roles gets its own nested provider. Any other role falls
     * through to EmptyOperationProvider, and so does a null role, since the == checks are all
     * false for null.
     */
    private OperationProvider createOperation(Context context, UserRoleState roleType) {
        UserRoleEnum role = roleType.getRole();
        if (UserRoleEnum.SEAT_UP_USER == role) {
            return new SeatUpOperation(context, roleType, dialogOperation);
        } else if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == role) {
            return new QueueFirstOperation(context, roleType, dialogOperation);
        } else if (UserRoleEnum.SEAT_QUEUE_USER == role) {
            return new SeatQueueOperation(context, roleType, dialogOperation);
        } else if (UserRoleEnum.NORMAL_USER == role) {
            return new RoomManagerOperation(context, roleType, dialogOperation);
        }
        return new EmptyOperationProvider();
    }


    @Override
    public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> currentOperations) {
        // A fresh provider is built on each call; it decides which ids are picked from
        // currentOperations and in what order they appear.
        List<OperationModel> operations = createOperation(context, roleType)
                .buildOperations(currentOperations);

        // The filters are registered in this order; MicCameraFilter comes from SeatUpOperations
        // while the rest come from ImUserOperationProvider. The inherited toOperationMap rebuilds
        // a map from the provider's list before selectOperations runs.
        ImUserOperationProvider.ImUserOperations imUserOperations = new ImUserOperationProvider.ImUserOperations(roleType);
        imUserOperations.addOperation(new ImUserOperationProvider.SeatOperationFilter());
        imUserOperations.addOperation(new ImUserOperationProvider.RoomFilter());
        imUserOperations.addOperation(new ImUserOperationProvider.MicFilter());
        imUserOperations.addOperation(new ImUserOperationProvider.QueueFilter());
        imUserOperations.addOperation(new SeatUpOperations.MicCameraFilter());
        imUserOperations.addOperation(new ImUserOperationProvider.OtherFilter());
        LinkedHashMap<Integer, OperationModel> operationMap = imUserOperations.selectOperations(toOperationMap(operations));

        // Copies the selected values into a new list in the returned LinkedHashMap's iteration
        // order.
        return new ArrayList<>(operationMap.values());
    }

    /**
     * Provider for NORMAL_USER: follow entries, home page, more, optional manager entries, ban and
     * unban talk, then a single kick entry.
     */
    private static class RoomManagerOperation extends ImUserOperationProvider {
        RoomManagerOperation(Context context, UserRoleState userState, OperationCondition condition) {
            super(context, userState, condition);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> currentOperations) {
            List<OperationModel> operations = new ArrayList<>();
            // Each entry is looked up by resource id, so the order of these add calls is the order
            // the dialog lists them.
            operations.add(currentOperations.get(R.id.live_room_follow));
            operations.add(currentOperations.get(R.id.live_room_following));
            operations.add(currentOperations.get(R.id.live_room_watch_home));
            operations.add(currentOperations.get(R.id.live_room_more));
            // The manager setup and cancel entries are added together, and only when the user
            // state reports not enabled.
            if (!this.getUserState().isEnabled()) {
                operations.add(currentOperations.get(R.id.live_room_setup_manager));
                operations.add(currentOperations.get(R.id.live_room_cancel_setup_manager));
            }
            operations.add(currentOperations.get(R.id.live_room_ban_talk));
            operations.add(currentOperations.get(R.id.live_room_cancel_ban_talk));
            new StringBuilder().append(" isInBlackList = ")
                    .append(this.getUserState().isInBlackList());
            // Exactly one of the two kick entries is added. For example, a user in the blacklist
            // gets live_room_cancel_kick_out_room instead of live_room_kick_out_room.
            if (!this.getUserState().isInBlackList()) {
                operations.add(currentOperations.get(R.id.live_room_kick_out_room));
            } else {
                operations.add(currentOperations.get(R.id.live_room_cancel_kick_out_room));
            }
            return operations;
        }
    }


    /**
     * Provider for SEAT_UP_USER: adds leave-seat and mic entries, and has no watch-home entry.
     */
    private static class SeatUpOperation extends ImUserOperationProvider {

        public SeatUpOperation(Context context, UserRoleState userState, OperationCondition condition) {
            super(context, userState, condition);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> currentOperations) {
            List<OperationModel> operations = new ArrayList<>();
            operations.add(currentOperations.get(R.id.live_room_follow));
            operations.add(currentOperations.get(R.id.live_room_following));
            operations.add(currentOperations.get(R.id.live_room_please_leave_seat));
            operations.add(currentOperations.get(R.id.live_room_more));
            operations.add(currentOperations.get(R.id.live_room_enable_mic));
            operations.add(currentOperations.get(R.id.live_room_disable_mic));

            // The camera entries depend on the LiveRoomManager singleton's isCameraOn, not on this
            // user's UserRoleState.
            if (LiveRoomManager.getInstance().isCameraOn()) {
                operations.add(currentOperations.get(R.id.live_room_enable_camera));
                operations.add(currentOperations.get(R.id.live_room_disable_camera));
            }
            // Same blacklist rule as the other providers: kick out when not blacklisted, cancel
            // kick otherwise.
            if (!this.getUserState().isInBlackList()) {
                operations.add(currentOperations.get(R.id.live_room_kick_out_room));
            } else {
                operations.add(currentOperations.get(R.id.live_room_cancel_kick_out_room));
            }

            // The seat and queue providers add only the cancel-manager id and never
            // live_room_setup_manager.
            operations.add(currentOperations.get(R.id.live_room_cancel_setup_manager));

            return operations;
        }
    }


    /**
     * Provider for SEAT_QUEUE_USER: adds jump-to-top-seat and kick-out-of-queue after the common
     * follow, home page and more entries.
     */
    private static class SeatQueueOperation extends ImUserOperationProvider {

        SeatQueueOperation(Context context, UserRoleState userState, OperationCondition condition) {
            super(context, userState, condition);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> currentOperations) {
            List<OperationModel> operations = new ArrayList<>();
            operations.add(currentOperations.get(R.id.live_room_follow));
            operations.add(currentOperations.get(R.id.live_room_following));
            operations.add(currentOperations.get(R.id.live_room_watch_home));
            operations.add(currentOperations.get(R.id.live_room_more));
            operations.add(currentOperations.get(R.id.live_room_jump_top_seat));
            operations.add(currentOperations.get(R.id.live_room_kick_out_queue));

            if (!this.getUserState().isInBlackList()) {
                operations.add(currentOperations.get(R.id.live_room_kick_out_room));
            } else {
                operations.add(currentOperations.get(R.id.live_room_cancel_kick_out_room));
            }
            operations.add(currentOperations.get(R.id.live_room_cancel_setup_manager));
            return operations;
        }
    }


    /**
     * Provider for SEAT_QUEUE_FIRST_USER: like the queue provider, but it offers an invitation to
     * take a seat in place of jump-to-top and has no watch-home entry.
     */
    private static class QueueFirstOperation extends ImUserOperationProvider {

        QueueFirstOperation(Context context, UserRoleState userState, OperationCondition condition) {
            super(context, userState, condition);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> currentOperations) {
            List<OperationModel> operations = new ArrayList<>();
            operations.add(currentOperations.get(R.id.live_room_follow));
            operations.add(currentOperations.get(R.id.live_room_following));
            operations.add(currentOperations.get(R.id.live_room_invitation_seat_up));
            operations.add(currentOperations.get(R.id.live_room_more));
            operations.add(currentOperations.get(R.id.live_room_kick_out_queue));

            // The blacklist state picks between kicking out of the room and cancelling that kick,
            // as in the other providers.
            if (!this.getUserState().isInBlackList()) {
                operations.add(currentOperations.get(R.id.live_room_kick_out_room));
            } else {
                operations.add(currentOperations.get(R.id.live_room_cancel_kick_out_room));
            }
            operations.add(currentOperations.get(R.id.live_room_cancel_setup_manager));
            return operations;
        }
    }
}
