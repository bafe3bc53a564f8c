package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

/**
 * 直播间里打赏抽屉一侧的房间回调：欢乐豆变化、抽屉事件、连麦礼物的过期时间
 */
public interface LiveRoomComponent extends RoomComponentCallback {

    void onRewardCoinChanged(IMUserRewardCoinModel coinModel);

    void onDrawerEvent(String event, IMUserRewardCoinModel model);

    long getApplyCallExpiredAt();
}
