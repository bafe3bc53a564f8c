package com.lanvovo.dashi.live.room.ui.component.contract;

import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * 打赏
 */
public interface GiftHelper {

    long getFreeGiftExpireTime();

    void showReward(StatisticsourceModel source, String toUid, String applyId, int tab);
}
