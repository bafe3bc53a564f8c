/*
 * Runs the live room's bottom bar: it picks a bar state for the user's role, routes bar button
 * presses to room actions, and keeps mic, camera, keyboard and tip views in step with room events.
 * initData builds the shared RoomBottomBarContext, onUserRoleChanged swaps the bar state, and
 * onLoginStateChanged installs the action handler after a successful login. Presses pass through
 * PermissionFilteredListener, then CycleTipsListener, before reaching the anonymous handler built
 * in bindRoleActions. The fields userRole, roomRoleStore and the cached state objects are shared
 * by role changes, refreshes and connection loss. Most callbacks dereference bottomBarContext
 * without a check, so initData must run before them.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.BottomBarContract;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomActionHandler;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatUpRequest;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomMicService;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRoomPrefs;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.RecommendGoodsBottomDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarFlags;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarContext;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.lanvovo.dashi.live.room.widget.bottombar.TalkClickListener;
import com.lanvovo.dashi.live.room.widget.bottombar.state.ForbidSpeakBottomBarState;
import com.lanvovo.dashi.live.room.widget.bottombar.state.NormalUserBottomBarState;
import com.lanvovo.dashi.live.room.widget.bottombar.state.SeatUpBottomBarState;
import com.lanvovo.dashi.live.room.widget.bottombar.state.VisitorBottomBar;
import com.lanvovo.dashi.live.room.widget.bottombar.state.RoomBottomVideoState;
import com.lanvovo.dashi.live.room.widget.bottombar.state.RoomBottomState;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.reward.FansStarGameFragment;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog6;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.talvavan.lingjidashi.base.lib.utils.keyboard.KeyboardObserver;

import kotlin.Unit;

/**
 * 描述：直播间底部菜单栏
 */
public class BottomBarComponent extends BaseRoomComponent implements RoomComponentCallback, BottomBarContract {

    /**
     * 日志标签
     */
    private static final String TAG = BottomBarComponent.class.getName();


    /**
     * 底部功能栏
     */
    private RoomBottomBarContext bottomBarContext;

    /**
     * 用户职位
     */
    private UserRoleEnum userRole;

    /**
     * 事件分发
     */
    private BottomBarListener actionDispatcher;

    /**
     * 免费聊天提示
     */
    private TextView freeChatTips;

    /**
     * Cached bar states. A non-null field means that role's bar was built at least once, and
     * refreshBottomBar and onConnectionChanged use this to decide which states to rebuild or
     * notify.
     */
    private NormalUserBottomBarState normalUserState;
    private SeatUpBottomBarState seatUpState;
    private RoomBottomVideoState micState;
    /**
     * Last role state from onUserRoleChanged. It is stored even when the role is null or
     * unchanged, so the seat-up and forbid-speak states always get the latest one.
     */
    private UserRoleState roomRoleStore;
    /**
     * Last keyboard visibility passed on by the keyboard listener; used to drop repeated "visible"
     * notifications.
     */
    private boolean keyboardShown;

