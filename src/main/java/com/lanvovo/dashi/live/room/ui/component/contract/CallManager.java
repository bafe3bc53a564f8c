package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 通话
 */
public interface CallManager {

    void release();

    void hangUp();
}
