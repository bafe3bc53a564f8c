/*
 * Callbacks that a room screen or component implements to hear about room, login, live-stream and
 * IM events. Implementations are registered in LiveRoomDataStore's map under a class key and are
 * invoked on the main thread through listenerInvoke. Methods with default bodies do nothing unless
 * overridden, so implementers must write only the abstract ones.
 */
package com.lanvovo.dashi.live.room;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;

import java.util.List;

/**
 * The listener registered under LiveRoomComponents.class is the one that
 * removeComponentDataStoreListener keeps.
 */
public interface LiveRoomListener {

    void onRoomInfoUpdated(RoomInformationModel model);

    void onApplyCallCursorChanged(ApplyCallCursorModel model);

    void onLoginStateChanged(LoginStateModel model);

    void onLoginStateRefreshed(LoginStateModel model);

    void onRoomReady();

    void onRoomModeChanged(RoomModeEnum mode);

    void onLiveStatusChanged(LiveStatusEnum mode);

    void onHandsUpChanged(Boolean is);

    void onSpeakingChanged(Boolean is);

    void onCountChanged(Integer count);

    void onTimeChanged(Long time);

    void onSeatCountChanged(Integer count);

    void onMessageReceived(String msg);

    void onUserSent(IMSendUserModel model);

    void onPbStateUpdated(IMPbStateUpdateModel model);

    void onTimestampChanged(Long timestamp);

    void onPopularityUpdated(IMRoomPopularityModel model);

    void onRewardListUpdated(IMRewardListModel model);

    void onRewardCoinsUpdated(List<IMUserRewardCoinModel> model);

    void onLiveOver(IMOverLiveModel model);

    void onControlMic(IMControlmicModel model);

    void onConnectionChanged(boolean connected);

    void onRoomClosed();

    void onRoomDestroyed();

    void onPbTimeUpdated(IMPbTimeUpdateModel model);

    /**
     * In UserRoleState the enabled flag alone decides isAdmin, isManager and isOrdinaryAllowed,
     * and isInBlackList mirrors kickedOut.
     */
    void onUserRoleChanged(UserRoleState state);

    void onComponentEvent(LiveRoomComponents event);

    /**
     * 免费咨询卡已使用
     */
    default void onConsultCardUsed() {
    }

    /**
     * 是否有奶酪礼物
     */
    default void onHasCheeseGiftChanged(boolean hasCheese) {
    }

    /**
     * 直播间是否有推荐商品
     */
    default void onHasRecommendGoodsChanged(boolean hasRecommendGoods) {
    }

    /**
     * The user's reward coins changed.
     */
    default void onRewardCoinChanged(IMUserRewardCoinModel model) {
    }

    /**
     * The room page came on screen.
     */
    default void onPageShown() {
    }
}
