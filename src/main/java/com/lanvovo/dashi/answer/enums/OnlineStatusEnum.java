package com.lanvovo.dashi.answer.enums;

/**
 * Online state of a teacher (is_online).
 */
public enum OnlineStatusEnum {
    OFFLINE(0),
    ONLINE(1);

    private final int code;

    OnlineStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static boolean isOnline(int code) {
        return ONLINE.code == code;
    }
}
