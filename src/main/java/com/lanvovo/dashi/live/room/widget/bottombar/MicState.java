package com.lanvovo.dashi.live.room.widget.bottombar;

/**
 * The microphone's state as the bar's mic button shows it.
 */
public enum MicState {
    /** 麦克风打开 */
    OPEN,
    /** 麦克风关闭 */
    CLOSED,
    /** 没有上麦，不能使用麦克风 */
    DISABLED;

    public boolean isMicEnabled() {
        return this == OPEN;
    }

    public boolean isEnabled() {
        return this != DISABLED;
    }
}
