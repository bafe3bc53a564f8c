package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;

/**
 * 持有房间各部分的组件宿主（EmptyRoomComponent 是它的空实现）
 */
public interface RoomComponentHost extends RoomComponent {

    RoomStatusHolder getRoomStatus();

    RoomInfoHolder getRoomInfo();

    RoomChatHolder getRoomChat();

    SeatUpRequest getSeatUp();

    CallbackHolder getCallbackHolder();

    TeacherChatHolder getTeacherChat();

    PayFlowHolder getPayFlow();

    RoomQuestionModelHolder getRoomQuestion();

    KickOutRequest getKickOut();

    RoomEventBus getRoomEvents();

    PkTargetHolder getPkTarget();

    RewardDrawer getRewardDrawer();

    TarotSelectedHolder getTarotSelected();

    <T extends RoomComponent> T findComponentByType(Class<T> clz);

    ServerRecommendHolder getServerRecommend();

    void onReset();

    NewcomerGuideHolder getNewcomerGuide();

    UpsitWindowHolder getUpsitWindow();

    UserOperationContract getUserOperation();

    AnnounceComponent getAnnounce();

    AnimComponent getAnimComponent();
}
