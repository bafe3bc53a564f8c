/*
 * Keeps one process-wide container for the live room's UI components, kept in a map keyed by
 * class, and acts as the room host that other code asks for controllers, helpers and dialogs. init
 * stores the fragment, activity, lifecycle owner and root view, makes a new map, applies the room
 * info to the shared view model, then registers the primary and then the secondary components.
 * getComponent makes a missing component by reflection on first request. Most contract getters
 * scan the registered components for one that implements the contract, so they return null before
 * init, after clearComponents, or when nothing matches. The reward helper is built lazily once per
 * init and serves as both reward drawer and gift helper.
 */
package com.lanvovo.dashi.live.room.ui.component.base;


import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.BottomBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.CurrentQuestionComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.DebugComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.PKComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.PayComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoleComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomStateComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomTipComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.SeatQueueComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ToolBoxComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.TopBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.UserOperationComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ViewComponent;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomHelperImpl;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RoomHelper;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

import com.lanvovo.dashi.live.room.ui.component.contract.CallManager;
import com.lanvovo.dashi.live.room.ui.component.contract.CallbackHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.ConnectState;
import com.lanvovo.dashi.live.room.ui.component.contract.EventController;
import com.lanvovo.dashi.live.room.ui.component.contract.ExpenseTracker;
import com.lanvovo.dashi.live.room.ui.component.contract.GiftComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.GiftHelper;
import com.lanvovo.dashi.live.room.ui.component.contract.GoodsController;
import com.lanvovo.dashi.live.room.ui.component.contract.HostPanelController;
import com.lanvovo.dashi.live.room.ui.component.contract.IFollowComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.IMessageComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.MessageSender;
import com.lanvovo.dashi.live.room.ui.component.contract.MicComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.MicController;
import com.lanvovo.dashi.live.room.ui.component.contract.Navigator;
import com.lanvovo.dashi.live.room.ui.component.contract.NoticeComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.OrderManager;
import com.lanvovo.dashi.live.room.ui.component.contract.QuestionController;
import com.lanvovo.dashi.live.room.ui.component.contract.QuestionHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomActions;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomDataStore;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomProvider;
import com.lanvovo.dashi.live.room.ui.component.contract.ComponentManager;
import com.lanvovo.dashi.live.room.ui.component.contract.ToolActions;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomDataHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomDrawer;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHost;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomMediaController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomNavigator;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomPlayer;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomSession;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatApi;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatDataController;
import com.lanvovo.dashi.live.room.ui.component.contract.ServerCardController;
import com.lanvovo.dashi.live.room.ui.component.contract.ServerRecommendHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.ShareActivityInfo;
import com.lanvovo.dashi.live.room.ui.component.contract.TeacherConnController;
import com.lanvovo.dashi.live.room.ui.component.contract.UserChecker;
import com.lanvovo.dashi.live.room.ui.component.contract.UserRoleManager;
import com.lanvovo.dashi.live.room.ui.component.contract.ViewController;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 直播间组件容器类
 */
