package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * 上座一侧的组件取用处（宿主提供）：提示、房间管理、黑名单、直播信息、麦序、座位区、打赏、塔罗
 */
public interface RoomProvider {

    interface SeatApplyComponent {
        /**
         * Closes the seat apply dialog when one is open.
         */
        void dismissDialog();
    }

    interface LiveInfoComponent {
        LiveTypeEnum getLiveType();
    }

    interface SeatQueueActions {
        Observable<HttpModel> quitQueue(String nickname, String avatar, String applyId);
    }

    interface SeatViewComponent {
        boolean isSeatViewEnabled();
    }

    interface RewardComponent {
        void trackReward(StatisticsourceModel model, IMUserRewardCoinModel rewardInfo);
    }

    interface TarotComponent {
        void applyTarotSeat(String source, String issue, ApplySeatModel seatModel, ApplyDoneCallback callback);
    }

    RoomToast getRoomToast();

    SeatApplyComponent getSeatApplyComponent();

    RoomManager getRoomManager();

    LiveInfoComponent getLiveInfoComponent();

    SeatQueueActions getSeatQueueComponent();

    RoomBlackList getBlackList();

    SeatViewComponent getSeatViewComponent();

    RewardComponent getRewardComponent();

    TarotComponent getTarotComponent();
}
