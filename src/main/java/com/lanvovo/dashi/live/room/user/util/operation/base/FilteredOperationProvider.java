/*
 * Builds the full menu of room actions on a user, keyed by resource id, and supplies role-scoped
 * filters that prune it. getOperations builds twelve entries, turns them into an ordered map with
 * toOperationMap and hands that map to buildOperationList, which by default reaches the subclass's
 * filterOperations. The filter classes are inner, not static, so they read the enclosing
 * provider's condition and must be created from a provider instance. A FilterChain runs its
 * filters in the order they were added, each on the map the previous one left, and skips those
 * whose appliesTo rejects the state's role.
 */
package com.lanvovo.dashi.live.room.user.util.operation.base;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class FilteredOperationProvider extends com.lanvovo.dashi.live.room.user.util.operation.base.ContextOperationProvider
        implements OperationGenerator {
    /**
     * The target user's state; getRole and getUserState read it, while filters run by a
     * FilterChain get the chain's own state as their argument.
     */
    private UserRoleState role;
    /**
     * Room condition read by BanTalkFilter, SeatFilter, ProfileFilter and ContextFilter; only
     * ContextFilter checks it for null.
     */
    private OperationCondition condition;

    public FilteredOperationProvider(Context context, UserRoleState role, OperationCondition condition) {
        super(context);
        this.role = role;
        this.condition = condition;
    }

    public UserRoleEnum getRole() {
        // Delegates to the stored state, so the state must be non-null before this is called.
        return role.getRole();
    }

    /**
     * The state of the user the operations are for.
     */
    public UserRoleState getUserState() {
        return role;
    }

    /**
     * Builds every operation, then lets buildOperationList pick the ones offered.
     */
    @Override
    public List<OperationModel> getOperations() {
        return buildOperationList(toOperationMap(buildOperations(getContext())));
    }

    public OperationCondition getCondition() {
        return condition;
    }

    @Override
    protected List<OperationModel> buildOperations(Context context) {
        // getOperations passes the constructor's context here, so rs.getString and getString read
        // the same resources.
        Resources rs = context.getResources();
        // The add order becomes the iteration order of the map the filters receive, since
        // toOperationMap stores it in a LinkedHashMap.
        ArrayList<OperationModel> result = new ArrayList<>();
        result.add(new OperationModel(rs.getString(R.string.live_room_operation_watch_profile), R.id.live_room_watch_profile));
        result.add(new OperationModel(rs.getString(R.string.live_room_operation_extra_time), R.id.live_room_extra_time));
        result.add(new OperationModel(getString(R.string.live_room_operation_invitation_seat_up), R.id.live_room_invitation_seat_up));
        result.add(new OperationModel(getString(R.string.live_room_operation_please_leave_seat), R.id.live_room_please_leave_seat));
        result.add(new OperationModel(getString(R.string.live_room_operation_jump_top_seat), R.id.live_room_jump_top_seat));
        result.add(new OperationModel(rs.getString(R.string.live_room_operation_kick_out_queue), R.id.live_room_kick_out_queue));
        // Each action and its undo are both added; filters such as BanTalkFilter and ManagerFilter
        // delete the one that does not fit the user's current state.
        result.add(new OperationModel(getString(R.string.live_room_operation_ban_talk), R.id.live_room_ban_talk));
        // The cancel entries for ban and kick pass a third argument, a red text color resource;
        // the other entries use the two-argument form.
        result.add(new OperationModel(getString(R.string.live_room_operation_cancel_ban_talk), R.id.live_room_cancel_ban_talk, R.color.base_text_color_red2));
        result.add(new OperationModel(getString(R.string.live_room_operation_kick_out_room), R.id.live_room_kick_out_room));
        result.add(new OperationModel(getString(R.string.live_room_operation_cancel_kick_out_room), R.id.live_room_cancel_kick_out_room, R.color.base_text_color_red2));
        result.add(new OperationModel(getString(R.string.live_room_operation_setup_manager), R.id.live_room_setup_manager));
        result.add(new OperationModel(getString(R.string.live_room_operation_cancel_setup_manager), R.id.live_room_cancel_setup_manager));
        return result;
    }

    /**
     * Runs for queue, seated and normal users; TEACHER gets false. Example: isTalkBanned true with
     * both ids present removes ban_talk, so only cancel_ban_talk remains; false removes
     * cancel_ban_talk instead.
     */
    public class BanTalkFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            if (getCondition().isTalkBanned()) {
                operations.remove(R.id.live_room_ban_talk);
            } else {
                operations.remove(R.id.live_room_cancel_ban_talk);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.SEAT_QUEUE_FIRST_USER
                    || role == UserRoleEnum.SEAT_UP_USER
                    || role == UserRoleEnum.SEAT_QUEUE_USER
                    || role == UserRoleEnum.NORMAL_USER;
        }
    }

    /**
     * The same pairing for manager rights, but driven by the state argument rather than the
     * condition: when isEnabled is true setup_manager is removed, leaving cancel_setup_manager,
     * otherwise the reverse.
     */
    public class ManagerFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            if (role.isEnabled()) {
                operations.remove(R.id.live_room_setup_manager);
            } else {
                operations.remove(R.id.live_room_cancel_setup_manager);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.NORMAL_USER
                    || role == UserRoleEnum.SEAT_QUEUE_FIRST_USER
                    || role == UserRoleEnum.SEAT_QUEUE_USER
                    || role == UserRoleEnum.SEAT_UP_USER;
        }
    }

    /**
     * Runs for queue and seated users only; NORMAL_USER and TEACHER get false.
     */
    public class SeatFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            UserRoleEnum userRole = role.getRole();
            // A seated target loses both ban entries, whatever BanTalkFilter kept, so the order of
            // the two filters does not change the result.
            if (userRole == UserRoleEnum.SEAT_UP_USER) {
                operations.remove(R.id.live_room_ban_talk);
                operations.remove(R.id.live_room_cancel_ban_talk);
            }
            // The top-seat and seat-full checks come from the condition and act on any role this
            // filter applies to.
            if (getCondition().isTopSeatOccupied()) {
                operations.remove(R.id.live_room_jump_top_seat);
            }
            if (getCondition().isSeatUpFull()) {
                operations.remove(R.id.live_room_invitation_seat_up);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.SEAT_QUEUE_FIRST_USER
                    || role == UserRoleEnum.SEAT_QUEUE_USER
                    || role == UserRoleEnum.SEAT_UP_USER;
        }
    }

    /**
     * Only for a TEACHER target, and unconditionally: kick_out_room is removed while
     * cancel_kick_out_room and kick_out_queue stay for other filters to judge.
     */
    public class KickOutFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            operations.remove(R.id.live_room_kick_out_room);
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.TEACHER;
        }
    }

    /**
     * Runs for every role and drops live_room_follow when isFollowing is true, live_room_following
     * otherwise; removing a key the map lacks leaves it unchanged.
     */
    public class ProfileFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            if (getCondition().isFollowing()) {
                operations.remove(R.id.live_room_follow);
            } else {
                operations.remove(R.id.live_room_following);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return true;
        }
    }

    /**
     * Drops the operations the room's condition does not allow.
     */
    public class ContextFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            // A null condition means no restriction, and the map is returned as it came in.
            OperationCondition condition = getCondition();
            if (condition == null) {
                return operations;
            }
            if (!condition.allowInvite()) {
                operations.remove(R.id.live_room_invitation_seat_up);
            }
            // Each denied permission removes every entry listed under it; with allowKick false
            // both kick_out_room and kick_out_queue go, but cancel_kick_out_room is kept.
            if (!condition.allowKick()) {
                operations.remove(R.id.live_room_kick_out_room);
                operations.remove(R.id.live_room_kick_out_queue);
            }
            if (!condition.allowMute()) {
                operations.remove(R.id.live_room_ban_talk);
                operations.remove(R.id.live_room_cancel_ban_talk);
            }
            // allowMicControl governs both the leave-seat request and the jump to the top seat.
            if (!condition.allowMicControl()) {
                operations.remove(R.id.live_room_please_leave_seat);
                operations.remove(R.id.live_room_jump_top_seat);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return true;
        }
    }

    /**
     * Only the first user in the queue can be invited to take a seat.
     */
    public class QueueFilter implements com.lanvovo.dashi.live.room.user.util.operation.base.Filter {
        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState role, LinkedHashMap<Integer, OperationModel> operations) {
            // appliesTo excludes seated users, so this check only sees queue and normal targets.
            // Example: a NORMAL_USER target passes appliesTo, is not first in the queue, and loses
            // the invitation.
            if (role.getRole() != UserRoleEnum.SEAT_QUEUE_FIRST_USER) {
                operations.remove(R.id.live_room_invitation_seat_up);
            }
            return operations;
        }

        @Override
        public boolean appliesTo(UserRoleEnum role) {
            return role == UserRoleEnum.SEAT_QUEUE_FIRST_USER
                    || role == UserRoleEnum.SEAT_QUEUE_USER
                    || role == UserRoleEnum.NORMAL_USER;
        }
    }

    /**
     * Keeps one entry of the ban pair, as BanTalkFilter.
     */
    public class TalkFilter extends BanTalkFilter {
    }

    /**
     * A FilterChain for the given user's state.
     */
    public static class ContextOperationProvider extends FilterChain {
        public ContextOperationProvider(UserRoleState state) {
            // The chain starts empty; addFilter and applyFilters only forward to add and filter.
            super(state);
        }

        public void addFilter(Filter filter) {
            add(filter);
        }

        public LinkedHashMap<Integer, OperationModel> applyFilters(LinkedHashMap<Integer, OperationModel> operations) {
            return filter(operations);
        }
    }

    public static class FilterChain {
        /**
         * Passed to every filter, and its role decides each appliesTo; it is fixed for the life of
         * the chain.
         */
        private UserRoleState state;
        /**
         * Run in insertion order; the same Filter added twice runs twice.
         */
        private List<Filter> filters;

        public FilterChain(UserRoleState state) {
            this.state = state;
            this.filters = new ArrayList<>();
        }

        public LinkedHashMap<Integer, OperationModel> filter(LinkedHashMap<Integer, OperationModel> operations) {
            // The map is not copied: each filter removes entries in place and returns the map it
            // got, so the caller's map is changed as well.
            LinkedHashMap<Integer, OperationModel> result = operations;
            for (Filter filter : filters) {
                // Example: for a SEAT_UP_USER state, KickOutFilter and QueueFilter are skipped,
                // while BanTalkFilter, ManagerFilter, SeatFilter, ProfileFilter and ContextFilter
                // run.
                if (filter.appliesTo(state.getRole())) {
                    result = filter.filter(state, result);
                }
            }
            return result;
        }

        public void add(Filter filter) {
            filters.add(filter);
        }
    }
}
