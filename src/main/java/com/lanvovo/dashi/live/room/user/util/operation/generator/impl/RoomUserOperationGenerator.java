/*
 * Builds the list of actions offered for one user in a live room. The user's role picks one of
 * four nested generators. Each of them copies a fixed set of entries, by resource id, out of the
 * supplied id-to-model map. That list is turned back into a map and passed through a helper that
 * carries four room filters. Each nested generator adds exactly one of the kick-out-room and
 * cancel-kick-out-room entries, depending on whether the user state is enabled.
 */
package com.lanvovo.dashi.live.room.user.util.operation.generator.impl;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.base.EmptyOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.generator.impl.UserOperationGenerator;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description：直播间用户操作列表生成
 */
public class RoomUserOperationGenerator extends UserOperationGenerator {
    /**
     * These copies of the constructor arguments are also handed to the superclass, and are kept
     * here so that buildOperationList can pick a provider on each call.
     */
    private Context context;
    private UserRoleState userRole;
    private OperationCondition operationType;

    public RoomUserOperationGenerator(Context context, UserRoleState userRole, OperationCondition operationType) {
        super(context, userRole, operationType);
        this.context = context;
        this.userRole = userRole;
        this.operationType = operationType;
    }

    /**
     * Works in two stages. The role-specific provider selects entries from datas, then a helper
     * built from the same role state applies the filters registered below, in the order condition,
     * seat, queue, talk. The result is a new ArrayList over the helper's LinkedHashMap values, so
     * it keeps that map's insertion order.
     */
    @Override
    public List<OperationModel> buildOperationList(LinkedHashMap<Integer, OperationModel> datas) {
        OperationProvider provider = createOperationProvider(context, userRole);
        List<OperationModel> operations = provider.buildOperationList(datas);
        UserOperationGenerator.OperationHelper helper = new UserOperationGenerator.OperationHelper(userRole);
        helper.addFilter(new UserOperationGenerator.RoomConditionFilter());
        helper.addFilter(new UserOperationGenerator.RoomSeatFilter());
        helper.addFilter(new UserOperationGenerator.RoomQueueFilter());
        helper.addFilter(new UserOperationGenerator.RoomTalkFilter());
        LinkedHashMap<Integer, OperationModel> resultDatas = helper.buildOperations(toOperationMap(operations));
        return new ArrayList<>(resultDatas.values());
    }

