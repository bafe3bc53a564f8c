package com.lanvovo.dashi.live.room.ui.component.freegift;

/**
 * 免费礼物：看满一段时间后出现
 */
public interface IFreeGiftHelper {

    void start();

    void stop();
}
