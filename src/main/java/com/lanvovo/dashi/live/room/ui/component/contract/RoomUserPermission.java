package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 当前用户在房间里对某位用户能做什么：自己的麦克风是否开着、是否房主、能否管理该用户
 */
public interface RoomUserPermission {

    boolean isMicOn();

    boolean isOwner();

    boolean canManage(String uid);
}
