package com.lanvovo.dashi.reward.drawer;

import com.lanvovo.dashi.live.room.ui.component.contract.GiftHelper;

/**
 * The room's ingot reward drawer, with the expiry of the free gift (consult card) the user holds.
 */
public class RewardInjotDrawerHelper {

    private final RewardDrawer drawer;

    private final GiftHelper giftHelper;

    public RewardInjotDrawerHelper(RewardDrawer drawer, GiftHelper giftHelper) {
        this.drawer = drawer;
        this.giftHelper = giftHelper;
    }

    public void showDrawer() {
        if (drawer != null) {
            drawer.show();
        }
    }

    /**
     * 免费礼物（咨询卡）的过期时间，单位秒；没有时为 0
     */
    public long expireTime() {
        return giftHelper == null ? 0L : giftHelper.getFreeGiftExpireTime();
    }
}
