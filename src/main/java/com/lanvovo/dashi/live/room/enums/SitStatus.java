package com.lanvovo.dashi.live.room.enums;

/**
 * 用户在直播间的座位状态（接口的 sit_status）：0 未上座，1 已上座，2 排麦（申请中）
 */
public final class SitStatus {

    public static final int NONE = 0;
    public static final int SEAT_UP = 1;
    public static final int SEAT_QUEUE = 2;

    private SitStatus() {
    }

    public static boolean isSeatUp(int status) {
        return status == SEAT_UP;
    }

    public static boolean isInSeatQueue(int status) {
        return status == SEAT_QUEUE;
    }
}
