/*
 * Holds the state that the seat operation lists read about the target: mic, camera and seat-up
 * permission, with followed-ness falling back to the inherited isFollowing.
 */
package com.lanvovo.dashi.live.room.ui.dialog.operation;

import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;

public interface SeatOperationState extends OperationCondition {
    // 麦克风是否打开
    boolean isMicEnabled();

    // 是否允许上麦
    boolean isSeatUpEnabled();

    // 摄像头是否打开
    boolean isCameraEnabled();


    // 操作对象是否是房间的老师
    default boolean isTargetTeacher() {
        return false;
    }

    // 是否已关注操作对象
    default boolean isFollowed() {
        // Returns isFollowing unless an implementation overrides it; ImUserOperations reads this
        // value to decide whether to offer follow.
        return isFollowing();
    }
}
