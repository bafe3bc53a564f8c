package com.lanvovo.dashi.websocket.type;

/**
 * The msg_type of a sendMsg frame's data.
 */
public enum MsgType {
    TEXT(1),
    IMAGE(2),
    VOICE(3),
    REWARD(5),
    RECOMMEND_SERVER(6),
    PAY_SERVER(7),
    TEACHER_INTRODUCTION(8),
    CALL_RESULT(9),
    COUPON(10),
    RECOMMEND_GOODS(11),
    WARN_TIP(12),
    REPORT_CARD(13),
    DELAY_TIME(14);

    private final int code;

    MsgType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
