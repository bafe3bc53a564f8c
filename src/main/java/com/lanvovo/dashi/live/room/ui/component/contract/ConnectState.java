package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 连线状态
 */
public interface ConnectState {

    boolean isConnecting();

    void refresh();
}
