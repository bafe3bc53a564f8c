/*
 * Builds the full set of actions for a user on a seat and supplies a filter that prunes the mic
 * and camera entries by the target's current state. createAllOperations returns a fresh list in a
 * fixed order, and each entry is keyed by its R.id. MicCameraFilter removes map entries by those
 * same ids, so the ids in the list and the keys it removes have to match. Subclasses then choose
 * what to show from the remaining map in selectOperations. Camera entries depend on
 * LiveRoomManager reporting the room camera on, and that check is made both when building the list
 * and when filtering.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation;

import android.content.Context;
import android.content.res.Resources;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.user.util.operation.base.Filter;
import com.lanvovo.dashi.live.room.user.util.operation.base.SeatStateOperationProvider;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：上麦用户操作
 */
public abstract class SeatUpOperations extends SeatStateOperationProvider {


    public SeatUpOperations(Context context, UserRoleState targetState, SeatOperationState userState) {
        super(context, targetState, userState);
    }

    /**
     * The constructor only accepts a SeatOperationState and passes it to the parent, so this cast
     * depends on the parent returning that same object.
     */
    @Override
    public SeatOperationState getUserState() {
        return (SeatOperationState) super.getUserState();
    }

    /**
     * 如果摄像头未开启，不显示摄像头的操作
     *
     * @return true:允许
     */
    public boolean isSeatUpOperationAllowed() {
        // Reads the room-wide camera flag from the LiveRoomManager singleton, not the target
        // user's own camera state.
        return LiveRoomManager.getInstance().isCameraOn();
    }

    @Override
    protected List<OperationModel> createAllOperations(Context context) {
        Resources resources = context.getResources();
        // A new list is built on each call, and its insertion order is the order of the entries.
        List<OperationModel> operations = new ArrayList<>();
        operations.add(new OperationModel(resources.getString(R.string.live_room_user_seat_up_operation_enable_mic), R.id.live_room_enable_mic));
        operations.add(new OperationModel(resources.getString(R.string.live_room_user_seat_up_operation_disable_mic), R.id.live_room_disable_mic));
        // When the room camera is off, neither camera id is added, and the filter skips its camera
        // removals under the same check.
        if (LiveRoomManager.getInstance().isCameraOn()) {
            operations.add(new OperationModel(resources.getString(R.string.live_room_user_seat_up_operation_enable_camera), R.id.live_room_enable_camera));
            operations.add(new OperationModel(resources.getString(R.string.live_room_user_seat_up_operation_disable_camera), R.id.live_room_disable_camera));
        }
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_please_leave_seat), R.id.live_room_please_leave_seat));
        operations.add(new OperationModel(resources.getString(R.string.live_room_user_seat_up_operation_user_home), R.id.live_room_watch_home));
        operations.add(new OperationModel(resources.getString(R.string.live_room_user_seat_up_operation_more), R.id.live_room_more));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_jump_top_seat), R.id.live_room_jump_top_seat));
        operations.add(new OperationModel(resources.getString(R.string.live_room_operation_kick_out_queue), R.id.live_room_kick_out_queue));
        // Both follow (blue) and following (grey) are added, with the colour given as a resource
        // id; selection code decides which of the two appears.
        operations.add(new OperationModel(getOperationText(R.string.live_room_follow_go), R.id.live_room_follow, R.color.base_txt_color_blue));
        operations.add(new OperationModel(getOperationText(R.string.live_room_following), R.id.live_room_following, R.color.base_txt_color_normal_second3));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_ban_talk), R.id.live_room_ban_talk));
        // Cancel entries carry a red text colour resource.
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_cancel_ban_talk), R.id.live_room_cancel_ban_talk, R.color.base_text_color_red2));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_invitation_seat_up), R.id.live_room_invitation_seat_up));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_kick_out_room), R.id.live_room_kick_out_room));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_cancel_kick_out_room), R.id.live_room_cancel_kick_out_room, R.color.base_text_color_red2));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_setup_manager), R.id.live_room_setup_manager));
        operations.add(new OperationModel(getOperationText(R.string.live_room_operation_cancel_setup_manager), R.id.live_room_cancel_setup_manager));
        return operations;
    }

    /**
     * 根据麦克风和摄像头的开启状态来决定的条目，如果是以麦开启状态，显示关闭麦克风的选项，反之亦然。
     */
    public class MicCameraFilter implements Filter {
        /**
         * As a non-static inner class, the filter reads the outer provider's getUserState. It only
         * applies when the target role is SEAT_UP_USER.
         */
        @Override
        public boolean appliesTo(UserRoleEnum targetUserRole) {
            return targetUserRole == UserRoleEnum.SEAT_UP_USER;
        }

        @Override
        public LinkedHashMap<Integer, OperationModel> filter(UserRoleState targetState, LinkedHashMap<Integer, OperationModel> map) {
            boolean enableMic = getUserState().isMicEnabled();
            boolean enableCamera = getUserState().isCameraEnabled();
            // Example: with the mic on, enable_mic is dropped and disable_mic remains; with the
            // mic off, only enable_mic remains.
            if (enableMic) {
                map.remove(R.id.live_room_enable_mic);
            } else {
                map.remove(R.id.live_room_disable_mic);
            }
            if (LiveRoomManager.getInstance().isCameraOn()) {
                // With the camera on, only disable_camera remains. With it off, both camera
                // entries go, so no camera action is shown.
                if (enableCamera) {
                    map.remove(R.id.live_room_enable_camera);
                } else {
                    // 摄像头关闭，连关闭的选项也不应该展示
                    map.remove(R.id.live_room_enable_camera);
                    map.remove(R.id.live_room_disable_camera);
                }
            }
            return map;
        }
    }
}
