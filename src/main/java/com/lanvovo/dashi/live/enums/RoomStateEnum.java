package com.lanvovo.dashi.live.enums;

/**
 * 直播间状态：未进入、直播中、已结束
 */
public enum RoomStateEnum {
    IDLE,
    LIVING,
    OVER
}
