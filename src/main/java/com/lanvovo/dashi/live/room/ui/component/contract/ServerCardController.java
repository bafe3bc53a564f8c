package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

/**
 * 服务卡片
 */
public interface ServerCardController {

    void showServerCard(IMServerCardModel card, OrderSourceEnum source);
}
