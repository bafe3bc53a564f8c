package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 麦克风状态
 */
public interface MicComponent {

    boolean isMicOn();
}
