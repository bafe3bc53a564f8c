/*
 * Builds the list of operations offered for a live-room user by first picking a role-specific
 * generator and then passing its picks through a chain of context filters. filterOperations
 * chooses the generator from the user's role state, and that generator selects entries by resource
 * id from the full operation map. The selection is turned back into a map, run through context,
 * seat, queue and talk filters, and returned as a list in the resulting map's order. The nested
 * generators share the same state object, whose kicked-out flag decides between the kick and
 * cancel-kick entries.
 */
package com.lanvovo.dashi.live.room.user.util.operation.generator.impl;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.base.EmptyOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationGenerator;
import com.lanvovo.dashi.live.room.user.util.operation.base.FilteredOperationProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>用户操作生成器</p>
 *
 */

public class UserOperationGenerator extends FilteredOperationProvider {

    /**
     * Kept alongside the superclass copies so that each filterOperations call can build a fresh
     * role generator and filter chain from the same context, state and condition.
     */
    private Context context;
    private UserRoleState userInfo;
    private OperationCondition operationHelper;

    public UserOperationGenerator(Context context, UserRoleState userInfo, OperationCondition helper) {
        super(context, userInfo, helper);
        this.context = context;
        this.userInfo = userInfo;
        this.operationHelper = helper;
    }

    /**
     * The isEnabled check comes before the role is read, so an enabled state gets the empty
     * provider whatever its role; otherwise only the normal, seated and two queue roles map to a
     * generator, and any other role also gets the empty provider.
     */
    private OperationGenerator createProvider(Context context, UserRoleState userInfo, OperationCondition helper) {
        UserRoleEnum role = userInfo.getRole();
        if (userInfo.isEnabled()) {
            return new EmptyOperationProvider();
        }
        if (UserRoleEnum.NORMAL_USER == role) {
            // 普通用户
            return new NormalUserGenerator(context, userInfo, helper);
        } else if (UserRoleEnum.SEAT_UP_USER == role) {
            // 上麦用户
            return new SeatUpGenerator(context, userInfo, helper);
        } else if (UserRoleEnum.SEAT_QUEUE_USER == role || UserRoleEnum.SEAT_QUEUE_FIRST_USER == role) {
            // 排麦用户\首麦排麦用户
            return new SeatQueueGenerator(context, userInfo, helper);
        }
        // 其他用户
        return new EmptyOperationProvider();
    }

    @Override
    public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
        // The generator is chosen anew on every call, so it follows whatever role and flags the
        // state object reports at that moment.
        OperationGenerator provider = createProvider(context, userInfo, operationHelper);
        List<OperationModel> originOperations = provider.filterOperations(operations);

        // A new filter chain is built per call and given the filters in this sequence, so no
        // filter state carries over between calls.
        FilteredOperationProvider.ContextOperationProvider contextProvider = new FilteredOperationProvider.ContextOperationProvider(userInfo);
        contextProvider.addFilter(new FilteredOperationProvider.ContextFilter());
        contextProvider.addFilter(new FilteredOperationProvider.SeatFilter());
        contextProvider.addFilter(new FilteredOperationProvider.QueueFilter());
        contextProvider.addFilter(new FilteredOperationProvider.TalkFilter());

        // The role's picks go back into a keyed map so the filters can act by operation id;
        // because the result is a LinkedHashMap, the returned list follows that map's iteration
        // order.
        LinkedHashMap<Integer, OperationModel> map = contextProvider.applyFilters(toOperationMap(originOperations));
        return new ArrayList<>(map.values());
    }

    private static class SeatQueueGenerator extends FilteredOperationProvider {
        SeatQueueGenerator(Context context, UserRoleState userInfo, OperationCondition helper) {
            super(context, userInfo, helper);
        }

        @Override
        public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
            // Picks are taken by id with get, so an id absent from the supplied map puts a null
            // into this list.
            List<OperationModel> originOperations = new ArrayList<>();
            originOperations.add(operations.get(R.id.live_room_watch_profile));
            originOperations.add(operations.get(R.id.live_room_jump_top_seat));
            originOperations.add(operations.get(R.id.live_room_kick_out_queue));
            // Exactly one of the kick pair is added: a queued user already kicked out gets
            // profile, jump to top, kick from queue and cancel-kick, in that order.
            if (!getUserState().isKickedOut()) {
                originOperations.add(operations.get(R.id.live_room_kick_out_room));
            } else {
                originOperations.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }
            return originOperations;
        }
    }

    private static class SeatUpGenerator extends FilteredOperationProvider {
        SeatUpGenerator(Context context, UserRoleState userInfo, OperationCondition helper) {
            super(context, userInfo, helper);
        }

        @Override
        public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
            List<OperationModel> originOperations = new ArrayList<>();
            originOperations.add(operations.get(R.id.live_room_watch_profile));
            // A seated user gets only two entries: profile and either kick or cancel-kick,
            // depending on the kicked-out flag.
            if (!getUserState().isKickedOut()) {
                originOperations.add(operations.get(R.id.live_room_kick_out_room));
            } else {
                originOperations.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }
            return originOperations;
        }
    }

    private static class NormalUserGenerator extends FilteredOperationProvider {
        NormalUserGenerator(Context context, UserRoleState userInfo, OperationCondition helper) {
            super(context, userInfo, helper);
        }

        @Override
        public List<OperationModel> filterOperations(LinkedHashMap<Integer, OperationModel> operations) {
            List<OperationModel> originOperations = new ArrayList<>();
            // Both ban entries are added unconditionally; this method itself does not choose
            // between them, unlike the kick pair below.
            originOperations.add(operations.get(R.id.live_room_ban_talk));
            originOperations.add(operations.get(R.id.live_room_cancel_ban_talk));
            if (!getUserState().isKickedOut()) {
                originOperations.add(operations.get(R.id.live_room_kick_out_room));
            } else {
                originOperations.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }

            return originOperations;
        }
    }

    /**
     * The filter chain the room's own generators run their picks through.
     */
    static class OperationHelper extends FilteredOperationProvider.ContextOperationProvider {
        /**
         * Takes only the role state, unlike the generators, which also take the context and the
         * operation condition.
         */
        OperationHelper(UserRoleState state) {
            super(state);
        }

        /**
         * Runs the inherited filter chain over the given map; it holds only the filters that were
         * added to this instance.
         */
        LinkedHashMap<Integer, OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
            return applyFilters(operations);
        }
    }

    /**
     * Drops what the room's condition does not allow.
     */
    class RoomConditionFilter extends ContextFilter {
    }

    /**
     * The seat rules: seated users can't be banned; no jump to the top while it is taken; no
     * invitation while the seats are full.
     */
    class RoomSeatFilter extends SeatFilter {
    }

    /**
     * Only the first user in the queue can be invited.
     */
    class RoomQueueFilter extends QueueFilter {
    }

    /**
     * One entry of the ban pair.
     */
    class RoomTalkFilter extends TalkFilter {
    }
}
