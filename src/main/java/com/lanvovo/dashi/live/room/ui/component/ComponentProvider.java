package com.lanvovo.dashi.live.room.ui.component;

import com.lanvovo.dashi.live.room.ui.component.impl.ViewComponent;
import com.lanvovo.dashi.reward.drawer.RewardInjotDrawerHelper;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * What the room's pop-up chain (SeatUpDialogHandler) reads from the room: the current user's seat,
 * the view component (free voice time, consult card, host avatar), the room to resume after a
 * pop-up, the gift panel and the ingot reward drawer.
 */
public interface ComponentProvider {

    SeatState getSeatState();

    ViewComponent getViewComponent();

    ResumableComponent getRoomComponent();

    LiveRoom getLiveRoom();

    RewardInjotDrawerHelper getRewardInjotDrawerHelper();

    /**
     * 当前用户的上麦状态
     */
    interface SeatState {
        boolean isInSeat();

        /**
         * 申请上麦
         */
        void onSeatUp();
    }

    /**
     * 弹窗关闭后继续房间的提示流程
     */
    interface ResumableComponent {
        void resume();
    }

    interface LiveRoom {
        /**
         * 打开礼物面板
         */
        void openGiftPanel(StatisticsourceModel source, boolean withApplyId, String applyId);
    }
}
