/*
 * Represents one entry in a bottom-sheet action list: the name, id and optional text colour
 * resource go to the parent model, and this class adds two display flags. It also implements the
 * click-check interface. Each isClick method compares the entry's operation id with one fixed R.id
 * value. A click handler can therefore ask the clicked model which action it stands for instead of
 * switching on raw ids. The hide and last flags are plain state that the code building the list
 * sets; nothing in this class reads them.
 */
package com.lanvovo.dashi.live.room.ui.dialog.model;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.ClickActionChecker;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

public class UserOperationModel extends OperationModel implements ClickActionChecker {
    private final long serialVersionUID = 8604795272917919251L;

    /**
     * Stays false until setHide is called.
     */
    private boolean isHide;

    /**
     * Stays false until setLast is called, so the code building the list has to mark the final
     * entry itself.
     */
    private boolean isLast;


    /**
     * 设置选项
     *
     * @param operationName 选项名称
     * @param operationId   选项id
     */
    public UserOperationModel(String operationName, int operationId) {
        // Leaves the text colour to the parent's default; use the three-argument constructor to
        // set a colour resource.
        super(operationName, operationId);
    }

    /**
     * 设置选项
     *
     * @param operationName       选项名称
     * @param operationId         选项id
     * @param operationNameTextId 选项文案颜色
     */
    public UserOperationModel(String operationName, int operationId, int operationNameTextId) {
        super(operationName, operationId, operationNameTextId);
    }

    /**
     * 是否隐藏
     *
     * @return true 是
     */
    public boolean isHide() {
        return isHide;
    }

    /**
     * 是否是最后一个
     *
     * @return true 是
     */
    public boolean isLast() {
        return isLast;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Android resource ids are unique per name, so at most one of these checks is true for a given
     * model. An id matched by none of them, such as live_room_more or live_room_following, makes
     * every check here false.
     */
    @Override
    public boolean isClickFollowUser() {
        return R.id.live_room_follow == getOperationId();
    }

    @Override
    public boolean isClickDisableCamera() {
        return R.id.live_room_disable_camera == getOperationId();
    }

    @Override
    public boolean isClickDisableMic() {
        return R.id.live_room_disable_mic == getOperationId();
    }

    @Override
    public boolean isClickEnableCamera() {
        return R.id.live_room_enable_camera == getOperationId();
    }

    @Override
    public boolean isClickEnableMic() {
        return R.id.live_room_enable_mic == getOperationId();
    }

    @Override
    public boolean isClickKickOutRoom() {
        return R.id.live_room_kick_out_room == getOperationId();
    }

    @Override
    public boolean isClickCancelKickOutRoom() {
        return R.id.live_room_cancel_kick_out_room == getOperationId();
    }

    @Override
    public boolean isClickSetupManager() {
        return R.id.live_room_setup_manager == getOperationId();
    }

    @Override
    public boolean isClickCancelSetupManager() {
        return R.id.live_room_cancel_setup_manager == getOperationId();
    }

    @Override
    public boolean isClickJumpTopSeat() {
        return R.id.live_room_jump_top_seat == getOperationId();
    }

    @Override
    public boolean isClickKickOutQueue() {
        return R.id.live_room_kick_out_queue == getOperationId();
    }

    /**
     * The method names and id names differ here and below: forbid talk matches live_room_ban_talk,
     * invite seat up matches live_room_invitation_seat_up, and the user home check matches
     * live_room_watch_home.
     */
    @Override
    public boolean isClickForbidTalk() {
        return R.id.live_room_ban_talk == getOperationId();
    }

    @Override
    public boolean isClickCancelForbidTalk() {
        return R.id.live_room_cancel_ban_talk == getOperationId();
    }

    @Override
    public boolean isClickInviteSeatUp() {
        return R.id.live_room_invitation_seat_up == getOperationId();
    }

    @Override
    public boolean isClickUserHome() {
        return R.id.live_room_watch_home == getOperationId();
    }

    @Override
    public boolean isClickLeaveSeat() {
        // Matches live_room_please_leave_seat, the id that SeatUpOperations gives its leave-seat
        // entry.
        return R.id.live_room_please_leave_seat == getOperationId();
    }
}
