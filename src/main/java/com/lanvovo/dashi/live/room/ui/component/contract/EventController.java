package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.*;

/**
 * 活动：频道广播、年度活动、集卡
 */
public interface EventController {

    void showBroadcast(IMChannalBroadcastModel model);

    void onAnnual(IMAnnualModel model);

    void onAnnualFestival(IMAnnualFestivalModel model);

    void sendCollectCard(String link, String cardName);
}
