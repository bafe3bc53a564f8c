package com.lanvovo.dashi.live.room.widget.bottombar;

/**
 * What a bottom state is told when the bar's readiness changes: whether the bar can take input yet.
 */
public class BottomBarStatus {

    private final boolean ready;

    public BottomBarStatus(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
