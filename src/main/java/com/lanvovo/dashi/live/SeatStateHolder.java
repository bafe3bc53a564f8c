package com.lanvovo.dashi.live;

/**
 * 当前用户所在座位的 id：上座时记下，下座或被移出座位后清空
 */
public final class SeatStateHolder {

    private static volatile String seatId = "";

    private SeatStateHolder() {
    }

    public static String getSeatId() {
        return seatId;
    }

    public static void setSeatId(String id) {
        seatId = id == null ? "" : id;
    }

    public static boolean isSeated() {
        return !seatId.isEmpty();
    }
}
