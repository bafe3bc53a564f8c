package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

/**
 * 申请上座（ApplyForSeatComponent 实现）
 */
public interface ApplyForSeatContract {

    boolean hasSeatUser();

    boolean isCurrentUserOnSeat();

    void onApplyClick(String issue);

    void onApplySeatRetry(ApplySeatModel seatModel);

    void showApplyQueueDialog(ApplySeatModel model, boolean isShowEditButton);

    void performApplyClick();

    boolean isPaidSeatUser();

    boolean isApplyEnabled();

    String getFirstSeatUid();

    void updateRoomInfo(RoomInformationModel model);

    void applyCallWithReward(IMUserRewardCoinModel rewardInfo);

    void setApplyEnabled(boolean enabled);
}
