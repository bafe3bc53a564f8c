package com.lanvovo.dashi.live.room.ui.dialog.operation_im_user;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.base.Filter;
import com.lanvovo.dashi.live.room.user.util.operation.base.FilteredOperationProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The operations offered for a user picked from the IM list, as a room manager may use them:
 * follow, home page, more, the ban pair and one kick entry. Subclasses pick the entries for the
 * user's role in buildOperations; ImUserOperations then runs them through the filters below.
 */
public class ImUserOperationProvider extends FilteredOperationProvider {

    public ImUserOperationProvider(Context context, UserRoleState userState, OperationCondition condition) {
        super(context, userState, condition);
    }

    /**
     * The entries of operations offered for the user's role.
     */
    @Override
    public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
        List<OperationModel> result = new ArrayList<>();
        result.add(operations.get(R.id.live_room_follow));
        result.add(operations.get(R.id.live_room_following));
        result.add(operations.get(R.id.live_room_watch_home));
        result.add(operations.get(R.id.live_room_more));
        result.add(operations.get(R.id.live_room_ban_talk));
        result.add(operations.get(R.id.live_room_cancel_ban_talk));
        if (!getUserState().isInBlackList()) {
            result.add(operations.get(R.id.live_room_kick_out_room));
        } else {
            result.add(operations.get(R.id.live_room_cancel_kick_out_room));
        }
        return result;
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        return buildOperations(operations);
    }

    /**
     * Runs the added filters in order over the operations, each on the previous one's result.
     */
    public static class ImUserOperations {
        private final FilterChain chain;

        public ImUserOperations(UserRoleState roleType) {
            this.chain = new FilterChain(roleType);
        }

        public void addOperation(Filter filter) {
            chain.add(filter);
        }

        public LinkedHashMap<Integer, OperationModel> selectOperations(LinkedHashMap<Integer, OperationModel> operations) {
            return chain.filter(operations);
        }
    }

    /**
     * Seated users are not in the queue: no queue entries for them.
     */
    public static class SeatOperationFilter implements Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState state, LinkedHashMap<Integer, OperationModel> operations) {
            operations.remove(R.id.live_room_jump_top_seat);
            operations.remove(R.id.live_room_kick_out_queue);
            operations.remove(R.id.live_room_invitation_seat_up);
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.SEAT_UP_USER;
        }
    }

    /**
     * Keeps one entry of the manager pair: cancel for a manager (an enabled role), set up for
     * everyone else.
     */
    public static class RoomFilter implements Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState state, LinkedHashMap<Integer, OperationModel> operations) {
            if (state.isEnabled()) {
                operations.remove(R.id.live_room_setup_manager);
            } else {
                operations.remove(R.id.live_room_cancel_setup_manager);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role != UserRoleEnum.TEACHER;
        }
    }

    /**
     * The mic entries of a seated user are offered only while the room's audio is on.
     */
    public static class MicFilter implements Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState state, LinkedHashMap<Integer, OperationModel> operations) {
            if (!LiveRoomManager.getInstance().isMicOn()) {
                operations.remove(R.id.live_room_enable_mic);
                operations.remove(R.id.live_room_disable_mic);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.SEAT_UP_USER;
        }
    }

    /**
     * Only the first user in the queue can be invited to a seat.
     */
    public static class QueueFilter implements Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState state, LinkedHashMap<Integer, OperationModel> operations) {
            if (state.getRole() != UserRoleEnum.SEAT_QUEUE_FIRST_USER) {
                operations.remove(R.id.live_room_invitation_seat_up);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.SEAT_QUEUE_USER || role == UserRoleEnum.SEAT_QUEUE_FIRST_USER;
        }
    }

    /**
     * A user kicked out of the room keeps only the entries that undo it or look at them.
     */
    public static class OtherFilter implements Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState state, LinkedHashMap<Integer, OperationModel> operations) {
            if (!state.isInBlackList()) {
                return operations;
            }
            LinkedHashMap<Integer, OperationModel> result = new LinkedHashMap<>();
            for (Integer id : new ArrayList<>(operations.keySet())) {
                if (id == R.id.live_room_cancel_kick_out_room || id == R.id.live_room_watch_home
                        || id == R.id.live_room_follow || id == R.id.live_room_following
                        || id == R.id.live_room_more) {
                    result.put(id, operations.get(id));
                }
            }
            return result;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return true;
        }
    }
}
