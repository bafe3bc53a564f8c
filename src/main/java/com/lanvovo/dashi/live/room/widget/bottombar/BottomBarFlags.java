package com.lanvovo.dashi.live.room.widget.bottombar;

/**
 * Plain holder for two flags. Both start false until they are set.
 */
public class BottomBarFlags {

    private boolean visible;
    private boolean ready;


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isReady() {
        return ready;
    }
}
