package com.lanvovo.dashi.mediaplayer;

/**
 * 音频播放状态, reported through MediaPlayerListener.OnPlayStatusUpdateListener.
 */
public enum MediaPlayStatusEnum {
    PREPARED,
    PLAYING,
    PAUSE,
    STOPPED,
    COMPLETION
}
