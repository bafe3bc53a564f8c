package com.lanvovo.dashi.livestream.options;

/**
 * Options an audio room engine joins a room with; each engine takes its own kind.
 */
public interface JoinRoomOptions {

    String getRoomId();
}
