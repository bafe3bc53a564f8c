package com.lanvovo.dashi.live.room.enums;

/**
 * The mic of a seated user: closed, or open and playing.
 */
public enum SeatUpMicStatusEnum {
    CLOSE_MIC,
    PLAYING
}
