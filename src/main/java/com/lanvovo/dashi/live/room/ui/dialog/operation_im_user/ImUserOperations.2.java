package com.lanvovo.dashi.live.room.ui.dialog.operation_im_user;

import android.content.Context;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatOperationState;
import com.lanvovo.dashi.live.room.ui.dialog.operation.SeatUpOperations;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider.BanTalkFilter;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider.CameraFilter;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider.ContextOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider.EmptyFilter;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider.Filter;
import com.lanvovo.dashi.live.room.user.util.operation.base.BaseOperationProvider.MicFilter;
import com.lanvovo.dashi.live.room.user.util.operation.base.EmptyOperationProvider;
import com.lanvovo.dashi.live.room.user.util.operation.base.OperationProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: 直播間用戶操作列表Provider
 */
public class ImUserOperations extends SeatUpOperations{

    /**
     * Kept here as well as in the superclass so that buildOperations can hand the same context to
     * the role provider it creates on each call.
     */
    private Context context;

    /**
     * Role and flags of the user the menu is for. They are read on every buildOperations call, so
     * the chosen list reflects their values at that moment.
     */
    private UserRoleState userState;

    /**
     * Holds the seat operation state passed to the constructor, viewed through its
     * OperationCondition type, and is forwarded unchanged to each role provider.
     */
    private OperationCondition operationCondition;

    /**
     * Passes all three values to SeatUpOperations and also keeps the references here for
     * createOperationProvider.
     */
    public ImUserOperations(Context context, UserRoleState userState, SeatOperationState seatOperationState) {
        super(context, userState, seatOperationState);
        this.context = context;
        this.userState = userState;
        this.operationCondition = seatOperationState;
    }

    /**
     * Chooses the entry picker for the user. The isEnabled check runs before any role check, so an
     * enabled user gets the three-entry viewer list whatever its role. Roles other than the four
     * tested here fall through to EmptyOperationProvider.
     */
    private OperationProvider createOperationProvider(Context context,
                                                      UserRoleState userState, OperationCondition operationCondition) {
        UserRoleEnum role = userState.getRole();
        if (userState.isEnabled()) {
            return new ViewerUserOperations(context, userState,operationCondition);
        }
        if (UserRoleEnum.NORMAL_USER == role) {
            return new BanTalkUserOperations(context, userState,operationCondition);
        }
        if (UserRoleEnum.SEAT_UP_USER == role) {
            return new SeatUserOperations(context, userState,operationCondition);
        }
        if (UserRoleEnum.SEAT_QUEUE_USER == role) {
            return new SeatUpUserOperations(context, userState,operationCondition);
        }
        if (UserRoleEnum.SEAT_QUEUE_FIRST_USER == role) {
            return new WaitingQueueUserOperations(context, userState,operationCondition);
        }

        return new EmptyOperationProvider();
    }