    /**
     * Matches the role by enum identity. A role that matches none of the four branches, including
     * a null role, falls through to EmptyOperationProvider. A null userRoleState fails at getRole.
     */
    private OperationProvider createOperationProvider(Context context, UserRoleState userRoleState) {
        UserRoleEnum role = userRoleState.getRole();
        if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == role) {
            // 待上麦第一位用户
            return new InvitationOperationGenerator(context, userRoleState, operationType);
        } else if (UserRoleEnum.SEAT_UP_USER == role) {
            // 上麦用户
            return new SeatUserOperationGenerator(context, userRoleState, operationType);
        } else if (UserRoleEnum.SEAT_QUEUE_USER == role) {
            // 排麦用户
            return new QueueUserOperationGenerator(context, userRoleState, operationType);
        } else if (UserRoleEnum.NORMAL_USER == role) {
            // 观众角色
            return new ManagerOperationGenerator(context, userRoleState, operationType);
        }
        return new EmptyOperationProvider();
    }

    private static class ManagerOperationGenerator extends UserOperationGenerator {

        ManagerOperationGenerator(Context context, UserRoleState userRoleState, OperationCondition operationType) {
            super(context, userRoleState, operationType);
        }

        /**
         * Used for NORMAL_USER. It lists live_room_setup_manager, live_room_cancel_setup_manager,
         * live_room_ban_talk and live_room_cancel_ban_talk, then one kick-out entry, five entries
         * in all. Every add goes through datas.get, so an id that is missing from datas puts null
         * into the list.
         */
        @Override
        public List<OperationModel> buildOperationList(LinkedHashMap<Integer, OperationModel> datas) {
            List<OperationModel> result = new ArrayList<>();
            result.add(datas.get(R.id.live_room_setup_manager));
            result.add(datas.get(R.id.live_room_cancel_setup_manager));
            result.add(datas.get(R.id.live_room_ban_talk));
            result.add(datas.get(R.id.live_room_cancel_ban_talk));
            // A disabled state yields live_room_kick_out_room, and an enabled state yields
            // live_room_cancel_kick_out_room.
            if (!getUserState().isEnabled()) {
                result.add(datas.get(R.id.live_room_kick_out_room));
            } else {
                result.add(datas.get(R.id.live_room_cancel_kick_out_room));
            }
            return result;
        }
    }

    private static class QueueUserOperationGenerator extends UserOperationGenerator {

        QueueUserOperationGenerator(Context context, UserRoleState userRoleState, OperationCondition operationType) {
            super(context, userRoleState, operationType);
        }

        /**
         * Used for SEAT_QUEUE_USER. For example, with an enabled state the result is
         * live_room_watch_profile, live_room_jump_top_seat, live_room_kick_out_queue,
         * live_room_cancel_kick_out_room, live_room_cancel_setup_manager.
         */
        @Override
        public List<OperationModel> buildOperationList(LinkedHashMap<Integer, OperationModel> datas) {
            List<OperationModel> result = new ArrayList<>();
            result.add(datas.get(R.id.live_room_watch_profile));
            result.add(datas.get(R.id.live_room_jump_top_seat));
            result.add(datas.get(R.id.live_room_kick_out_queue));
            // The same enabled check picks exactly one of the two kick-out-room entries.
            if (!getUserState().isEnabled()) {
                result.add(datas.get(R.id.live_room_kick_out_room));
            } else {
                result.add(datas.get(R.id.live_room_cancel_kick_out_room));
            }
            result.add(datas.get(R.id.live_room_cancel_setup_manager));
            return result;
        }
    }

    private static class SeatUserOperationGenerator extends UserOperationGenerator {

        SeatUserOperationGenerator(Context context, UserRoleState userRoleState, OperationCondition operationType) {
            super(context, userRoleState, operationType);
        }

        /**
         * Used for SEAT_UP_USER. It has the same shape as the queue list, but
         * live_room_please_leave_seat replaces the two queue entries, giving four entries.
         */
        @Override
        public List<OperationModel> buildOperationList(LinkedHashMap<Integer, OperationModel> datas) {
            List<OperationModel> result = new ArrayList<>();
            result.add(datas.get(R.id.live_room_watch_profile));
            result.add(datas.get(R.id.live_room_please_leave_seat));
            // A disabled state adds live_room_kick_out_room, and an enabled state adds
            // live_room_cancel_kick_out_room.
            if (!getUserState().isEnabled()) {
                result.add(datas.get(R.id.live_room_kick_out_room));
            } else {
                result.add(datas.get(R.id.live_room_cancel_kick_out_room));
            }
            result.add(datas.get(R.id.live_room_cancel_setup_manager));
            return result;
        }
    }

    private static class InvitationOperationGenerator extends UserOperationGenerator {

        InvitationOperationGenerator(Context context, UserRoleState userRoleState, OperationCondition operationType) {
            super(context, userRoleState, operationType);
        }

        /**
         * Used for SEAT_QUEUE_FIRST_USER. It differs from the queue list only in offering
         * live_room_invitation_seat_up in place of live_room_jump_top_seat, so it also has five
         * entries.
         */
        @Override
        public List<OperationModel> buildOperationList(LinkedHashMap<Integer, OperationModel> datas) {
            List<OperationModel> result = new ArrayList<>();
            result.add(datas.get(R.id.live_room_watch_profile));
            result.add(datas.get(R.id.live_room_invitation_seat_up));
            result.add(datas.get(R.id.live_room_kick_out_queue));
            // Here too, exactly one of the two kick-out-room entries is added, depending on the
            // enabled state.
            if (!getUserState().isEnabled()) {
                result.add(datas.get(R.id.live_room_kick_out_room));
            } else {
                result.add(datas.get(R.id.live_room_cancel_kick_out_room));
            }
            result.add(datas.get(R.id.live_room_cancel_setup_manager));
            return result;
        }
    }
}