public class LiveRoomComponents extends ComponentContainer
        implements RoomComponentCallback, RoomHost, RoomDrawer {
    /**
     * 当前的 Fragment
     */
    private Fragment fragment;

    /**
     * 直播间 FragmentActivity 对象
     */
    private FragmentActivity activity;

    /**
     * 直播间 View 的根 View
     */
    private View view;

    /**
     * Fragment LifecycleOwner
     */
    private LifecycleOwner owner;

    /**
     * 直播间中所有的直接子 Components
     */
    private Map<Class<?>, BaseRoomComponent> components2;

    /**
     * Built by getHelper on first use and set back to null by clearComponents, so each init gets a
     * helper tied to the current root view and fragment.
     */
    private RoomHelperImpl helper;

    /**
     * Cached by getLoadingDialog and rebuilt when its context is not the current getContext();
     * cleared by clearComponents.
     */
    private LoadingDialog loadingDialog;

    /**
     * 单例持有类
     */
    private static final class Holder {
        /**
         * The instance is made when Holder is first touched, which is the first getInstance call;
         * JVM class initialization makes this happen once, even with concurrent callers.
         */
        private static final LiveRoomComponents INSTANCE = new LiveRoomComponents();
    }

    public static LiveRoomComponents getInstance() {
        // Every caller shares this one instance, so whatever init sets stays in place until
        // clearComponents runs.
        return Holder.INSTANCE;
    }

    private LiveRoomComponents() {
        // Runs only once, when the singleton is created, not on each init, so the data store
        // listener stays registered across every init and clearComponents cycle.
        getRoomModel().setLiveRoomDataStoreListener(getClass(),this);
    }

    /**
     * 注册二级组件
     */
    private void registerSecondaryComponents() {
        // Called by init after the primary components. Because registerComponent keeps the first
        // entry for a class, a component that getComponent already created on demand is not
        // replaced here.
        registerComponent(TopBarComponent.class, new TopBarComponent());
        registerComponent(CurrentQuestionComponent.class, new CurrentQuestionComponent());
        registerComponent(ToolBoxComponent.class, new ToolBoxComponent());
        registerComponent(ApplyForSeatComponent.class, new ApplyForSeatComponent());
        registerComponent(AnnualComponent.class, new AnnualComponent());
        registerComponent(PKComponent.class, new PKComponent());
    }

    /**
     * 处理免费咨询卡使用消息
     *
     * @param cmd 消息信息
     */
    private void onConsultCardCommand(String cmd) {
        // Only the command "66" is handled and every other command is ignored; the room info is
        // marked as having used the free consult card before the view model shares that use.
        if (cmd.equals("66")) {
            getImRoomInfo().setConsumeFreeConsultCard(true);
            getRoomViewModel().shareConsultCardUse();
        }
    }

    /**
     * 注册一个 Component
     *
     * @param clazz     Component 的类名
     * @param component Component
     */
    private void registerComponent(Class<?> clazz, BaseRoomComponent component) {
        // The first registration for a class wins: a later instance for the same key is dropped
        // and never reaches addComponent, so the container never holds two components under one
        // key. Needs the map that init creates.
        if (components2.get(clazz) == null) {
            components2.put(clazz, component);
            addComponent(component);
        }
    }

    /**
     * 检查返回需要的 Component 对象,如果没有创建一个新的
     *
     * @param clazz 反射的 Component Type
     * @return 返回需要的 Component
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseRoomComponent> T getComponent(Class<T> clazz) {
        // The map is null before init and after clearComponents, so every typed getter returns
        // null then and callers must check for it.
        if (components2 == null) {
            return null;
        }
        // Components missing from the map are created on demand through their no-arg constructor
        // and registered. For example, AnimComponent, PayComponent and DebugComponent are in
        // neither registration list, so the first getAnimComponent call creates one. If reflection
        // throws either caught exception, the trace is printed and the lookup below returns null.
        if (components2.get(clazz) == null) {
            try {
                T instance = clazz.newInstance();
                registerComponent(clazz, instance);
                return instance;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        // The unchecked cast holds because every registration shown here stores an instance of its
        // own key class.
        return (T) components2.get(clazz);
    }

    /**
     * 注册初级组件
     */
    private void registerPrimaryComponents() {
        // Registered by init right after applyRoomInfo, in this order, which sets the order in
        // which they are added to the container.
        registerComponent(ViewComponent.class, new ViewComponent());
        registerComponent(RoleComponent.class, new RoleComponent());
        registerComponent(BottomBarComponent.class, new BottomBarComponent());
        registerComponent(SeatQueueComponent.class, new SeatQueueComponent());
        registerComponent(ImComponent.class, new ImComponent());
        registerComponent(LiveCoreComponent.class, new LiveCoreComponent());
        registerComponent(RoomTipComponent.class, new RoomTipComponent());
    }

    /**
     * 应用直播间信息数据
     *
     * @param info 直播间信息数据
     */
    private void applyRoomInfo(IMRoomInfoModel info) {
        // Reuses the current RoomInformationModel when there is one; otherwise it wraps the info
        // in a new model built with two nulls. The video and camera flags are copied into the room
        // model before the view model gets the information. info must not be null.
        RoomInformationModel roomInformationModel = getRoomInformation();
        if (roomInformationModel == null) {
            roomInformationModel = new RoomInformationModel(null, null);
        }
        getRoomModel().setVideoLive(info.isVideoLive());
        getRoomModel().setEnableCamera(info.isEnableCamera());
        roomInformationModel.setRoomInfo(info);
        getRoomViewModel()
                .setRoomInformation(roomInformationModel);
        // Reads the lifecycle owner and activity, which is why init assigns those fields before it
        // calls applyRoomInfo.
        getRoomViewModel().checkHasRecommendGoods(info.getId(), getLifecycleOwner(), activity);
    }

    /**
     * 获得 RoomHelper 接口对象
     *
     * @return RoomHelper接口对象
     */
    public RoomHelper getHelper() {

        // Built only once per init. The gift panel uses a single tab when the app config asks for
        // it or when the backpack flag is anything other than 1. For example, flag 0 gives a
        // single tab and flag 1 defers to the config. Coin updates and commands are routed back to
        // this container.
        if (helper == null) {
            ConfigOption option = new ConfigOption();
            option .setGiftSingleTab(AppConfig.getInstance().isGiftSingleTab() || getImRoomInfo().getIsShowBackpack() != 1)
            .setNeedPb(true)
            .setNeedFreeConntect(true);
            helper = new RoomHelperImpl(
                    getRootView(),
                    option,
                    this,
                    getFragment(),
                    this::onUserRewardCoinUpdate);
            helper.setCommandListener(this::onConsultCardCommand);
            helper.setLiveInfo("", "", "");
        }
        // Runs on every call, not only at creation, so host uid, room id and live id follow the
        // current room info. When host info is null, the values set earlier stay as they are.
        IMSendUserModel hostInfo = getImRoomInfo().getHostInfo();
        if (hostInfo != null) {
            helper.setLiveInfo(hostInfo.getUid(), getImRoomInfo().getId(), getImRoomInfo().getLiveId());
        }
        return helper;
    }

    /**
     * Like the other typed getters, this goes through getComponent, so it may create the component
     * on first use and returns null before init.
     */
    public ViewComponent getViewComponent() {
        return getComponent(ViewComponent.class);
    }

    public RoleComponent getRoleComponent() {
        return getComponent(RoleComponent.class);
    }

    /**
     * A null state and a relogin are both ignored; only a fresh successful login reaches the anim
     * component, which getAnimComponent creates if it does not exist yet.
     */
    @Override
    public void onLoginStateChanged(LoginStateModel state) {
        if (state == null) {
            return;
        }
        if (state.isRelogin()) {
            return;
        }

        if (state.isLoginSuccess()) {
            getAnimComponent().onLoginSuccess();
        }
    }

    public PayComponent getPayComponent() {
        return getComponent(PayComponent.class);
    }

    public UserOperationComponent getUserOperationComponent() {
        return getComponent(UserOperationComponent.class);
    }

    public LiveCoreComponent getLiveCoreComponent() {
        return getComponent(LiveCoreComponent.class);
    }

    public SeatQueueComponent getSeatQueueComponent() {
        return getComponent(SeatQueueComponent.class);
    }

    public RoomTipComponent getRoomTipComponent() {
        return getComponent(RoomTipComponent.class);
    }

    public RoomStateComponent getRoomStateComponent() {
        return getComponent(RoomStateComponent.class);
    }

    public CurrentQuestionComponent getCurrentQuestionComponent() {
        return getComponent(CurrentQuestionComponent.class);
    }

    public ImComponent getImComponent() {
        return getComponent(ImComponent.class);
    }

    public BottomBarComponent getBottomBarComponent() {
        return getComponent(BottomBarComponent.class);
    }

    public TopBarComponent getTopBarComponent() {
        return getComponent(TopBarComponent.class);
    }

    /**
     * Fields are assigned before applyRoomInfo because it reads the activity and lifecycle owner.
     * Components are registered only after the room info is in the view model.
     */
    public void init(Fragment fragment, FragmentActivity activity, LifecycleOwner owner, View rootView, IMRoomInfoModel info) {
        this.fragment = fragment;
        this.activity = activity;
        this.owner = owner;
        this.view = rootView;
        // A new map on each init, so components from a map replaced here are no longer found by
        // any getter.
        components2 = new ConcurrentHashMap<>(16);
        applyRoomInfo(info);
        registerPrimaryComponents();
        registerSecondaryComponents();
    }

    /**
     * Detaches every registered component from the parent container and empties the map, then
     * drops all Android references. After this, getComponent and the contract getters return null
     * until init runs again.
     */
    public void clearComponents() {
        if (components2 != null) {
            Iterator<Map.Entry<Class<?>, BaseRoomComponent>> iterator = components2.entrySet().iterator();
            while (iterator.hasNext()) {
                // Calls the parent's removeComponent directly, because this class's override would
                // scan the map for the key while this loop removes the entry itself through the
                // iterator.
                super.removeComponent(iterator.next().getValue());
                iterator.remove();
            }
        }
        components2 = null;
        helper = null;
        fragment = null;
        activity = null;
        owner = null;
        view = null;
        loadingDialog = null;
    }

    public ToolBoxComponent getToolBoxComponent() {
        return getComponent(ToolBoxComponent.class);
    }

    public AnnualComponent getAnnualComponent() {
        return getComponent(AnnualComponent.class);
    }

    /**
     * Not reset by clearComponents, so the same presenter is returned across later init cycles.
     */
    private com.lanvovo.dashi.live.room.RedRainPresenter redRainPresenter;

    /**
     * The room's red-packet rain, made on first use.
     */
    public com.lanvovo.dashi.live.room.RedRainPresenter getRedRainPresenter() {
        if (redRainPresenter == null) {
            redRainPresenter = new com.lanvovo.dashi.live.room.RedRainPresenter(this);
        }
        return redRainPresenter;
    }

    public ApplyForSeatComponent getApplyForSeatComponent() {
        return getComponent(ApplyForSeatComponent.class);
    }

    public PKComponent getPKComponent() {
        return getComponent(PKComponent.class);
    }

    public AnimComponent getAnimComponent() {
        return getComponent(AnimComponent.class);
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformation) {
        if (roomInformation == null) {
            return;
        }
        IMRoomInfoModel info = roomInformation.getRoomInfo();
        if (info == null) {
            return;
        }
        if (info.isKickOut() && !isRoomOpen()) {
            getRoomTipComponent().showKickOutTip();
            return;
        }
        getRoomStateComponent().refreshRoomState();
    }

    public DebugComponent getDebugComponent() {
        return getComponent(DebugComponent.class);
    }

    /**
     * 欢乐豆更新
     */
    private void onUserRewardCoinUpdate(IMUserRewardCoinModel userRewardCoinModel) {
        // This is the coin callback that getHelper hands to RoomHelperImpl. It refreshes the
        // bottom bar's coin display before passing the new model to the apply-for-seat component.
        getBottomBarComponent().refreshRewardCoin();
        getApplyForSeatComponent().updateRewardCoin(userRewardCoinModel);
    }

    /**
     * 宿主的各个控制器：返回已注册组件中实现该控制器接口的那一个，没有时为 null，调用方需判空
     */
    private <T> T findController(Class<T> type) {
        // Unlike getComponent, this never creates a component, so a contract implemented only by a
        // component not yet created gives null. With more than one match, the result depends on
        // the map's iteration order, which ConcurrentHashMap does not tie to registration order.
        if (components2 == null) {
            return null;
        }
        for (BaseRoomComponent component : components2.values()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }

    /**
     * These field initializers run while the singleton is built, before the constructor body, and
     * are never replaced, so the same data store and host helpers outlive clearComponents and
     * init.
     */
    private final RoomDataStore roomDataStore = new RoomDataStore();

    private final HostRoomProvider roomProvider = new HostRoomProvider(this);

    private final HostComponentManager componentManager = new HostComponentManager(this);

    private final HostToolActions toolActions = new HostToolActions(this);

    public ToolActions getToolActions() {
        return toolActions;
    }

    @Override
    public ComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public RoomProvider getRoomProvider() {
        return roomProvider;
    }

    /**
     * The first registered component of the given type (a contract a component implements).
     */
    public <T> T findComponentOf(Class<T> type) {
        // Same scan as the controller getters below; it returns null before init or when no
        // registered component implements the type.
        return findController(type);
    }

    @Override
    public RoomDataStore getRoomDataStore() {
        return roomDataStore;
    }

    @Override
    public RoomController getRoomController() {
        // Each contract getter from here on is a scan through findController, so a null return
        // means no registered component implements that contract.
        return findController(RoomController.class);
    }

    @Override
    public MicController getMicController() {
        return findController(MicController.class);
    }

    @Override
    public ViewController getViewController() {
        return findController(ViewController.class);
    }

    @Override
    public QuestionController getQuestionController() {
        return findController(QuestionController.class);
    }

    @Override
    public TeacherConnController getTeacherConnController() {
        return findController(TeacherConnController.class);
    }

    @Override
    public ServerCardController getServerCardController() {
        return findController(ServerCardController.class);
    }

    @Override
    public EventController getEventController() {
        return findController(EventController.class);
    }

    @Override
    public HostPanelController getHostPanelController() {
        return findController(HostPanelController.class);
    }

    @Override
    public SeatDataController getSeatDataController() {
        return findController(SeatDataController.class);
    }

    @Override
    public GoodsController getGoodsController() {
        return findController(GoodsController.class);
    }

    /**
     * IM 群检查即 IM 登录并加群，支付完成即服务购买消息，两者都由 IM 组件完成
     */
    @Override
    public CallbackHolder getCallbackHolder() {
        // getImComponent creates the IM component if it is missing, so null comes back only before
        // init or if creation fails. A new holder is made on each call and keeps this component,
        // so a holder kept past clearComponents still forwards to the old component.
        final ImComponent imComponent = getImComponent();
        if (imComponent == null) {
            return null;
        }
        return new CallbackHolder() {
            @Override
            public Observable<IMResultModel> checkImGroup(IMSendUserModel user, String imGroupId) {
                return imComponent.joinConversation(user, imGroupId);
            }

            @Override
            public void onPayFinished(String orderId, IMServerCardModel card) {
                imComponent.onServerBought(orderId, card);
            }
        };
    }

    @Override
    public ServerRecommendHolder getServerRecommend() {
        return findController(ServerRecommendHolder.class);
    }

    @Override
    public RoomNavigator getRoomNavigator() {
        return findController(RoomNavigator.class);
    }

    @Override
    public RoomDataHolder getRoomDataHolder() {
        // Always the same followHolder instance, with no dependency on init.
        return followHolder;
    }

    /**
     * The host's follow button: allowed while the viewer doesn't follow the host; the top bar's
     * panel shows it (the first status comes while the top bar is still being made).
     */
    private final RoomDataHolder followHolder = new RoomDataHolder() {
        @Override
        public boolean isFollowAllowed() {
            // Allowed unless the state is exactly Boolean.TRUE, so an unknown state counts as
            // allowed. For example, null gives true, FALSE gives true and TRUE gives false.
            return !Boolean.TRUE.equals(getRoomViewModel().getFollowHostState());
        }

        @Override
        public void setFollowStatus(boolean follow, String uid) {
            // The panel is looked up on each call; when no component implements
            // HostPanelController, the status change is dropped.
            HostPanelController panel = getHostPanelController();
            if (panel != null) {
                panel.setFollowVisible(follow);
            }
        }
    };

    @Override
    public LoadingDialog getLoadingDialog() {
        // The comparison is by identity. When a new root view comes from another activity, the
        // next call makes a dialog for that context. With no root view, getContext falls back to
        // the current activity.
        if (loadingDialog == null || loadingDialog.getContext() != getContext()) {
            loadingDialog = new LoadingDialog(getContext());
        }
        return loadingDialog;
    }

    /**
     * 打赏抽屉就是房间的 RoomHelper
     */
    @Override
    public RewardDrawer getRewardDrawer() {
        // Null before init or after clearComponents; otherwise this returns the room helper, which
        // getHelper builds if needed.
        return components2 == null ? null : (RewardDrawer) getHelper();
    }

    /**
     * 当前用户的上麦状态：是否在麦上，申请上麦
     */
    @Override
    public SeatState getSeatState() {
        // Resolves the component now and returns a new wrapper on each call. isInSeat asks the
        // component whether the current user is on a seat, and onSeatUp performs the same action
        // as tapping its apply button.
        final ApplyForSeatComponent component = getApplyForSeatComponent();
        if (component == null) {
            return null;
        }
        return new SeatState() {
            @Override
            public boolean isInSeat() {
                return component.isCurrentUserOnSeat();
            }

            @Override
            public void onSeatUp() {
                component.performApplyClick();
            }
        };
    }

    /**
     * 弹窗关闭后继续房间的提示流程
     */
    @Override
    public ResumableComponent getRoomComponent() {
        // The controller is looked up now, so the returned method reference stays bound to that
        // controller; null when no RoomController is registered.
        final RoomController controller = getRoomController();
        return controller == null ? null : controller::startDelegate;
    }

    @Override
    public LiveRoom getLiveRoom() {
        // Unlike getRoomComponent, this lambda looks up the controller each time it runs, so it
        // reaches a controller registered later and does nothing when there is none.
        return (source, withApplyId, applyId) -> {
            RoomController controller = getRoomController();
            if (controller != null) {
                controller.showReward(source, withApplyId, applyId);
            }
        };
    }

    @Override
    public com.lanvovo.dashi.reward.drawer.RewardInjotDrawerHelper getRewardInjotDrawerHelper() {
        // A new helper on each call, built from the reward drawer and gift helper, which are the
        // same room helper object after init and both null before init.
        return new com.lanvovo.dashi.reward.drawer.RewardInjotDrawerHelper(getRewardDrawer(), giftHelper());
    }

    @Override
    public MicComponent getMicComponent() {
        return findController(MicComponent.class);
    }

    @Override
    public SeatComponent getSeatComponent() {
        return findController(SeatComponent.class);
    }

    @Override
    public NoticeComponent getNoticeComponent() {
        return findController(NoticeComponent.class);
    }

    @Override
    public IMessageComponent getMessageComponent() {
        return findController(IMessageComponent.class);
    }

    @Override
    public IFollowComponent getFollowComponent() {
        return findController(IFollowComponent.class);
    }

    @Override
    public GiftComponent getGiftComponent() {
        return findController(GiftComponent.class);
    }

    @Override
    public UserRoleManager getUserRoleManager() {
        return findController(UserRoleManager.class);
    }

    @Override
    public RoomPlayer getRoomPlayer() {
        return findController(RoomPlayer.class);
    }

    @Override
    public Navigator getNavigator() {
        return findController(Navigator.class);
    }

    @Override
    public OrderManager getOrderManager() {
        return findController(OrderManager.class);
    }

    @Override
    public RoomSession getRoomSession() {
        return findController(RoomSession.class);
    }

    @Override
    public MessageSender getMessageSender() {
        return findController(MessageSender.class);
    }

    @Override
    public RoomMediaController mediaController() {
        return findController(RoomMediaController.class);
    }

    @Override
    public SeatApi seatApi() {
        return findController(SeatApi.class);
    }

    @Override
    public RoomActions roomActions() {
        return findController(RoomActions.class);
    }

    @Override
    public ConnectState connectState() {
        return findController(ConnectState.class);
    }

    @Override
    public UserChecker userChecker() {
        return findController(UserChecker.class);
    }

    @Override
    public ShareActivityInfo shareActivityInfo() {
        return findController(ShareActivityInfo.class);
    }

    @Override
    public CallManager callManager() {
        return findController(CallManager.class);
    }

    @Override
    public QuestionHolder questionHolder() {
        return findController(QuestionHolder.class);
    }

    @Override
    public GiftHelper giftHelper() {
        // the room's reward drawer is its gift helper
        return components2 == null ? null : (GiftHelper) getHelper();
    }

    @Override
    public ExpenseTracker trackExpenseGoClick() {
        // Returns the component that implements ExpenseTracker and does no tracking itself; null
        // when none is registered.
        return findController(ExpenseTracker.class);
    }

    /**
     * 获取 Component 容器
     *
     * @return Component 容器
     */
    public Map<Class<?>, BaseRoomComponent> getComponents() {
        // Returns the live map itself, not a copy: changes made through it skip addComponent and
        // removeComponent. It is null outside the window between init and clearComponents.
        return components2;
    }

    /**
     * 获取直播间 View 的 root View
     *
     * @return root View
     */
    public View getRootView() {
        return view;
    }

    /**
     * 获取上下文环境
     *
     * @return Context
     */
    public Context getContext() {
        // The root view's context while init's view is set; otherwise the activity that
        // ActivityProvider reports as current.
        if (view != null) {
            return view.getContext();
        }
        return ActivityProvider.getInstance().getCurrentActivity();
    }

    /**
     * 获取 Fragment 对象
     *
     * @return 直播间 Fragment 对象
     */
    public Fragment getFragment() {
        // Set by init and cleared by clearComponents, so it is null outside that window.
        return fragment;
    }

    /**
     * 获取 Fragment lifecycle owner
     *
     * @return LifecycleOwner
     */
    public LifecycleOwner getLifecycleOwner() {
        // Null outside the init to clearComponents window; applyRoomInfo needs it to be set.
        return owner;
    }

    /**
     * 移除一个组件
     *
     * @param component 业务组件
     */
    @Override
    public void removeComponent(RoomComponent component) {
        // Removes the component from the parent first and then drops its map key. Keys are matched
        // by identity, and the loop does not stop at the first match, so the last matching key
        // found is the one removed. Needs the map that init creates.
        super.removeComponent(component);
        // 当前组件需要从map中移除
        Class<?> clazz = null;
        for (Map.Entry<Class<?>, BaseRoomComponent> entry : components2.entrySet()) {
            if (entry.getValue() == component) {
                clazz = entry.getKey();
            }
        }
        if (clazz != null) {
            components2.remove(clazz);
        }
    }

    /**
     * 获取组合的 Tag
     *
     * @return Tag
     */
    @Override
    public String getTag() {
        // Always the simple class name, "LiveRoomComponents".
        return getClass().getSimpleName();
    }
    /*
     * RoomComponent and RoomComponentCallback both answer these; the container answers as a room
     * callback does.
     */
    @Override
    public com.lanvovo.dashi.live.enums.RoomModeEnum getRoomMode() {
        return RoomComponentCallback.super.getRoomMode();
    }

    @Override
    public com.lanvovo.dashi.live.enums.UserRoleEnum getUserRole() {
        return RoomComponentCallback.super.getUserRole();
    }

    @Override
    public RoomInformationModel getRoomInformation() {
        return RoomComponentCallback.super.getRoomInformation();
    }

    @Override
    public com.lanvovo.dashi.live.room.user.RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentCallback.super.getRoomUserViewModel();
    }

    @Override
    public com.lanvovo.dashi.service.login.persistence.UserViewModel getUserViewModel() {
        return RoomComponentCallback.super.getUserViewModel();
    }

    @Override
    public IMSendUserModel getCurrentUser() {
        return RoomComponentCallback.super.getCurrentUser();
    }

    @Override
    public void onControlMic(com.lanvovo.dashi.livestream.model.IMControlmicModel data) {
        // Passes the mic control data to RoomComponentCallback's default handling, so the
        // container itself does nothing extra with it.
        RoomComponentCallback.super.onControlMic(data);
    }
}
