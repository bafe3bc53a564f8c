package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMBaziAnimationModel;
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel;
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMControlCameraModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMGroupJoinSuccessModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMMoneyNotEnoughModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMPauseLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbFrameUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRestoreLiveModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMToastMsgModel;
import com.lanvovo.dashi.livestream.model.IMUserBuyServerModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserPbModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * 直播间 IM 消息按类型分发到的处理者（ImComponent 收到群消息后逐类调用）
 */
public interface ImMessageHandler {

    void onPbTimeUpdated(IMPbTimeUpdateModel timeUpdateModel);

    void onPbStateUpdated(IMPbStateUpdateModel stateUpdateModel);

    void onUserPbUpdated(IMUserPbModel userPbModel);

    void onUnreadCountChanged(int num);

    void onMoneyNotEnough(IMMoneyNotEnoughModel msgInfo);

    void onControlCamera(IMControlCameraModel model);

    void onToastMsg(IMToastMsgModel msgInfo);

    void onControlMic(IMControlmicModel model);

    void onChannelBroadcast(IMChannalBroadcastModel msgInfo);

    void onInviteSit(IMInviteSitModel msgInfo);

    void onOutSit(IMOutSitModel msgInfo);

    void onSeatList(IMSeatListModel msgInfo);

    void onBaziAnimation(IMBaziAnimationModel msgInfo);

    void onEnterTip(IMEnterTipModel msgInfo);

    void onKickOut(IMKickOutModel msgInfo);

    void onPauseLive(IMPauseLiveModel msgInfo);

    void onStatistics(StatisticsourceModel model);

    void onCallTipsPop(IMCallTipsPopModel model);

    void onAlertMsg(IMAlertMsgModel model);

    void onUserCoin(IMUserCoinModel model);

    void onOverLive(IMOverLiveModel model);

    void onRestoreLive(IMRestoreLiveModel msgInfo);

    void onRewardList(IMRewardListModel msgInfo);

    void onServerCard(IMServerCardModel msgInfo);

    void onFollowCardClick();

    void onServiceReservation(IMServiceReservationModel msgInfo);

    void onUserRewardCoin(IMUserRewardCoinModel msgInfo);

    void onUserBuyServer(IMUserBuyServerModel msgInfo);

    void onUserReward(IMUserRewardModel msgInfo);

    void onRoomInfo(IMRoomInfoModel msgInfo);

    void onGroupJoinSuccess(IMGroupJoinSuccessModel msgInfo);

    void onQuitTip(IMSendUserModel sendUser, String groupId);

    void onPbFrameUpdate(IMPbFrameUpdateModel msgInfo);

    void onShopCart(IMShopCartModel msgInfo);

    void onPopularity(IMRoomPopularityModel msgInfo);

    void onPaidConnect(IMPaidConnectModel msgInfo);

    void onFreeConnect(IMFreeConnectModel msgInfo);
}
