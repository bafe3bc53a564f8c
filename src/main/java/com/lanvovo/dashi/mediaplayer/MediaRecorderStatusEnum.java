package com.lanvovo.dashi.mediaplayer;

/**
 * 录音器状态, as MediaRecorderImpl dispatches it.
 */
public enum MediaRecorderStatusEnum {
    PREPARED,
    RECORDING,
    FINISH
}
