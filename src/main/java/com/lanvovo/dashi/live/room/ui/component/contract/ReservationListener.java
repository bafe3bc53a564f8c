package com.lanvovo.dashi.live.room.ui.component.contract;


/**
 * 预约弹幕与推荐服务（AnimComponent 实现）
 */
public interface ReservationListener {

    void requestServerRecommend();
}
