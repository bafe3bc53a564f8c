package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

/**
 * 服务卡片
 */
public interface ServerCardController extends RoomComponent {

    void showServerCard(IMServerCardModel card, OrderSourceEnum source);
}
