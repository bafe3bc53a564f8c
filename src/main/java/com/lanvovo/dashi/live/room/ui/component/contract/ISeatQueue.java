package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;

/**
 * 麦序的查询（当前问题区域用）：谁在第一个麦位上，第一个麦位的麦克风状态
 */
public interface ISeatQueue {

    boolean isFirstSeatUser(String uid);

    void setMicStatus(SeatUpMicStatusEnum status);
}