    /**
     * Works in two passes. First the role provider picks an ordered list from the full map of
     * entries. Then that list is turned back into a map and run through a ContextOperationProvider
     * built for the same user state.
     */
    @Override
    public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
        // A new provider is created on every call, so a change to the user's role or flags between
        // calls takes effect the next time the menu is built.
        List<OperationModel> operationList = createOperationProvider(context, userState, operationCondition).buildOperations(operations);
        ContextOperationProvider provider = new ContextOperationProvider(userState);
        // Filters are added in this fixed sequence. The order they run in and what each one
        // removes are decided inside ContextOperationProvider.
        provider.addFilter(new Filter());
        provider.addFilter(new MicFilter());
        provider.addFilter(new CameraFilter());
        provider.addFilter(new BanTalkFilter());
        // MicCameraFilter is the nested filter of SeatUpOperations and is referenced through the
        // superclass, unlike the others, which come from BaseOperationProvider.
        provider.addFilter(new SeatUpOperations.MicCameraFilter());
        provider.addFilter(new EmptyFilter());
        // The filters act on the role provider's picks, not on the full incoming map, so an entry
        // the role provider left out cannot reappear here.
        LinkedHashMap<Integer, OperationModel> contextResult = provider.filterOperations(toOperationMap(operationList));
        // Copying the values of the LinkedHashMap keeps the entries in the map's iteration order.
        return new ArrayList<>(contextResult.values());
    }

    // ==============筛选出当前用戶角色对应的条目==============

    /**
     * 排队首位用戶
     */
    private static class WaitingQueueUserOperations extends BaseOperationProvider {

        WaitingQueueUserOperations(Context context, UserRoleState roleState, OperationCondition condition) {
            super(context, roleState, condition);
        }

        /**
         * Menu for the first user in the seat queue: the four common entries, removal from the
         * queue, and one kick-out toggle. A user not kicked out gets six entries, ending with
         * live_room_kick_out_room.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
            // Each get adds whatever the map holds for that id. An id absent from the map adds a
            // null element, since Map.get returns null for a missing key.
            List<OperationModel> operationModels = new ArrayList<>();
            operationModels.add(operations.get(R.id.live_room_follow));
            operationModels.add(operations.get(R.id.live_room_following));
            operationModels.add(operations.get(R.id.live_room_watch_home));
            operationModels.add(operations.get(R.id.live_room_more));
            operationModels.add(operations.get(R.id.live_room_kick_out_queue));
            // Exactly one of the kick-out and cancel-kick-out entries is added, chosen by the
            // user's current isKickedOut flag.
            if(!getUserState().isKickedOut()){
                operationModels.add(operations.get(R.id.live_room_kick_out_room));
            }else{
                operationModels.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }
            return operationModels;
        }
    }

    /**
     * 排队用戶
     */
    private static class SeatUpUserOperations extends BaseOperationProvider {

        SeatUpUserOperations(Context context, UserRoleState roleState, OperationCondition condition) {
            super(context, roleState, condition);
        }

        /**
         * Same as the first-in-queue menu plus live_room_jump_top_seat just before the queue
         * removal entry. A user not kicked out gets seven entries.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
            List<OperationModel> operationModels = new ArrayList<>();
            operationModels.add(operations.get(R.id.live_room_follow));
            operationModels.add(operations.get(R.id.live_room_following));
            operationModels.add(operations.get(R.id.live_room_watch_home));
            operationModels.add(operations.get(R.id.live_room_more));
            operationModels.add(operations.get(R.id.live_room_jump_top_seat));
            operationModels.add(operations.get(R.id.live_room_kick_out_queue));
            if(!getUserState().isKickedOut()){
                operationModels.add(operations.get(R.id.live_room_kick_out_room));
            }else{
                operationModels.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }
            return operationModels;
        }
    }

    /**
     * 麦上用戶
     */
    private static class SeatUserOperations extends BaseOperationProvider {
        SeatUserOperations(Context context, UserRoleState roleState, OperationCondition condition) {
            super(context, roleState, condition);
        }

        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
            List<OperationModel> operationModels = new ArrayList<>();
            operationModels.add(operations.get(R.id.live_room_follow));
            operationModels.add(operations.get(R.id.live_room_following));
            operationModels.add(operations.get(R.id.live_room_watch_home));
            operationModels.add(operations.get(R.id.live_room_more));
            operationModels.add(operations.get(R.id.live_room_enable_mic));
            operationModels.add(operations.get(R.id.live_room_disable_mic));
            // The camera pair depends on the shared LiveRoomManager singleton, not on this user's
            // state, so every seated user's menu gains or loses both camera entries together. With
            // the camera on the list has ten entries; with it off it has eight.
            if(LiveRoomManager.getInstance().isCameraOn()){
                operationModels.add(operations.get(R.id.live_room_enable_camera));
                operationModels.add(operations.get(R.id.live_room_disable_camera));
            }
            // The leave-seat entry is added for every seated user, before the kick-out toggle.
            operationModels.add(operations.get(R.id.live_room_please_leave_seat));
            if(!getUserState().isKickedOut()){
                operationModels.add(operations.get(R.id.live_room_kick_out_room));
            }else{
                operationModels.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }
            return operationModels;
        }
    }

    /**
     * 普通用戶
     */
    private static class BanTalkUserOperations extends BaseOperationProvider {
        BanTalkUserOperations(Context context, UserRoleState roleState, OperationCondition condition) {
            super(context, roleState, condition);
        }

        /**
         * Menu for a normal user: the four common entries, both ban-talk entries and the kick-out
         * toggle, seven entries in all. As with the mic pair, both ban-talk entries are added
         * without choosing between them.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
            List<OperationModel> operationModels = new ArrayList<>();
            operationModels.add(operations.get(R.id.live_room_follow));
            operationModels.add(operations.get(R.id.live_room_following));
            operationModels.add(operations.get(R.id.live_room_watch_home));
            operationModels.add(operations.get(R.id.live_room_more));
            operationModels.add(operations.get(R.id.live_room_ban_talk));
            operationModels.add(operations.get(R.id.live_room_cancel_ban_talk));
            if(!getUserState().isKickedOut()){
                operationModels.add(operations.get(R.id.live_room_kick_out_room));
            }else{
                operationModels.add(operations.get(R.id.live_room_cancel_kick_out_room));
            }
            return operationModels;
        }
    }

    /**
     * 只保留关注与主页条目
     */
    private static class ViewerUserOperations extends BaseOperationProvider {

        ViewerUserOperations(Context context, UserRoleState roleState,OperationCondition condition) {
            super(context, roleState,condition);
        }

        /**
         * Only three entries, without live_room_more or any kick-out entry.
         * createOperationProvider uses this whenever userState.isEnabled() returns true.
         */
        @Override
        public List<OperationModel> buildOperations(LinkedHashMap<Integer, OperationModel> operations) {
            List<OperationModel> operationModels = new ArrayList<>();
            operationModels.add(operations.get(R.id.live_room_follow));
            operationModels.add(operations.get(R.id.live_room_following));
            operationModels.add(operations.get(R.id.live_room_watch_home));
            return operationModels;
        }
    }

}
