package com.lanvovo.dashi.live.enums;

/**
 * How a live room is held: a voice room, or a room with the teacher's video.
 */
public enum RoomModeEnum {
    AUDIO,
    VIDEO
}
