package com.lanvovo.dashi.live.room.ui.component.contract;

import androidx.fragment.app.FragmentActivity;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * 直播间 IM（ImComponent 实现）
 */
public interface LiveRoomImCallback {

    void showUserReward(IMUserRewardModel model);

    void onUserRoleReady(UserRoleState userRoleState);

    Observable<IMResultModel> joinConversation(IMSendUserModel user, String groupId);

    void showRecommendServer();

    void reconnectIm(String token);

    ObservableSource<Boolean> controlMic(boolean press, String uid);

    ObservableSource<Boolean> controlCamera(boolean open, String uid);

    void addHostTextMessage(String title);

    void addAnnualFeast();

    void sendQuitTip();

    void showFreeConnectTip();

    void sendImage(String filePath);

    void sendFollowCard();

    void sendShareMessage(int popularCount);

    void sendBaziCard(IMBaziCardModel model);

    void onQuestionClick(int position, IMShopCartModel.QuestionModel item);

    void showServerDialog(FragmentActivity context, boolean recommend);

    void sendBaziAnimation();

    void onServerBought(String orderId, IMServerCardModel cardModel);

    void onRewardCoinSent(String orderId, IMUserRewardCoinModel rewardCoinModel);

    void sendRewardCard();

    void sendFollowHostMessage();

    void refreshMessages();

    void onUserInfoChanged(IMSendUserModel sender);

    void pickAndSendImages(boolean takePhoto);

    void reportStatistics(StatisticsourceModel model);

    Observable<Boolean> sendMessage(String groupId, IMSendUserModel sendUser, IIMBaseModel baseModel, IMToUserModel toUsers);

    Observable<Boolean> sendGroupMessage(String groupId, IMSendUserModel sendUser, IIMBaseModel baseModel);

    void onFollowStateChanged(Boolean followed);

    void refreshIm();

    void sendSystemBroadcast(String type, String message);

    void sendApplySeatTip();

    void onEnterWarningAdded();
}
