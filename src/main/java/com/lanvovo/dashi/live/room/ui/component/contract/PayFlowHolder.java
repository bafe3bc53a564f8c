package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

/**
 * 房间内服务支付（PayComponent 实现）
 */
public interface PayFlowHolder {

    String getTeacherUid();

    String getLiveId();

    String getRoomId();

    void startPay(IMServerCardModel serverCard, OrderSourceEnum orderSource);
}
