package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 本房主播一侧的状态
 */
public interface RoomHostInfo {

    boolean isMicOff();
}
