package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

/**
 * 服务下单
 */
public interface OrderManager {

    void createServiceOrder(IMServerCardModel card, OrderSourceEnum source);
}
