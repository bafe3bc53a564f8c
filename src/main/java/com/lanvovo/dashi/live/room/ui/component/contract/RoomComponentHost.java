package com.lanvovo.dashi.live.room.ui.component.contract;

import android.content.Intent;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;

/**
 * 持有房间各部分的组件宿主（EmptyRoomComponent 是它的空实现）。它像组件一样按 tag 管理子组件，
 * 但它的 getRoomInfo 给出房间信息持有者，所以不是 RoomComponent 本身。
 */
public interface RoomComponentHost {

    RoomComponent findComponent(String tag);

    void dispatchVisibilityChanged(boolean isVisible);

    void addComponent(RoomComponent component);

    String getTag();

    void removeComponent(RoomComponent component);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onBackPressed();

    RoomStatusHolder getRoomStatus();

    RoomInfoHolder getRoomInfo();

    RoomChatHolder getRoomChat();

    SeatUpRequest getSeatUp();

    CallbackHolder getCallbackHolder();

    TeacherChatHolder getTeacherChat();

    PayFlowHolder getPayFlow();

    RoomQuestionModelHolder getRoomQuestion();

    RoomRequestHolder getRequestHolder();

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
