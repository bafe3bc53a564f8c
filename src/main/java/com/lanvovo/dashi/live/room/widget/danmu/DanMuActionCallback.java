package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * Told by a danmu road each time it has finished with an item and is free for the next one.
 */
public class DanMuActionCallback {

    /**
     * The road is free again; by default nothing follows.
     */
    public void onAction() {
    }
}
