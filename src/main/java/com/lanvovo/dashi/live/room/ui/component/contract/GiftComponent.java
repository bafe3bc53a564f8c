package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 礼物
 */
public interface GiftComponent {

    void showFreeGiftGuide();
}
