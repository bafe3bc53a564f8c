package com.lanvovo.dashi.live.room.util;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import java.util.HashMap;

/**
 * 直播间打点：打赏成功时按来源记一次事件，带上直播间与打赏数额
 */
public class StatisticsHelper {

    /**
     * @param rewardHelper 发起打赏的房间打赏入口（记录事件时不需要读它）
     */
    public void recordRewardEvent(Object rewardHelper, StatisticsourceModel source, IMRoomInfoModel roomInfo, Integer amount) {
        if (source == null) {
            return;
        }
        HashMap<String, String> params = EventTracker.createParams(3);
        if (roomInfo != null) {
            params.put("lid", roomInfo.getId());
            params.put("live_id", roomInfo.getLiveId());
        }
        params.put("amount", String.valueOf(amount));
        EventTracker.onEvent(source.getSource(), source.getSourcecn(), params);
    }
}
