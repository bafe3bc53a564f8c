package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

/**
 * 推荐服务卡片
 */
public interface ServerRecommendHolder {

    void refreshServerCard(IMServerCardModel card);

    void setServerCard(IMServerCardModel card);
}
