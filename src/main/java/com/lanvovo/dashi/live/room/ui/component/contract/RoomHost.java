package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoleComponent;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

/**
 * 直播间组件宿主：组件经 BaseRoomComponent.getRoomHost() 拿到它，再取各个控制器。
 * 实现者是 LiveRoomComponents，每个控制器由担当该角色的组件提供。
 */
public interface RoomHost extends com.lanvovo.dashi.live.room.ui.component.ComponentProvider {

    RoomController getRoomController();

    RoomDataStore getRoomDataStore();

    RoomProvider getRoomProvider();

    ComponentManager getComponentManager();

    MicController getMicController();

    ViewController getViewController();

    AnimComponent getAnimComponent();

    RoleComponent getRoleComponent();

    QuestionController getQuestionController();

    TeacherConnController getTeacherConnController();

    ServerCardController getServerCardController();

    EventController getEventController();

    HostPanelController getHostPanelController();

    SeatDataController getSeatDataController();

    GoodsController getGoodsController();

    CallbackHolder getCallbackHolder();

    ServerRecommendHolder getServerRecommend();

    RoomNavigator getRoomNavigator();

    RoomDataHolder getRoomDataHolder();

    LoadingDialog getLoadingDialog();

    RewardDrawer getRewardDrawer();

    MicComponent getMicComponent();

    SeatComponent getSeatComponent();

    NoticeComponent getNoticeComponent();

    IMessageComponent getMessageComponent();

    IFollowComponent getFollowComponent();

    GiftComponent getGiftComponent();

    UserRoleManager getUserRoleManager();

    RoomPlayer getRoomPlayer();

    Navigator getNavigator();

    OrderManager getOrderManager();

    RoomSession getRoomSession();

    MessageSender getMessageSender();

    RoomMediaController mediaController();

    SeatApi seatApi();

    RoomActions roomActions();

    ConnectState connectState();

    UserChecker userChecker();

    ShareActivityInfo shareActivityInfo();

    CallManager callManager();

    QuestionHolder questionHolder();

    GiftHelper giftHelper();

    ExpenseTracker trackExpenseGoClick();
}
