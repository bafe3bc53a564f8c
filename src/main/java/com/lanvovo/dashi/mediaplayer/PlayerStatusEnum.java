package com.lanvovo.dashi.mediaplayer;

/**
 * The state a MediaPlayer is in, as DefaultMediaPlayer mirrors it (MediaPlayer has no state getter).
 */
public enum PlayerStatusEnum {
    IDLE,
    INITIALIZED,
    STARTED,
    PAUSED,
    STOPPED,
    COMPLETED
}
