package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * A room layer (danmu road, notice, pop layout) that can be put back to its empty state, e.g. when
 * the room changes.
 */
public interface Resettable {

    void reset();
}
