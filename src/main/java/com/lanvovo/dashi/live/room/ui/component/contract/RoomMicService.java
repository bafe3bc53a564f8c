package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;

/**
 * 麦位上用户的麦克风状态（底部栏开关麦后同步到麦位）
 */
public interface RoomMicService {

    /**
     * uid 是否是麦位上的用户
     */
    boolean isCurrentUser(String uid);

    void updateMicStatus(SeatUpMicStatusEnum status);
}