    /**
     * 注册表情结果广播
     */
    private void registerEmotionReceiver() {
        // The registry is created with the component's lifecycle owner. The receiver listens for
        // the action named extra_live_emotion_result and reads the extra under the same key.
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(getLifecycleOwner());
        broadcastRegistry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent or an empty emotion extra is dropped, so no empty chat message is
                // sent.
                if (intent == null || TextUtils.isEmpty(intent.getStringExtra("extra_live_emotion_result"))) {
                    return;
                }
                getRoomViewModel().getRoomSender().send(intent.getStringExtra("extra_live_emotion_result"));
            }
        }, "extra_live_emotion_result");
    }

    /**
     * The instance is reused across role changes but re-initialised with the current userRole each
     * time, so one object serves whatever role is now active.
     */
    private void setupNormalUserBar() {
        if (normalUserState == null) {
            normalUserState = new NormalUserBottomBarState();
        }
        normalUserState.init(userRole);
        bottomBarContext.changeState(normalUserState);
    }

    private void setPanelIndex(int page) {
        getRoomViewModel().getRoomTracker().setPanelIndex(page);
    }

    /**
     * While the room is not active, a cached seat-up state is reused. While it is active, a fresh
     * state is built from the latest roomRoleStore, so a role store that changed since the last
     * build is picked up.
     */
    private void setupSeatUpUserBar() {
        if (!isRoomActive()) {
            if (seatUpState == null) {
                seatUpState = new SeatUpBottomBarState(roomRoleStore);
            }
        } else {
            seatUpState = new SeatUpBottomBarState(roomRoleStore);
        }
        bottomBarContext.changeState(seatUpState);

    }

    /**
     * A new video state is built on every switch to teacher, replacing any earlier micState.
     */
    private void setupTeacherBar() {
        micState = new RoomBottomVideoState();
        bottomBarContext.changeState(micState);
    }

    /**
     * Input taps are intercepted and sent to the panel's visitor handler. This state is not
     * cached, so refreshBottomBar and onConnectionChanged never touch it.
     */
    private void setupVisitorBar() {
        InputInterceptContainer.InterceptListener listener = new InputInterceptContainer.InterceptListener() {
            @Override
            public void onIntercept() {
                getRoomViewModel().getPanel().onVisitorIntercept();
            }
        };
        VisitorBottomBar visitorBottomBarState = new VisitorBottomBar(listener);
        bottomBarContext.changeState(visitorBottomBarState);
    }

    /**
     * This method has the shape of an RxBus Consumer and is used as the method reference in
     * initView.
     */
    private void onFreeChatTipsChanged(Integer integer) throws Exception {
        showFreeChatTips();
    }


    private void hideFreeChatTips() {
        freeChatTips.setVisibility(View.GONE);
    }

    /**
     * 按当前身份同步摄像头开关状态
     */
    private void syncCameraStatus() {
        // The current user's room is judged by the camera-open flag, and anyone else by the
        // mic-open flag. The result is reported to the seat-up request as "on" or "off".
        RoomUserViewModel roomUserViewModel = getRoomViewModel().getRoomUser();
        String status = (isSelfUser() ? roomUserViewModel.getCameraOpen() : roomUserViewModel.isMicOpen()) ? "on" : "off";
        getRoomViewModel().getSeatUpRequest().setCameraStatus(status);
    }

    /**
     * The null check lets this run before initData has built the context. It locks the bar rather
     * than clearing it, unlike clearCurrentState.
     */
    public void clearBottomBar() {
        if (null != bottomBarContext) {
            bottomBarContext.lockBar();
        }
    }

    @Override
    public void onLoginStateChanged(LoginStateModel loginStateModel) {
        // Null and relogin events are ignored, and a failed login changes nothing. A successful
        // login shows a hidden bar and installs a fresh action handler through bindRoleActions.
        if (loginStateModel == null) {
            return;
        }
        if (loginStateModel.isRelogin()) {
            return;
        }


        if (loginStateModel.isLoginSuccess()) {
            if (bottomBarContext.getBarVisibility() != View.VISIBLE) {
                bottomBarContext.show();
            }
            bindRoleActions();
        }

    }

    @Override
    public void onLeaveRoom() {
        // Leaving the room only refreshes the reward button; the current bar state is kept.
        bottomBarContext.updateRewardButton();
    }

    /**
     * The IM mic-control event applies only when its uid equals the current user's uid. The event
     * "on" enables the mic, and any other value, including null, disables it.
     */
    @Override
    public void onControlMic(IMControlmicModel imControlmicModel) {
        if (imControlmicModel == null) {
            return;
        }

        // With no current user or an empty uid there is nothing to compare, so the event is
        // ignored.
        IMSendUserModel userModel = getRoomModel().getRoomUserViewModel().getCurrentUserLiveData();
        if (userModel == null || TextUtils.isEmpty(userModel.getUid())) {
            return;
        }

        String uid = imControlmicModel.getUid();
        if (!userModel.getUid().equals(uid)) {
            return;
        }

        setMicEnabled("on".equals(imControlmicModel.getEvent()));
    }

    /**
     * Only states built before are rebuilt. If both the normal and seat-up states exist, the
     * seat-up state is installed last and ends up current. The teacher state is not rebuilt; it
     * only gets onEnterRoom.
     */
    @Override
    public void refreshBottomBar() {
        if (normalUserState != null) {
            normalUserState = new NormalUserBottomBarState();
            normalUserState.init(userRole);
            bottomBarContext.changeState(normalUserState);
        }
        if (seatUpState != null) {
            seatUpState = new SeatUpBottomBarState(roomRoleStore);
            bottomBarContext.changeState(seatUpState);
        }
        if (micState != null) {
            micState.onEnterRoom();
        }
    }

    /**
     * Only the visible flag on the shared BottomBarFlags changes. setMicEnabled changes the ready
     * flag on the same object, so each update keeps the other flag.
     */
    @Override
    public void setCameraEnabled(boolean enabled) {
        BottomBarFlags bottomBarFlags = bottomBarContext.getBottomBarFlags();
        bottomBarFlags.setVisible(enabled);
        bottomBarContext.updateRewardButtonLayout(bottomBarFlags);

    }


    /**
     * Hosts never see the tip. For others it shows and is hidden 6000 ms later by a delayed post
     * on the view.
     */
    @Override
    public void showFreeChatTips() {
        if (!getCurrentUser().isHostRole()) {
            freeChatTips.setVisibility(View.VISIBLE);
            freeChatTips.postDelayed(this::hideFreeChatTips, 6000L);
        }
    }

    /**
     * Delegates to the context's clear, which differs from this class's clearBottomBar, which
     * locks the bar.
     */
    @Override
    public void clearCurrentState() {
        bottomBarContext.clearBottomBar();
    }

    /**
     * Sets the ready flag and re-lays out the reward button with the current flags.
     */
    @Override
    public void setMicEnabled(boolean enabled) {
        BottomBarFlags bottomBarFlags = bottomBarContext.getBottomBarFlags();
        bottomBarFlags.setReady(enabled);
        bottomBarContext.updateRewardButtonLayout(bottomBarFlags);
    }

    /**
     * Runs the raw dispatcher's mic toggle for the teacher role. The emitted value is discarded;
     * the work happens in its doOnNext. setActionHandler must have run first, or actionDispatcher
     * is null.
     */
    @Override
    public void toggleTeacherMic() {
        actionDispatcher.checkConsultAccess(UserRoleEnum.TEACHER).subscribe();
    }

    /**
     * On disconnect, each cached state is told the room was left. A reconnect does nothing here;
     * rebuilding comes from later role or refresh calls.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            if (normalUserState != null) {
                normalUserState.onLeaveRoom();
            }
            if (seatUpState != null) {
                seatUpState.onLeaveRoom();
            }
            if (micState != null) {
                micState.onLeaveRoom();
            }
        }
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformation) {
        // the room's later updates (seats, room info) leave the bar as the login showed it
    }

    /**
     * The role store is saved before any check, so updates that are ignored still give later
     * setups the newest store.
     */
    @Override
    public void onUserRoleChanged(UserRoleState roleState) {
        roomRoleStore = roleState;
        UserRoleEnum role = roleState.getUserRole();
        if (role == null) {
            return;
        }
        // A repeated role leaves the bar as it is. The bar is locked and rebuilt only when the
        // role actually differs from the last one.
        if (userRole == role) {
            return;
        }
        // For example, NORMAL_USER to SEAT_UP_USER locks the bar, records the new role and
        // installs the seat-up state. A role not in the switch leaves the bar locked with no new
        // state.
        clearBottomBar();

        userRole = role;
        switch (userRole) {
            case TEACHER:
                setupTeacherBar();
                break;
            case NORMAL_USER:
                setupNormalUserBar();
                break;
            case SEAT_UP_USER:
                setupSeatUpUserBar();
                break;
            case VISITOR:
                setupVisitorBar();
                break;
            case FORBID_SPEAK:
                switchToForbidSpeakState();
                break;
            default:
                break;
        }
    }

    /**
     * The raw listener is kept for toggleTeacherMic, so that path skips both wrappers. Bar presses
     * go PermissionFilteredListener, then CycleTipsListener, then the listener.
     */
    @Override
    public void setActionHandler(BottomBarListener listener) {
        actionDispatcher = listener;
        bottomBarContext.setStateListener(new PermissionFilteredListener(new CycleTipsListener(listener)));
    }

    @Override
    protected void initData() {
        // The context is built from the component's context, handler and root view. Each later
        // state change is reported to the room tracker: onTeacherStateShown for the video state,
        // and tooSimple for any other state.
        bottomBarContext = new RoomBottomBarContext(getContext(), getHandler(), getRootView());
        bottomBarContext.setInputCallback(new RoomBottomBarContext.StateListener() {
            @Override
            public void onStateChanged(RoomBottomState state) {
                if (state == null) {
                    return;
                }

                // State changes can arrive before the room view model or tracker exists; they are
                // then not tracked.
                if (getRoomViewModel() == null || getRoomViewModel().getRoomTracker() == null) {
                    return;
                }
                if (state instanceof RoomBottomVideoState) {
                    getRoomViewModel().getRoomTracker().onTeacherStateShown();
                } else {
                    getRoomViewModel().getRoomTracker().tooSimple();
                }
            }
        });
        // Captured once here and shared by the keyboard listener and the talk-click handler below.
        RoomActionHandler actionHandler = getRoomViewModel().getActionHandler();
        actionHandler.addKeyboardListener(new KeyboardObserver.SimpleListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height, int offset) {
                super.onKeyboardChanged(visible, height, offset);
                // A repeated "visible" event is dropped, while a hidden event always passes, so
                // the bar is told about each show once.
                if (visible && BottomBarComponent.this.keyboardShown) {
                    return;
                }

                BottomBarComponent.this.keyboardShown = visible;


                // keyboardShown is updated in every case, but the bar reacts only while
                // AudioLiveRoomActivity is the current activity.
                if (ActivityProvider.getInstance().getCurrentActivity() instanceof AudioLiveRoomActivity) {
                    bottomBarContext.setKeyboardShown(visible);
                }

            }
        });

        // Each talk tap is tracked. The live-room input event is tracked only when room info and
        // host info are both present.
        bottomBarContext.setBottomBarListener(new TalkClickListener() {
            @Override
            public void onTalkClick(View view) {
                EventTracker.onEvent("liveroom_talk", "直播间_对话框");
                RoomInformationModel roomInformation = getRoomInformation();
                if (roomInformation != null) {
                    IMRoomInfoModel roomInfo = roomInformation.getRoomInfo();
                    IMSendUserModel hostInfo = roomInfo.getHostInfo();
                    if (hostInfo != null) {
                        LiveRoomTracker.trackInputClick(getContext(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId());
                    }
                }

                // Logged-out users and users in their own room open input at once. Other logged-in
                // users get a confirm dialog first; only confirming opens input and sets the
                // talk-enabled preference, and cancelling does nothing.
                if (!UserCenter.isLogin() || LiveRoomPrefs.isSelfRoom()) {
                    if (actionHandler != null) {
                        actionHandler.talkClick(view);
                    }
                } else {

                    ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity(), getLifecycleOwner());
                    confirmDialog.setTitle(getActivity().getResources().getString(R.string.live_gm_comment_title));
                    confirmDialog.setContent(getActivity().getResources().getString(R.string.live_gm_comment_content));
                    confirmDialog.setNegative(getActivity().getResources().getString(R.string.live_gm_comment_no));
                    confirmDialog.setPositive(getActivity().getResources().getString(R.string.live_gm_comment_yes));
                    confirmDialog.setGravity(Gravity.START);
                    confirmDialog.setOnConfirmListener(new ConfirmDialog2.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (actionHandler != null) {
                                actionHandler.talkClick(view);
                            }
                            LiveRoomPrefs.setTalkEnabled(true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show();
                }
            }
        });
        // The emotion receiver is registered last, after the bar context it feeds into exists.
        registerEmotionReceiver();
    }

    @Override
    protected void initView(View view) {
        // The tips view must be found here before showFreeChatTips or hideFreeChatTips runs.
        freeChatTips = view.findViewById(R.id.free_chat_tips);
        // The Integer payload is not used. Every event only shows the tips, on the main thread,
        // until the room is destroyed.
        RxBus.getDefault().toObservable("extra_show_free_chat_tips", Integer.class)
                .observeOn(RxSchedulerUtil.getMainThread(getHandler()))
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(this::onFreeChatTipsChanged);
    }

    @Override
    public String getTag() {
        // The tag is the simple class name, so subclasses would report their own names.
        return getClass().getSimpleName();
    }

    /**
     * A new forbid-speak state is built on each call and is not cached.
     * PermissionFilteredListener.checkAccess detects it by type to block sending.
     */
    public void switchToForbidSpeakState() {
        ForbidSpeakBottomBarState state = new ForbidSpeakBottomBarState(roomRoleStore);
        bottomBarContext.changeState(state);
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component, keyed by its class, as the room model's data store listener.
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public void switchCamera() {
        // The toggle must come first so syncCameraStatus reads the flags after the switch.
        getRoomViewModel().getRoomUser().toggleCamera();
        syncCameraStatus();
    }


    /**
     * Adds tracker and panel side effects to showMore. It sits between the permission filter and
     * the real handler.
     */
    private class CycleTipsListener extends DelegatingListener {

        private int cycleIndex;

        CycleTipsListener(BottomBarListener delegate) {
            super(delegate);
        }

        @Override
        public void showMore(UserRoleEnum callerRole) {
            // The real handler runs first; then the tracker is reset and the panel is moved to
            // index 1.
            super.showMore(callerRole);
            getRoomViewModel().getRoomTracker().reset();
            getRoomViewModel().getPanel().setPanelIndex(1);
            // 下标在 0~7 之间循环
            if (7 == cycleIndex) {
                cycleIndex = 0;
            } else {
                cycleIndex++;
            }
        }
    }

    /**
     * Forwards every BottomBarListener call unchanged, so subclasses override only the calls they
     * filter or extend.
     */
    private class DelegatingListener implements BottomBarListener {

        private BottomBarListener delegate;

        DelegatingListener(BottomBarListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void showConsult(UserRoleEnum callerRole) {
            delegate.showConsult(callerRole);
        }

        @Override
        public void onToolsClick(UserRoleEnum callerRole) {
            delegate.onToolsClick(callerRole);
        }

        @Override
        public void showRoomUsers(UserRoleEnum callerRole) {
            delegate.showRoomUsers(callerRole);
        }

        @Override
        public void onCameraClick(UserRoleEnum callerRole) {
            delegate.onCameraClick(callerRole);
        }

        @Override
        public void showReward(UserRoleEnum callerRole) {
            delegate.showReward(callerRole);
        }

        @Override
        public Observable<Boolean> checkConsultAccess(UserRoleEnum callerRole) {
            return delegate.checkConsultAccess(callerRole);
        }

        @Override
        public void showMore(UserRoleEnum callerRole) {
            delegate.showMore(callerRole);
        }

        @Override
        public void openLiveBazi(UserRoleEnum callerRole) {
            delegate.openLiveBazi(callerRole);
        }

        @Override
        public void showServiceRecommend(UserRoleEnum callerRole) {
            delegate.showServiceRecommend(callerRole);
        }

        @Override
        public void showSeatUpUsers(UserRoleEnum callerRole) {
            delegate.showSeatUpUsers(callerRole);
        }

        @Override
        public void showShopCart(UserRoleEnum callerRole) {
            delegate.showShopCart(callerRole);
        }

        @Override
        public void showRotaryTable() {
            delegate.showRotaryTable();
        }

        @Override
        public void showPictureOptions() {
            delegate.showPictureOptions();
        }

        @Override
        public void showBaziAnalysis(UserRoleEnum callerRole) {
            delegate.showBaziAnalysis(callerRole);
        }

        @Override
        public Observable<Boolean> checkAccess(String message, UserRoleEnum callerRole) {
            return delegate.checkAccess(message, callerRole);
        }

        @Override
        public void openConsult(UserRoleEnum callerRole) {
            delegate.openConsult(callerRole);
        }

        @Override
        public void openTarot(UserRoleEnum callerRole) {
            delegate.openTarot(callerRole);
        }

        @Override
        public void takePhoto(UserRoleEnum callerRole) {
            delegate.takePhoto(callerRole);
        }

        @Override
        public void showGiftEntry(UserRoleEnum callerRole) {
            delegate.showGiftEntry(callerRole);
        }

        @Override
        public void openMyLive(UserRoleEnum callerRole) {
            delegate.openMyLive(callerRole);
        }

        @Override
        public void chooseFromAlbum(UserRoleEnum callerRole) {
            delegate.chooseFromAlbum(callerRole);
        }
    }

    /**
     * The outermost wrapper: it blocks or reroutes presses by role, permission and bar state
     * before they reach the handler.
     */
    private class PermissionFilteredListener extends DelegatingListener {

        PermissionFilteredListener(BottomBarListener delegate) {
            super(delegate);
        }

        @Override
        public void showConsult(UserRoleEnum callerRole) {
            // A null role or a missing panel drops the press. Seat-up users get the panel's
            // seat-up chat instead of the consult handler.
            if (callerRole == null || getRoomViewModel().getPanel() == null) {
                return;
            }
            if (UserRoleEnum.SEAT_UP_USER == callerRole) {
                getRoomViewModel().getPanel().onSeatUpChat();
                return;
            }
            super.showConsult(callerRole);
        }


        @Override
        public void showServiceRecommend(UserRoleEnum callerRole) {
            // Passes the call on only when the room user view model allows sending a service
            // recommendation.
            if (getRoomUserViewModel().checkCanSendServerRecommend()) {
                super.showServiceRecommend(callerRole);
            }
        }

        @Override
        public Observable<Boolean> checkAccess(String message, UserRoleEnum callerRole) {
            // The frozen check runs before the forbid-speak check. Either block returns an empty
            // Observable, which completes without emitting, so subscribers get neither true nor
            // false.
            if (isFreeze2()) {
                getRoomViewModel().getPanel().showFrozenTip();
                return Observable.empty();
            }

            // 禁言状态下不发送消息
            if (bottomBarContext.getCurrentState() instanceof ForbidSpeakBottomBarState) {
                getRoomViewModel().getPanel().showForbidSpeakTip();
                return Observable.empty();
            }
            return super.checkAccess(message, callerRole);
        }

        @Override
        public void showGiftEntry(UserRoleEnum callerRole) {
            // Visitors are stopped by the visitor intercept. Teachers pass only with reward
            // permission. Every other role passes unchanged.
            if (UserRoleEnum.VISITOR == callerRole) {
                getRoomViewModel().getPanel().onVisitorIntercept();
                return;
            } else if (UserRoleEnum.TEACHER == callerRole) {
                if (getRoomUserViewModel().checkCanSendReward()) {
                    super.showGiftEntry(callerRole);
                }
                return;
            }
            super.showGiftEntry(callerRole);
        }
    }


    /**
     * A new anonymous handler is built on each successful login, replacing the previous one in the
     * context.
     */
    private void bindRoleActions() {
        setActionHandler(new BottomBarListener() {

            @Override
            public void onToolsClick(UserRoleEnum callerRole) {
                // For the current user's own active room, the camera-visible flag is synced first.
                // The keyboard is hidden and the seat-up request is notified before the host-info
                // check, so they happen even without tracking.
                if (isSelfUser() && isRoomActive()) {
                    setCameraEnabled(getRoomViewModel().getRoomUser().getCameraOpen());
                }
                SoftKeyBoardUtil.hideKeyboard(getRootView());
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
                IMSendUserModel hostInfo = imRoomInfoModel.getHostInfo();
                getRoomViewModel().getSeatUpRequest().onConsultClick();
                if (hostInfo == null) {
                    return;
                }
                // Only normal and seat-up users are tracked, each with its own event.
                if (callerRole == UserRoleEnum.NORMAL_USER) {
                    LiveRoomTracker.trackToolsClick(getContext(), imRoomInfoModel.getLiveId(), hostInfo.getUid(), imRoomInfoModel.getId());
                } else if (callerRole == UserRoleEnum.SEAT_UP_USER) {
                    LiveRoomTracker.trackSeatUpToolsClick(getContext(), imRoomInfoModel.getLiveId(), hostInfo.getUid(), imRoomInfoModel.getId());
                }

            }

            @Override
            public void showRoomUsers(UserRoleEnum callerRole) {
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
                if (imRoomInfoModel != null) {
                    LiveNavigator.showRoomUser(getActivity(), imRoomInfoModel, UserManagerTypeEnum.ROOM_USER);
                }
            }

            @Override
            public void onCameraClick(UserRoleEnum callerRole) {
                RoomUserViewModel roomUserViewModel = getRoomViewModel().getRoomUser();
                // The flag is read before toggling, so !cameraOpen is the new state. For example,
                // an open camera becomes closed, the bar shows it off, and a non-self user logs
                // the close-camera event.
                boolean cameraOpen = isSelfUser() ? roomUserViewModel.getCameraOpen() : roomUserViewModel.isMicOpen();
                roomUserViewModel.toggleCamera();
                setCameraEnabled(!cameraOpen);
                if (!isSelfUser()) {
                    if (!cameraOpen) {
                        EventTracker.onEvent("liveroom_limewheat_open_camera", "直播间_连麦_开启摄像头");
                    } else {
                        EventTracker.onEvent("liveroom_limewheat_close_camera", "直播间_连麦_关闭摄像头");
                    }
                }
            }

            @Override
            public void showReward(UserRoleEnum callerRole) {
                // Opens whatever the room action handler shows.
                getRoomViewModel().getActionHandler().show();
            }

            @Override
            public Observable<Boolean> checkConsultAccess(UserRoleEnum callerRole) {
                RoomUserViewModel roomUserViewModel = getRoomViewModel().getRoomUser();

                // Only successful mic toggles pass the filter, so a failed toggle emits nothing
                // downstream.
                return roomUserViewModel.toggleMic().filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean success) throws Exception {
                        return success;
                    }
                }).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        String uid = getCurrentUser().getUid();
                        RoomMicService micService = getRoomViewModel().getRoomMic();
                        SeatUpRequest seatUpRequest = getRoomViewModel().getSeatUpRequest();
                        // The seat-up mic status follows the live flag after the toggle. The mic
                        // seat status changes only when the current user holds that seat: PLAYING
                        // when live, CLOSE_MIC otherwise.
                        if (getRoomViewModel().getRoomUser().isLive()) {
                            seatUpRequest.setMicStatus("on");
                        } else {
                            seatUpRequest.setMicStatus("off");
                        }
                        if (micService.isCurrentUser(uid)) {
                            if (roomUserViewModel.isLive()) {
                                micService.updateMicStatus(SeatUpMicStatusEnum.PLAYING);
                            } else {
                                micService.updateMicStatus(SeatUpMicStatusEnum.CLOSE_MIC);
                            }
                        }
                    }
                });
            }

            @Override
            public void openLiveBazi(UserRoleEnum callerRole) {
                // Opening needs a room id; without room info or an id the press does nothing.
                if (getImRoomInfo() != null
                        && getImRoomInfo().getId() != null) {
                    LiveNavigator.openLiveBazi(getActivity(),
                            getImRoomInfo().getId(),
                            getImRoomInfo().getLiveId());
                }
            }

            @Override
            public void showServiceRecommend(UserRoleEnum callerRole) {
                // Tracking needs host info, but the recommendation is sent and the event logged
                // even without it.
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
                IMSendUserModel hostInfo = imRoomInfoModel.getHostInfo();
                if (hostInfo != null) {
                    LiveRoomTracker.trackRecommendServerClick(getContext(), imRoomInfoModel.getLiveId(), hostInfo.getUid(), imRoomInfoModel.getId());
                }
                getRoomViewModel().getRoomSender().sendServerRecommend();
                EventTracker.onEvent("melterio_live_service_recommended_window", "服务推荐弹窗");

            }

            @Override
            public void showSeatUpUsers(UserRoleEnum callerRole) {
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
                if (imRoomInfoModel != null) {
                    LiveNavigator.showRoomUser(getActivity(), imRoomInfoModel, UserManagerTypeEnum.SEAT_UP_USER);
                }
            }

            @Override
            public void showShopCart(UserRoleEnum callerRole) {
                EventTracker.onEvent("liveroom_goodswindow_entry_click", "直播间_商品橱窗_入口点击");
                // Opens the goods dialog for the current room id with no shadow background.
                new XPopup.Builder(BottomBarComponent.this.getActivity()).hasShadowBg(Boolean.FALSE).asCustom(new RecommendGoodsBottomDialog(BottomBarComponent.this.getActivity(), getImRoomInfo().getId())).show();
            }

            @Override
            public void showRotaryTable() {
                EventTracker.onEvent("melterio_live_rotarytable_window", "转盘弹窗");
                // The game fragment gets the room id and uid and is shown with no fragment tag.
                FansStarGameFragment.newInstance(getImRoomInfo().getId(), getImRoomInfo().getUid()).show(getFragment().getFragmentManager(), null);
            }

            @Override
            public void showPictureOptions() {
                EventTracker.onEvent("liveroom_topuping_picture", "直播_连麦中_图片");
                // The list order fixes the positions used by onImageOption: 0 is take photo, 1 is
                // album, and 2 is cancel.
                new XPopup.Builder(getContext()).asBottomList("", new String[]{getString2(R.string.picture_photograph), getString2(R.string.base_album), getString2(R.string.base_cancel)}, this::onImageOption).show();
            }

            @Override
            public void showBaziAnalysis(UserRoleEnum callerRole) {
                // A seat-up user with a question opens an analysis from the applicant's sex and
                // birthday. Without question info, the teacher panel opens instead. Other roles
                // are tracked and also get the teacher panel.
                if (UserRoleEnum.SEAT_UP_USER == callerRole) {
                    RoomQuestionModel question = getRoomViewModel().getQuestionViewModel().getQuestion();
                    if (question == null || question.getQuestionInfo() == null) {
                        getRoomViewModel().getPanel().showTeacher();
                        return;
                    }
                    IMOutSitModel questionInfo = question.getQuestionInfo();
                    int sex = questionInfo.getApplySex();
                    String birthday = questionInfo.getBirthdayTime();
                    LiveNavigator.openBaziAnalysis(getActivity(), sex, birthday, AnalyzeTypeEnum.BA_ZI_USER, 891);
                    return;
                }
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
                IMSendUserModel hostInfo = imRoomInfoModel.getHostInfo();
                LiveRoomTracker.trackPaipanClick(getContext(), imRoomInfoModel.getLiveId(), hostInfo.getUid(), imRoomInfoModel.getId());
                getRoomViewModel().getPanel().showTeacher();
            }

            @Override
            public Observable<Boolean> checkAccess(String msg, UserRoleEnum callerRole) {
                // Emits false when there is no sender or the message is empty (after a toast).
                // Otherwise the result comes from sending the text to the room's IM group.
                if (getRoomViewModel().getRoomSender() == null) {
                    return Observable.just(Boolean.FALSE);
                }
                EventTracker.onEvent("melterio_live_input_box_window", "输入框弹窗");
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show(getContext(), getActivity().getString(R.string.live_room_send_msg_is_empty));
                    return Observable.just(Boolean.FALSE);
                }
                IMSendUserModel sendUserModel = getCurrentUser();
                IMTextModel im = new IMTextModel(msg);
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
                return getRoomViewModel().getRoomSender().sendText(imRoomInfoModel.getImGroupId(), sendUserModel, im);
            }

            @Override
            public void openConsult(UserRoleEnum callerRole) {
                // Teachers open the teacher panel. Others go to the service registered at
                // "/answers/main", only if it exists and room information is loaded.
                if (callerRole == UserRoleEnum.TEACHER) {
                    getRoomViewModel().getPanel().openTeacherPanel();
                } else {
                    AnswerService answerService = (AnswerService) Router.getService("/answers/main");
                    if (answerService != null) {
                        if (getRoomInformation() == null) {
                            return;
                        }
                        String uid = getImRoomInfo().getUid();
                        LiveRoomTracker.trackFreeConsultClick(getContext(), uid);
                        answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), uid, true);
                    }
                }
            }

            @Override
            public void openTarot(UserRoleEnum callerRole) {
                LiveNavigator.openTarotUrl();
            }

            @Override
            public void takePhoto(UserRoleEnum callerRole) {
                EventTracker.onEvent("liveroom_topuping_picture_photo", "直播_连麦中_图片_拍照");
                // true asks the sender to take a photo; chooseFromAlbum passes false.
                getRoomViewModel().getRoomSender().pickImage(true);
            }

            @Override
            public void showGiftEntry(UserRoleEnum callerRole) {
                if (getRoomViewModel() == null) {
                    return;
                }
                if (getRoomViewModel().getRoomSender() == null) {
                    return;
                }

                // The paid-call tip is shown at most once per host uid, because the flag is
                // cleared right after the dialog opens. Confirming calls showGiftEntry again, and the
                // flag is now false, so that call skips the dialog and opens the gift panel.
                if (LiveRoomPrefs.shouldShowPaidCallTip(getImRoomInfo().getUid()) && getImRoomInfo().isPaidCall()) {
                    new ConfirmDialog6(getActivity(), getActivity(), () -> onPaidCallConfirmed(callerRole)).show();

                    LiveRoomPrefs.setShowPaidCallTip(getImRoomInfo().getUid(), false);
                    return;
                }


                // Past the paid-call tip, the cheese-gift flag is cleared. Teachers then get the
                // teacher gift panel, and others get the general gift panel tagged with the
                // bottom-bar reward statistics source.
                EventTracker.onEvent("liveroom_gift", "直播间_礼物");
                getRoomViewModel().shareHasCheeseGift(false);
                IMRoomInfoModel imRoomInfoModel = getImRoomInfo();

                IMSendUserModel hostInfo = imRoomInfoModel.getHostInfo();
                if (UserRoleEnum.TEACHER == callerRole) {
                    LiveRoomTracker.trackTeacherGiftClick(getContext(), imRoomInfoModel.getLiveId(), hostInfo.getUid(), imRoomInfoModel.getId());
                    getRoomViewModel().getRoomSender().showTeacherGift();
                } else {
                    LiveRoomTracker.trackGiftClick(getContext(), imRoomInfoModel.getLiveId(), hostInfo.getUid(), imRoomInfoModel.getId());
                    getRoomViewModel().getRoomSender().showGiftPanel(new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功"));
                    EventTracker.onEvent("melterio_live_gift_window", "礼物弹窗");
                }
            }

            @Override
            public void openMyLive(UserRoleEnum callerRole) {
                LiveNavigator.openMyLive();
            }

            @Override
            public void chooseFromAlbum(UserRoleEnum callerRole) {
                EventTracker.onEvent("liveroom_topuping_picture_album", "直播_连麦中_图片_从相册中选择");
                getRoomViewModel().getRoomSender().pickImage(false);
            }

            @Override
            public void showConsult(UserRoleEnum callerRole) {

            }

            @Override
            public void showMore(UserRoleEnum callerRole) {

            }

            // Only positions 0 and 1 act, both as a seat-up user. Position 2, cancel, falls to
            // default and does nothing.
            private void onImageOption(int position, String option) {
                switch (position) {
                    case 0:
                        takePhoto(UserRoleEnum.SEAT_UP_USER);
                        break;
                    case 1:
                        chooseFromAlbum(UserRoleEnum.SEAT_UP_USER);
                        break;
                    default:
                        break;
                }
            }

            // Returns the Kotlin Unit type so it fits the function the dialog takes. It re-enters
            // showGiftEntry, which now skips the tip.
            private Unit onPaidCallConfirmed(UserRoleEnum callerRole) {
                showGiftEntry(callerRole);
                return null;
            }
        });
    }

    /**
     * 欢乐豆变化后刷新打赏按钮
     */
    public void refreshRewardCoin() {
        // bottomBarContext is used without a null check, so initData must have run.
        bottomBarContext.updateRewardButton();
    }
}
