package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 座位数据
 */
public interface SeatDataController {

    boolean isUserOnSeat(String uid);
}
