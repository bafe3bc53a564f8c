/*
 * Runs one audio or video live room screen: it reads the room and live models from its arguments,
 * picks a layout by the live's video flag, and builds the shared LiveRoomComponents instance on
 * the view, handing it to the room view model. Broadcasts and RxBus events that arrive while the
 * fragment lives are routed into those components, covering publishing, camera, user cards, follow
 * state, payments, rewards and room closing. Leaving goes through releaseComponents, which a flag
 * limits to one run. It can be reached from exitRoom's status check, a switch to a pending live,
 * stopCurrentLive, or onDestroy unless keepComponentOnDestroy is set. getLayoutId reads videoLive,
 * which only parseArguments sets, so the video layout is chosen only once the arguments have been
 * parsed.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import io.reactivex.functions.Action;

import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomTipComponent;

import com.lanvovo.dashi.live.room.helper.RoomUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.AnnualResultModel;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.ui.dialog.LiveLotteryDialog;
import com.lanvovo.dashi.live.room.util.StatisticsHelper;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.live.room.LiveRoomListener;
import com.lanvovo.dashi.reward.drawer.RewardHelper;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.DeviceCapability;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardHeightObserver;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.lxj.xpopup.util.KeyboardUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.Map;

public class AudioLiveRoomFragment extends BaseLingJiFragment implements RoomComponentCallback, LiveRoomListener {

    /**
     * Taken from LiveRoomComponents.getInstance() in initComponents, so it stays null until
     * onBindView runs; several callbacks check it for null first.
     */
    protected LiveRoomComponents roomComponent;

    private IMRoomInfoModel roomInfo;
    private LiveInfoModel liveInfo;
    private FMService fmService;
    private LiveInfoModel pendingLiveInfo; // 待跳转的直播
    protected boolean keepComponentOnDestroy; // 为 true 时销毁页面不清理组件
    private StatisticsHelper statisticsHelper;

    private AdLayout adLayout;
    /**
     * Copied from liveInfo in parseArguments. It stays false when no live model is passed, which
     * selects the audio layout and makes cameraSwitchReceiver ignore every broadcast.
     */
    private boolean videoLive;
    /**
     * Set by releaseComponents once it has cleared the components. Later calls return early, so
     * the quit tip is sent and clearComponents is called at most once per fragment.
     */
    private boolean componentReleased = false;

    /**
     * The bundle is read later by parseArguments under the keys "extra_room_info" and
     * "extra_live_info"; either may be absent.
     */
    public static AudioLiveRoomFragment newInstance(Bundle bundle) {
        AudioLiveRoomFragment fragment = new AudioLiveRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        if (videoLive) {
            return R.layout.live_room_video_fragment;
        } else {
            return R.layout.live_room_fragment;
        }
    }


    @Override
    public void parseArguments() {
        Bundle bundle = getArguments();
        // Without arguments the fragment finishes and returns, leaving roomInfo, liveInfo and
        // fmService null.
        if (bundle == null) {
            finish();
            return;
        }
        roomInfo = (IMRoomInfoModel) bundle.getSerializable("extra_room_info");
        liveInfo = (LiveInfoModel) bundle.getSerializable("extra_live_info");
        if (liveInfo != null) {
            videoLive = liveInfo.isVideoLive();
        }
        // Looked up through the router and may be null; onBindView checks it before exiting the FM
        // live.
        fmService = (FMService) Router.getService("/fms/main");
    }

    protected void initComponents(View view) {
        adLayout = view.findViewById(R.id.ad_layout);
        roomComponent = LiveRoomComponents.getInstance();
        Map componentMap = roomComponent.getComponents();
        // The instance is shared, so components left by another room, for example one destroyed
        // with keepComponentOnDestroy set, are cleared before init binds new ones to this view.
        if (componentMap != null && !componentMap.isEmpty()) {
            roomComponent.clearComponents();
        }
        // Room info built from liveInfo wins, and the roomInfo argument is only the fallback. The
        // video and camera flags below come from liveInfo whenever it is present.
        IMRoomInfoModel imRoomInfoModel = RoomUtils.convertToRoomInfo(liveInfo);
        if (imRoomInfoModel == null) {
            imRoomInfoModel = roomInfo;
        }
        if (liveInfo != null) {
            imRoomInfoModel.setIsVideo(liveInfo.getIsVideo());
            imRoomInfoModel.setEnableCamera(liveInfo.isEnableCamera());
        }
        roomComponent.init(this, getHostActivity(), getLifecycleOwner(), view, imRoomInfoModel);
        // the room's gift drawer is bound on entry, which parks it until the gift button opens it
        roomComponent.getHelper();
        // 向直播间ViewModel共享组件
        getRoomViewModel().shareComponentProvider(roomComponent);
        // Created only here, so onRewardTeacher checks it for null in case a reward event arrives
        // before the view is bound.
        statisticsHelper = new StatisticsHelper();
    }


    @Override
    public void onBindView(final View mRootView) {
        //退出FM直播间
        if (fmService != null) {
            fmService.exitFMLive(getHostActivity());
        }
        initComponents(mRootView);
        final View bgView = mRootView.findViewById(R.id.bgView);
        final ConstraintLayout clContainer = mRootView.findViewById(R.id.cl_container);
        final FrameLayout.LayoutParams bgViewLp = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        // On show, bgView becomes visible with a bottom margin of keyboard height plus container
        // height. For example, an 800 px keyboard and a 120 px container give a margin of 920. On
        // hide, the margin goes back to 0 and the view is gone. The layout params object is
        // changed in place.
        KeyboardHeightObserver observer = new KeyboardHeightObserver(getHostActivity());
        observer.setListener(new KeyboardHeightObserver.OnKeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                bgView.setVisibility(View.GONE);
                bgViewLp.bottomMargin = 0;
            }

            @Override
            public void onKeyboardShown(int height) {
                bgView.setVisibility(View.VISIBLE);
                bgViewLp.bottomMargin = height + clContainer.getHeight();
            }
        });
        //触摸背景时处理软键盘
        bgView.setOnTouchListener((v, event) -> onBgViewTouch(v, event));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before onBindView builds roomComponent, so a broadcast may reach
        // a receiver while roomComponent is still null.
        registerReceivers();
        // Each CALL_ALERT model is composed with RxSchedulerUtil.io(), bound to this fragment's
        // lifecycle, and handed to the room tip component.
        RxBus.getDefault()
                .toObservable("CALL_ALERT", IMUserVocCallInstructModel.class)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(model -> onCallAlert(model), RxUtil.errorConsumer());

        // The payment string itself is ignored; any payment event triggers a fresh live status
        // request.
        RxBus.getDefault()
                .toObservable("action_payment_event", String.class)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(result -> onPaymentEvent(result), RxUtil.errorConsumer()
                );
    }

    @Override
    public void onDestroy() {
        // The ad layout is always released. Components survive only when keepComponentOnDestroy is
        // true, which leaves the shared instance populated for whoever uses it next.
        if (adLayout != null) {
            adLayout.release();
        }
        if (!keepComponentOnDestroy) {
            this.releaseComponents();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (roomComponent != null) {
            // 分发隐藏/显示变化
            roomComponent.dispatchVisibilityChanged(hidden);
        }
    }

    public LiveInfoModel getLiveInfo() {
        return liveInfo;
    }

    /**
     * Releases this room's components first, then asks the live service to open pendingLiveInfo.
     * leaveRoom calls this only when pendingLiveInfo is set.
     */
    public void jumpToPendingLive() {
        this.releaseComponents();
        LiveService liveService = (LiveService) Router.getService("/lives/main");
        if (liveService != null) {
            // The live is opened on the foreground activity from ActivityProvider, cast to
            // FragmentActivity, not on this fragment's host activity.
            liveService.pareToLive((FragmentActivity) com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider.getInstance().getCurrentActivity(), pendingLiveInfo);
        }
    }

    public void exitRoom(Action action) {
        // Without a room tip component nothing happens and action never runs. Otherwise the tip
        // component's exitRoom(true) result drives onRoomStatusChecked, and an error goes to
        // errorConsumer without running action.
        if (roomComponent != null && roomComponent.getRoomTipComponent() != null) {
            Observable.just(true)
                    .flatMap(aBoolean -> this.requestRoomStatus(aBoolean))
                    .compose(RxSchedulerUtil.io())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(aBoolean -> this.onRoomStatusChecked(action, aBoolean), RxUtil.errorConsumer());
        }
    }

    public void setPendingLiveInfo(LiveInfoModel model) {
        this.pendingLiveInfo = model;
    }

    public void setKeepComponentOnDestroy(boolean keep) {
        this.keepComponentOnDestroy = keep;
    }

    /**
     * Set while the room is being left for a recommended live.
     */
    private boolean switchingLive;

    public void setSwitchingLive(boolean switchingLive) {
        this.switchingLive = switchingLive;
    }

    public boolean isSwitchingLive() {
        return switchingLive;
    }

    /**
     * The live to switch to, as setPendingLiveInfo.
     */
    public void setNextLive(LiveInfoModel model) {
        setPendingLiveInfo(model);
    }

    /**
     * Opens the live set by setNextLive, then tells listener that it is under way.
     */
    public void setOnReadyListener(Runnable listener) {
        // Unlike jumpToPendingLive, this does not release the current components before opening
        // the pending live.
        LiveService liveService = (LiveService) Router.getService("/lives/main");
        if (liveService != null && pendingLiveInfo != null) {
            liveService.pareToLive((FragmentActivity) com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider.getInstance().getCurrentActivity(), pendingLiveInfo);
        }
        // The listener runs whether or not pareToLive was called, including when the service or
        // the pending live is missing.
        if (listener != null) {
            listener.run();
        }
    }

    /**
     * Leaves the current room (its components and IM room).
     */
    public void stopCurrentLive() {
        // Only releases components; the fragment itself is not finished here.
        this.releaseComponents();
    }

    /**
     * The room shown now.
     */
    public IMRoomInfoModel getCurrentRoomInfo() {
        // Prefers the room info that getImRoomInfo returns and falls back to the roomInfo argument
        // when that is null.
        IMRoomInfoModel current = getImRoomInfo();
        return current != null ? current : roomInfo;
    }

    /**
     * Same flag as setSwitchingLive.
     */
    public void setSwitchingRoom(boolean switchingRoom) {
        setSwitchingLive(switchingRoom);
    }

    /**
     * The room to switch to when this one is left.
     */
    public void setSwitchLiveInfo(LiveInfoModel model) {
        setNextLive(model);
    }

    /**
     * Leaves the current room; while switching, the room set by setSwitchLiveInfo opens.
     */
    public void leaveRoom() {
        // Both the switching flag and a pending live are needed. With the flag set but no pending
        // live, the room is only stopped.
        if (switchingLive && pendingLiveInfo != null) {
            jumpToPendingLive();
        } else {
            stopCurrentLive();
        }
    }

    public FragmentActivity requireHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return requireActivity();
    }

    @Override
    public void onRewardCoinChanged(IMUserRewardCoinModel model) {
        // Forwards to the reward helper, so roomComponent must already have been built by
        // initComponents.
        roomComponent.getHelper().onRewardCoinChanged(model);
    }


    @Override
    public void onPageShown() {
        if (null != liveInfo) {
            // A user with no login token counts as a tourist. getIsPaidCall() equal to 1 records a
            // paid room view, and any other value records a give room view.
            String isTourist = TextUtils.isEmpty(UserCenter.getToken()) ? "true" : "false";
            LiveRoomTracker.trackLiveRoomUvShow(liveInfo.getUid(), isTourist);
            if (liveInfo.getIsPaidCall() == 1) {
                LiveRoomTracker.trackPaidRoomUvShow();
            } else {
                LiveRoomTracker.trackGiveRoomUvShow();
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        // Handlers are asked in order: reward helper, then components, then the base class. The
        // first one that returns true consumes the back press.
        if (roomComponent != null) {
            RewardHelper rewardHelper = roomComponent.getHelper();
            if (rewardHelper != null && rewardHelper.onBackPressed()) {
                return true;
            }
            if (roomComponent.onBackPressed()) {
                return true;
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the components first and then to the reward helper, when one exists.
        if (roomComponent != null) {
            // 模块分发ActivityResult
            roomComponent.onActivityResult(requestCode, resultCode, data);
            if (roomComponent.getHelper() != null) {
                roomComponent.getHelper().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * A missing "extra_status" defaults to true, so a broadcast without it starts publishing.
     */
    private BroadcastReceiver publishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (roomComponent == null) {
                return;
            }
            if (intent.getBooleanExtra("extra_status", true)) {
                roomComponent.getLiveCoreComponent().startPublish();
            } else {
                roomComponent.getLiveCoreComponent().stopPublish();
            }
        }
    };

    /**
     * Copies the default-avatar flag, nickname, sex and avatar from the broadcast User onto the
     * current IM sender model, then shares that model through the room view model.
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getSerializableExtra("extra_user_info") != null) {
                User user = (User) intent.getSerializableExtra("extra_user_info");
                IMSendUserModel sendUserModel = AudioLiveRoomFragment.this.getCurrentUser();
                //修改用户信息
                sendUserModel.setDefaultAvatar(user.isDefaultAvatar());
                sendUserModel.setNickname(user.getNickname());
                sendUserModel.setSex(user.getSex());
                sendUserModel.setAvatar(user.getAvatar());
                getRoomViewModel().shareCurrentUser(sendUserModel);
            }

        }
    };

    /**
     * Admins and hosts can open any user card. Other users are refused a card whose
     * "extra_is_secret" is true unless the uid is their own, and the flag defaults to false. Card
     * loading errors are only printed.
     */
    private BroadcastReceiver userOperateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (roomComponent != null) {
                String uId = intent.getStringExtra("extra_u_id");
                boolean isSecret = intent.getBooleanExtra("extra_is_secret", false);
                if (!getCurrentUser().isAdminRole() && !getCurrentUser().isHostRole()) {
                    // 普通用户不可查看用户信息
                    if (isSecret && !getCurrentUser().getUid().equals(uId)) {
                        // 不是自己->保密
                        ToastUtil.show(getHostActivity(), getHostActivity().getString(R.string.live_room_can_not_view_info));
                        return;
                    }
                }
                roomComponent.getRoomTipComponent().showUserCard(uId, false)
                        .as(RxLifecycleUtil.bindLifecycle(AudioLiveRoomFragment.this.getLifecycleOwner()))
                        .subscribe(
                                aBoolean -> {
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    throwable.getMessage();
                                });
            }
        }
    };

    /**
     * Updates the view model and follow button only when the broadcast uid matches the host's uid.
     * A NullPointerException from a missing uid or host info is caught, and the broadcast is then
     * dropped.
     */
    private BroadcastReceiver followStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            try {
                String uId = intent.getStringExtra("extra_user_id");
                if (null != getRoomInformation() && uId.equals(getImRoomInfo().getHostInfo().getUid())) {
                    boolean isFollow = intent.getBooleanExtra("extra_user_is_follow", false);
                    // 更新主播关注状态
                    getRoomViewModel().shareHostFollowState(isFollow);
                    // 更新关注按钮状态
                    roomComponent.getViewComponent().onHostFollowed(isFollow);
                }
            } catch (NullPointerException e) {
            }

        }
    };

    /**
     * When room info exists, tracks the click with live id, host uid and room id, then puts the
     * question's title on the apply-for-seat component if there is one.
     */
    private BroadcastReceiver freeAskReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            IMShopCartModel.QuestionModel questionModel = (IMShopCartModel.QuestionModel) intent.getSerializableExtra("extra_server_question");
            if (null != getRoomInformation()) {
                IMRoomInfoModel roomInfoModel = getImRoomInfo();
                LiveRoomTracker.trackAnnounceFollowClick(getContext(), roomInfoModel.getLiveId(), roomInfoModel.getHostInfo().getUid(), roomInfoModel.getId());
                ApplyForSeatComponent payComponent = roomComponent.getApplyForSeatComponent();
                if (payComponent != null) {
                    payComponent.setTitle(questionModel.getTitle());
                }
            }
        }
    };

    /**
     * Starts payment for the broadcast service card with the order source
     * OrderSourceEnum.LJDS_ZBGWDXD.
     */
    private BroadcastReceiver payServiceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            IMServerCardModel model = (IMServerCardModel) intent.getSerializableExtra("extra_server_card_info");
            roomComponent.getPayComponent().startPay(model, OrderSourceEnum.LJDS_ZBGWDXD);
        }
    };

    /**
     * Audio lives ignore this broadcast. When "extra_camera_enable" holds that same literal
     * string, the camera is enabled. Otherwise it is enabled only if DeviceCapability reports
     * camera support, so a broadcast without the extra on a device with no camera disables it.
     */
    private BroadcastReceiver cameraSwitchReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!videoLive) {
                return;
            }
            if (intent.getStringExtra("extra_camera_enable") != null && intent.getStringExtra("extra_camera_enable").equals("extra_camera_enable")) {
                roomComponent.getLiveCoreComponent().enableCamera();
            } else {
                if (DeviceCapability.getInstance().isCameraSupported()) {
                    roomComponent.getLiveCoreComponent().enableCamera();
                } else {
                    roomComponent.getLiveCoreComponent().disableCamera();
                }
            }
        }
    };

    /**
     * Shows the lottery dialog when the broadcast carries an AnnualResultModel under "KEY_ZNQ".
     */
    private BroadcastReceiver anniversaryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            new StringBuilder().append("onReceive action = ").append(intent.getAction());
            if (intent.getSerializableExtra("KEY_ZNQ") != null) {
                AnnualResultModel model = (AnnualResultModel) intent.getSerializableExtra("KEY_ZNQ");
                if (null != model) {
                    LiveLotteryDialog.show(getContext(), model);
                }
            }
        }
    };

    private void registerReceivers() {
        // The registry is created with the lifecycle owner, and each receiver is keyed by its
        // broadcast action name.
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(getLifecycleOwner());
        broadcastRegistry.register(userInfoReceiver, "update_user_info");
        broadcastRegistry.register(userOperateReceiver, "action_show_user_operate_dialog");
        broadcastRegistry.register(followStateReceiver, "action_modify_follow_user_state");
        broadcastRegistry.register(payServiceReceiver, "action_pay_service");
        broadcastRegistry.register(cameraSwitchReceiver, "extra_camera_switch");
        broadcastRegistry.register(freeAskReceiver, "action_free_ask");
        broadcastRegistry.register(publishReceiver, "action_publish");
        // On login success, the live core refreshes its login state when that component exists.
        broadcastRegistry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (roomComponent.getLiveCoreComponent() != null) {
                    roomComponent.getLiveCoreComponent().refreshLoginState(true);
                }
            }
        }, "action_login_success");
        // On "action_update_ingot", the view model re-requests the ingot, passing this fragment's
        // tag and lifecycle owner.
        broadcastRegistry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getRoomViewModel().requestIngot(getTag(), getLifecycleOwner());
            }
        }, "action_update_ingot");
        broadcastRegistry.register(anniversaryReceiver, "anniversary_action");

        // 注册Rxbus
        RxBus.getDefault()
                .toObservable("action_close_live_room", String.class)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(
                        s -> onCloseLiveRoom(s), throwable -> onCloseLiveRoomError(throwable));

        RxBus.getDefault()
                .toObservable("action_reward_teacher", Integer.class)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(integer -> onRewardTeacher(integer), RxUtil.errorConsumer());
    }

    private void onPaymentEvent(String result) throws Exception {
        requestLiveState();
    }

    /**
     * Queries status by liveInfo's id, so liveInfo must be set when a payment event arrives.
     */
    private void requestLiveState() {
        LiveRoomApi.getLiveStatus(getContext(), getClass().getName(), liveInfo.getId())
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(result -> onLiveStateResult(result), RxUtil.errorConsumer());
    }

    private static void onLiveStateResult(HttpModel result) throws Exception {
    }

    /**
     * Forwards the call instruction only when the room tip component exists.
     */
    private void onCallAlert(IMUserVocCallInstructModel response) throws Exception {
        RoomTipComponent component = roomComponent.getRoomTipComponent();
        if (component != null) {
            component.onUserVocCall(response);
        }
    }

    /**
     * The incoming value is ignored. Each Boolean that the tip component's exitRoom(true) emits
     * reaches onRoomStatusChecked.
     */
    private ObservableSource<Boolean> requestRoomStatus(Boolean aBoolean) throws Exception {
        return roomComponent.getRoomTipComponent().exitRoom(true);
    }

    /**
     * The emitted value is not checked, so components are released and action runs for both true
     * and false.
     */
    private void onRoomStatusChecked(Action action, Boolean aBoolean) throws Exception {
        releaseComponents();
        action.run();
    }

    /**
     * The IM component is read and its quit tip sent before clearComponents empties the map. The
     * released flag is set only when roomComponent exists, so a call made before initComponents
     * leaves a later call free to run.
     */
    private void releaseComponents() {
        if (componentReleased) {
            return;
        }
        if (roomComponent != null) {
            // 清理IM模块
            ImComponent im = roomComponent.getImComponent();
            if (im != null) {
                im.sendQuitTip();
            }
            // 清理各模块
            roomComponent.clearComponents();
            componentReleased = true;
        }
    }

    /**
     * Hides the soft keyboard on every touch event and returns false, so the touch is not
     * consumed.
     */
    private static boolean onBgViewTouch(View view, MotionEvent event) {
        KeyboardUtils.hideSoftInput(view);
        return false;
    }

    /**
     * The action that onCloseLiveRoom passes to exitRoom, run after components are released.
     */
    private void onRoomLeft() {
        // 关闭当前直播间
        finish();
    }

    private void onCloseLiveRoomError(Throwable throwable) throws Exception {
        // 关闭当前直播间
        finish();
    }

    private void onCloseLiveRoom(String result) throws Exception {
        this.exitRoom(() -> onRoomLeft());
    }

    /**
     * Records the reward amount, with the reward helper, a StatisticsourceModel and the current
     * room info, only when room info and statisticsHelper both exist.
     */
    private void onRewardTeacher(Integer integer) throws Exception {
        if (getRoomInformation() != null && statisticsHelper != null) {
            statisticsHelper.recordRewardEvent(roomComponent.getHelper(), new StatisticsourceModel("V140_live_room_contribution_reward_succ", "直播间-上座用户下座-打赏成功"), getImRoomInfo(), integer);
        }
    }

}
