package com.lanvovo.dashi.live.room;

/**
 * 直播间的状态：未进入、已进入、已离开
 */
public enum RoomState {
    IDLE,
    ACTIVE,
    LEFT
}
