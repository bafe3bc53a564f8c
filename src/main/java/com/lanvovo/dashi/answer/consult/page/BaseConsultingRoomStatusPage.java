/*
 * Runs one consulting chat room screen. It binds the layout, joins the room through
 * ConsultingRoomViewModel, connects to a websocket through ConsultingMsgParser, and turns each
 * pushed event into a row of a reversed RecyclerView list. The host calls the constructor, then
 * bindActivity, then onBindView, then onViewReady, because onViewReady uses the loading
 * controller, adapter, indicator and view model that onBindView creates. The Items list is shared
 * by the adapter, the push handlers, the voice playback observer and the evaluation broadcast
 * receiver; index 0 is the newest row and is drawn at the bottom. Subclasses supply the room user
 * and room-info handling, plus hooks that run after text, image and voice sends.
 */
package com.lanvovo.dashi.answer.consult.page;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.answer.AskTeacherConstant;
import com.lanvovo.dashi.answer.AskTeacherStorage;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.ConsultingRoomUIAgent;
import com.lanvovo.dashi.answer.consult.ConsultingRoomUICallback;
import com.lanvovo.dashi.answer.consult.enums.MsgTypeEnum;
import com.lanvovo.dashi.answer.consult.fragment.LimitSendMsgFragment;
import com.lanvovo.dashi.answer.consult.item.ChatNoMoreViewBinder;
import com.lanvovo.dashi.answer.consult.item.ChatTimestampViewBinder;
import com.lanvovo.dashi.answer.consult.item.ConsultTimeTipViewBinder;
import com.lanvovo.dashi.answer.consult.item.EvaluationSuccessTipViewBinder;
import com.lanvovo.dashi.answer.consult.item.FinishConsultViewBinder;
import com.lanvovo.dashi.answer.consult.item.ImageMsgReceiverViewBinder;
import com.lanvovo.dashi.answer.consult.item.ImageMsgSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.PayServerSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.PayServerSuccessTipViewBinder;
import com.lanvovo.dashi.answer.consult.item.RecommendServerReceiverViewBinder;
import com.lanvovo.dashi.answer.consult.item.RecommendServerSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.TextMsgReceiverViewBinder;
import com.lanvovo.dashi.answer.consult.item.TextMsgSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.VersionTooLowViewBinder;
import com.lanvovo.dashi.answer.consult.item.VoiceMsgViewReceiverBinder;
import com.lanvovo.dashi.answer.consult.item.VoiceMsgViewSenderBinder;
import com.lanvovo.dashi.answer.consult.listener.OnClickVoiceListener;
import com.lanvovo.dashi.answer.consult.model.ChatNoMoreModel;
import com.lanvovo.dashi.answer.consult.model.ChatTimestampModel;
import com.lanvovo.dashi.answer.consult.model.ConsultTimeTipModel;
import com.lanvovo.dashi.answer.consult.model.EvaluationSuccessTipModel;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.lanvovo.dashi.answer.consult.model.PayServerSuccessTipModel;
import com.lanvovo.dashi.answer.consult.model.response.ErrorMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.PhraseListModel;
import com.lanvovo.dashi.answer.consult.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.SendImgMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendTextMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.answer.consult.model.response.WarningMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.answer.consult.model.response.sendMsgLimitModel;
import com.lanvovo.dashi.answer.consult.msghandle.ConsultingMsgParser;
import com.lanvovo.dashi.answer.consult.msghandle.OnReceiveMsgCallback;
import com.lanvovo.dashi.answer.consult.msghandle.OnRoomConnectChangeCallback;
import com.lanvovo.dashi.answer.consult.util.ItemVoicePlayHelper;
import com.lanvovo.dashi.answer.consult.viewmodel.ConsultingRoomViewModel;
import com.lanvovo.dashi.answer.enums.IsMeEnum;
import com.lanvovo.dashi.answer.enums.OnlineStatusEnum;
import com.lanvovo.dashi.answer.viewmodel.SoftKeyBoardViewModel;
import com.lanvovo.dashi.answer.widget.ChatFooterBar;
import com.lanvovo.dashi.answer.widget.ChatPanelToolBoxPage;
import com.lanvovo.dashi.answer.widget.ChatPanelView;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.mediaplayer.MediaOption;
import com.lanvovo.dashi.mediaplayer.MediaPlayInfo;
import com.lanvovo.dashi.mediaplayer.MediaPlayObserver;
import com.lanvovo.dashi.mediaplayer.RxMediaPlayer;
import com.lanvovo.dashi.mediaplayer.RxMediaPlayerManager;
import com.lanvovo.dashi.service.DataIndexModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.login.Images;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.lanvovo.dashi.service.ucenter.UserTypeEnum;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelHelper;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;

/**
 * 咨询聊天室页面基类：连接聊天室，展示消息列表，处理文本、图片、语音消息的发送与语音播放
 */
public abstract class BaseConsultingRoomStatusPage implements LifecycleObserver,
        RecommendServerReceiverViewBinder.OnClickRecommendPayCallback,
        IConsultingRoomStatusPage,
        TakePhotoDelegateFragment.OnTakePhotoCallback{
    /**
     * Used as the log tag and as the tag argument of both upload calls, so image and audio uploads
     * from this page are labelled with this string.
     */
    private static final String TAG = "BaseConsultingRoomStatusPage";

    /**
     * Only stores collaborators and computes the websocket URL; views, view models and the
     * connection are set up later by onBindView and onViewReady. getRoomType() is called here,
     * during construction, so an override must not rely on fields that a subclass initializes
     * itself.
     */
    public BaseConsultingRoomStatusPage(@NonNull ConsultingRoomUICallback callback,
                                        @NonNull LifecycleOwner lifecycleOwner,
                                        @NonNull String userId,
                                        @NonNull String roomId,
                                        Bundle bundle,
                                        MineService mineService,
                                        LoginService loginService,
                                        UCenterService uCenterService) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
        this.userId = userId;
        this.roomId = roomId;
        this.bundle = bundle;
        this.mineService = mineService;
        this.loginService = loginService;
        this.uCenterService = uCenterService;
        // The URL is fixed once here, so a room type that getRoomType() reports later does not
        // change the socket address.
        webSocketUrl = AskTeacherConstant.buildWebSocketUrl(this.userId, this.roomId, getRoomType());
        // Starts empty, so showAutoSendMsgs can always call addAll on it and sendAutoMessages only
        // has to check for emptiness.
        autoSendMsgs = new ArrayList<>();
        // Registering the observer makes ON_CREATE and ON_DESTROY drive the broadcast receiver. If
        // the owner is already past CREATED, androidx replays the missed ON_CREATE, so the
        // receiver is still registered.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    // 结构
    private SoftKeyBoardObserveLayout keyBoardObserveLayout;
    private TopBar topBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Adapter over the shared items list; it is created in initRecyclerView, and every later
     * notify call assumes that has already run.
     */
    private RAdapter adapter;
    private ChatFooterBar chatFooterBar;
    private ChatPanelView chatPanelView;
    /** 快捷语按钮 */
    private Button phraseListBtn;
    private Button teacherEvaluateBtn;
    /** 首次收到消息列表时滚动到最新消息并发送自动消息 */
    private boolean needScrollToLatest = true;
    /**
     * Cursor for the next history page. It is 0 for the first request, and a page that comes back
     * with 0 means there is no older history.
     */
    private int prevId = 0;
    // 发送限制提示的占位布局
    private FrameLayout limitSendMsgPlaceholder;

    private SoftKeyBoardViewModel softKeyBoardViewModel;
    /**
     * Shown while the socket connects or reconnects, and dismissed on connect, reconnect, error or
     * disconnect.
     */
    private WaitLoadingController waitLoadingController;

    /** 语音消息发送完成后调用 */
    protected abstract void onConsultStarted();
    /** 图片消息发送成功后调用 */
    protected abstract void onConsultStatusChanged();
    /** 文本消息发送成功后调用 */
    protected abstract void onServiceStopped();
    /**
     * May return null before room info arrives. The home-page button, the evaluate button and the
     * room-info handler all check for null and skip their work in that case.
     */
    protected abstract RoomUserModel getRoomUser();
    /**
     * Passed as the click callback of RecommendServerReceiverViewBinder, so a pay tap on a
     * received recommendation row does nothing unless a subclass overrides this.
     */
    @Override
    public void onPayClick(int consultType, RecommendServerMsg recommendServerInfo) {

    }
    /** 处理服务器推送的房间基本信息 */
    protected abstract void handleRoomInfo(WssResponseModel<RoomInfoModel> responseModel);

    /**
     * Created in initOnlineIndicator. Its online or offline state is then set by room-info pushes
     * and by online-status pushes about a teacher.
     */
    private ConsultingRoomOnlineIndicator onlineIndicator;
    /**
     * Owns the footer bar, the tool panel and the send callbacks. It is created in initUiAgent, so
     * isRoomActive reports false until then.
     */
    private ConsultingRoomUIAgent uiAgent;
    // Room数据
    private FragmentActivity activity;
    private ConsultingRoomUICallback callback;
    private LifecycleOwner lifecycleOwner;
    private String userId;
    private String roomId;
    /**
     * Null until onBindView runs initViewModels; every send, join and history call goes through
     * it.
     */
    private ConsultingRoomViewModel viewModel;
    private Bundle bundle;
    private MineService mineService;
    private LoginService loginService;
    private UCenterService uCenterService;
    private String webSocketUrl;
    /**
     * Filled by showAutoSendMsgs and sent once, after the first message list arrives.
     */
    private ArrayList<AutoSendMsgModel> autoSendMsgs;
    /**
     * Returns null until bindActivity is called; the setup code in initPage dereferences it, so
     * bindActivity must come first.
     */
    protected FragmentActivity getActivity(){
        return activity;
    }
    /**
     * Returns the same activity as getActivity, so it is also null before bindActivity.
     */
    protected Context getContext(){
        return activity;
    }
    /**
     * Triggered by the lifecycle observer added in the constructor; this pairs with
     * onLifecycleDestroy so the receiver lives exactly as long as the owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLifecycleCreate(){
        registerReceiver();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy(){
        unregisterReceiver();
    }
    /**
     * Must run before onBindView, because the wait-loading dialog, layout manager, view binders
     * and photo fragment lookup all take this activity.
     */
    @Override
    public void bindActivity(FragmentActivity activity) {
        this.activity = activity;
    }
    // 广播接受者
    private BroadcastReceiver userEvaluationReceiver = new BroadcastReceiver() {
        // Reacts to an evaluation-success broadcast only for this room. Every FinishConsultModel
        // row is marked evaluated and the list is redrawn, so the finish row can show its
        // evaluated state. A null intent or a missing room id is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String  roomId = intent.getStringExtra("extra_room_id");
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            if (roomId.equals(BaseConsultingRoomStatusPage.this.roomId)) {
                // No scheduler is applied, so the scan of items runs on the thread that delivers
                // the broadcast, directly over the live list.
                Observable.fromIterable(items)
                        .filter(new Predicate<Object>() {
                            @Override
                            public boolean test(Object o) throws Exception {
                                return o instanceof FinishConsultModel;
                            }
                        })
                        .cast(FinishConsultModel.class)
                        .map(new Function<FinishConsultModel, FinishConsultModel>() {
                            @Override
                            public FinishConsultModel apply(FinishConsultModel model) throws Exception {
                                model.setEvaluated(true);
                                return model;
                            }
                        })
                        .compose(RxLifecycleUtil.<FinishConsultModel>bindUntilDestroy(lifecycleOwner))
                        .subscribe(new Consumer<FinishConsultModel>() {
                            @Override
                            public void accept(FinishConsultModel model) throws Exception {
                                notifyItemChanged(model);
                            }

                            private void notifyItemChanged(FinishConsultModel model) throws Exception {
                                // Called once for each FinishConsultModel found, so two finish
                                // rows cause two full redraws.
                                adapter.notifyDataSetChanged();
                            }
                        }, RxUtil.ignoreErrorConsumer());
            }
        }
    };
    private void registerReceiver() {
        // Listens on the action string the sender must use; the room id is then read from the
        // extra "extra_room_id".
        AppBroadcastManager.register(userEvaluationReceiver, "action_user_evaluation_success");
    }
    private void unregisterReceiver() {
        AppBroadcastManager.unregister(userEvaluationReceiver);
    }
    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_consulting_room_fragment;
    }
    @Override
    public void onBindView(View rootView) {
        // View models come first, because initRecyclerView passes viewModel to
        // RecommendServerReceiverViewBinder and the phrase and send handlers use it.
        initViewModels();
        // bind views
        bindViews(rootView);
        initPage();
    }
    private void initViewModels() {
        viewModel = ViewModelHelper.getViewModelProvider(lifecycleOwner)
                .get(ConsultingRoomViewModel.class);
        // The room is joined through the view model before any views exist; binding the socket
        // session happens later, in joinChatRoom, once the connection is up.
        viewModel.joinRoom(userId, roomId);
        softKeyBoardViewModel = ViewModelHelper.getViewModelProvider(lifecycleOwner)
                .get(SoftKeyBoardViewModel.class);
    }
    public void initPage() {
        // Order matters here: initWaitLoading must run before onViewReady shows the dialog, and
        // initRecyclerView creates items and adapter, which every later push handler uses. The
        // voice click listener reads voicePlayHelper only when tapped, so creating that helper
        // last in initMediaPlayer is enough.
        initSoftKeyBoard();
        initWaitLoading();
        initOnlineIndicator();
        initRefresh();
        initRecyclerView();

        // 快捷语，点击后弹框选择
        initPhraseList();
        // 老师评价
        initEvaluateButton();
        initTakePhotoFragment();
        initUiAgent();
        initMediaPlayer();
    }
    private void showLimitSendMsgFragment(String limitSendMsgTip) {
        // The fragment is added only when the callback's createFragment lookup for
        // LimitSendMsgFragment returns null, so repeated room-info pushes do not stack copies in
        // the placeholder.
        if (callback.createFragment(LimitSendMsgFragment.class.getName()) == null) {
            callback.addFragment(R.id.limit_send_msg_tip_placeholder, LimitSendMsgFragment.newInstance(limitSendMsgTip));
        }
    }
    private void bindViews(View rootView) {
        keyBoardObserveLayout = rootView.findViewById(R.id.key_board_observe_layout);
        topBar = rootView.findViewById(R.id.top_bar);
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        chatFooterBar = rootView.findViewById(R.id.chat_footer_bar);
        limitSendMsgPlaceholder = rootView.findViewById(R.id.limit_send_msg_tip_placeholder);
        // The footer bar binds its view models to the same lifecycle owner as soon as it is found,
        // before initUiAgent hands it to the agent.
        chatFooterBar.bindViewModels(lifecycleOwner);
        chatPanelView = rootView.findViewById(R.id.chat_panel_view);
        phraseListBtn = rootView.findViewById(R.id.phrase_list_btn);
        teacherEvaluateBtn = rootView.findViewById(R.id.teacher_evaluate);
    }
    /** 软键盘处理 */
    private void initSoftKeyBoard() {
        // Keeps SoftKeyBoardViewModel in step with the layout's keyboard detection, so other parts
        // of the screen observing it can react to keyboard state.
        keyBoardObserveLayout.getSoftKeyBoardObservable().subscribe(new SoftKeyBoardObserveLayout.KeyBoardObserver() {
            @Override
            public void onKeyboardChanged(boolean shown, int height) {
                if (shown) {
                    // 记录高度
                    AskTeacherStorage.setChatSoftKeyboardHeight(height);
                    softKeyBoardViewModel.setKeyboardShowing(true);
                } else {
                    softKeyBoardViewModel.setKeyboardShowing(false);
                }
            }
        });
    }
    // 初始化加载动画
    private void initWaitLoading() {
        // Needs both the activity and the lifecycle owner, so it cannot be created before
        // bindActivity.
        waitLoadingController = new WaitLoadingController(getActivity(), lifecycleOwner);
        waitLoadingController.setCancelable(false);
        waitLoadingController.setCanceledOnTouchOutside(true);
        waitLoadingController.prepare();
    }
    /**
     * 初始化标题栏：返回按钮、在线状态标题、右侧主页按钮
     */
    private void initOnlineIndicator() {
        // Back button: taps while the activity is already finishing are filtered out, so finish()
        // is not requested twice.
        RxUtil.clicks(topBar.getLeftView())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !MMCUtil.isActivityFinishing(getActivity());
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        return getActivity();
                    }
                })
                .compose(RxLifecycleUtil.<Activity>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        finishActivity(activity);
                    }
                    private void finishActivity(Activity activity) throws Exception {
                        activity.finish();
                    }
                }, RxUtil.ignoreErrorConsumer());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centers the indicator vertically inside the top bar's RelativeLayout; its width and
        // height follow its content.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // 初始化标题栏信息

        onlineIndicator = new ConsultingRoomOnlineIndicator(getContext());
        onlineIndicator.setLayoutParams(params);
        // Starts in a connecting state; room info or a teacher online push later switches it to
        // online or offline.
        onlineIndicator.setTitle(getContext().getResources().getString(R.string.answer_ask_teacher_chat_connecting));
        topBar.setCenterView(onlineIndicator);
        // 右侧菜单
        RxUtil.clicks(topBar.getRightViewById(
                R.drawable.answer_ask_consulting_room_user_home_page,
                R.id.answer_ask_topbar_right_ta_home_page_btn))
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // All three services and a room user must be present, otherwise the tap is
                        // dropped and no request is made.
                        return mineService != null
                                && loginService != null
                                && uCenterService != null
                                && getRoomUser() != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return getRoomUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String uid) throws Exception {
                        return fetchUser(uid);
                    }

                    private ObservableSource<User> fetchUser(String uid) throws Exception {
                        // The user is fetched on an IO thread and delivered on the main thread,
                        // because opening the provider center touches the UI.
                        return mineService.fetchUser(uid)
                                .compose(RxSchedulerUtil.<User>ioMainScheduler());
                    }
                })
                .compose(RxLifecycleUtil.<User>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        openProviderCenter(user);
                    }
                    private void openProviderCenter(User user) throws Exception {
                        uCenterService.openProviderCenter(user, UCenterTabTypeEnum.PROVIDER_SERVER);
                    }
                }, RxUtil.ignoreErrorConsumer());
    }
    /** 刷新 */
    private void initRefresh() {
        // 允许下拉加载历史消息，关闭上拉加载
        refreshLayout.setEnableRefresh(true);
        // Only pull-down is used, to load older pages; onMsgList turns pull-down off again once
        // the server reports no more history.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新，开始加载历史消息，分页加载
                loadHistory(prevId);
            }
        });
    }
    /** 消息展示 */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With a reversed layout, position 0 is drawn at the bottom. Because of this, new messages
        // are inserted at index 0 and older history pages are appended at the end.
        layoutManager.setReverseLayout(true);
        if (!(layoutManager instanceof GridLayoutManager)) {
            // The layoutManager is a plain LinearLayoutManager here, so stackFromEnd is applied,
            // which keeps short conversations anchored to the bottom of the screen.
            layoutManager.setStackFromEnd(true);
        }
        recyclerView.setLayoutManager(layoutManager);
        // Disabling the animator means the frequent full refreshes and the voice play-state
        // updates redraw rows without flicker animations.
        recyclerView.setItemAnimator(null);
        // The shared list is created here; the receiver, the push handlers and findVoiceMessage
        // all assume it is non-null, so this must run before onViewReady.
        items = new Items();
        adapter = new RAdapter(items);
        // 聊天时间戳
        adapter.register(ChatTimestampModel.class, new ChatTimestampViewBinder());
        // 多布局
        OnClickVoiceListener onClickVoiceListener = new OnClickVoiceListener() {
            @Override
            public void onVoiceClicked(String sourceUri) {
                // Playback runs through ItemVoicePlayHelper. The row's playing state is not
                // changed here; it follows player events through initMediaPlayer.
                voicePlayHelper.playItemVoice(getContext(), sourceUri)
                        .compose(RxLifecycleUtil.<Object>bindUntilDestroy(lifecycleOwner))
                        .subscribe(RxUtil.emptyObserver());
            }
        };
        // One model class maps to several binders; the class linker below picks one per row from
        // its message type and its isMe flag.
        adapter.register(MsgListModel.ListModel.class)
                .to(
                        new TextMsgReceiverViewBinder(getActivity()),
                        new TextMsgSenderViewBinder(getActivity()),
                        new ImageMsgReceiverViewBinder(getActivity(), items),
                        new ImageMsgSenderViewBinder(getActivity(), items),
                        new VoiceMsgViewReceiverBinder(getActivity(), lifecycleOwner, onClickVoiceListener),
                        new VoiceMsgViewSenderBinder(getActivity(), lifecycleOwner, onClickVoiceListener),
                        new RecommendServerReceiverViewBinder(getActivity(), viewModel, this),
                        new RecommendServerSenderViewBinder(getActivity()),
                        new PayServerSenderViewBinder((BaseLingJiActivity) getActivity()),

                        new VersionTooLowViewBinder()
                )
                .withClassLinker(new ClassLinker<MsgListModel.ListModel>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<MsgListModel.ListModel, ?>> index(
                            int position,
                            @NonNull MsgListModel.ListModel listModel) {
                        return resolveBinderClass(position, listModel);
                    }
                    @NonNull
                    public Class resolveBinderClass(
                            int position,
                            @NonNull MsgListModel.ListModel listModel) {
                        // 判断是否是当前用户发送的消息，不同的消息体ViewHolder
                        boolean isCurrentUser = listModel.getIsMe() == IsMeEnum.IS_ME.getCode();
                        int msgType = listModel.getMsgType();
                        if (msgType == MsgTypeEnum.TEXT.getCode()) {
                            return (isCurrentUser) ? TextMsgSenderViewBinder.class : TextMsgReceiverViewBinder.class;

                        } else if (msgType == MsgTypeEnum.IMAGE.getCode()) {
                            return (isCurrentUser) ? ImageMsgSenderViewBinder.class : ImageMsgReceiverViewBinder.class;

                        } else if (msgType == MsgTypeEnum.VOICE.getCode()) {
                            return (isCurrentUser) ? VoiceMsgViewSenderBinder.class : VoiceMsgViewReceiverBinder.class;

                        } else if (msgType == MsgTypeEnum.RECOMMEND_SERVER.getCode()) {
                            return (isCurrentUser) ? RecommendServerSenderViewBinder.class : RecommendServerReceiverViewBinder.class;

                        } else if (msgType == MsgTypeEnum.PAY_SERVER.getCode()) {
                            // Pay-service orders always use the sender binder, whatever the isMe
                            // flag says.
                            return PayServerSenderViewBinder.class;

                        } else {
                            // Any message type not listed above falls back to
                            // VersionTooLowViewBinder, so new server types still render a row
                            // instead of failing.
                            return VersionTooLowViewBinder.class;

                        }
                    }
                });
        // 没有更多历史消息
        adapter.register(ChatNoMoreModel.class, new ChatNoMoreViewBinder());
        // 结束咨询
        adapter.register(FinishConsultModel.class, new FinishConsultViewBinder(getActivity(), lifecycleOwner));
        // 咨询时间提示
        adapter.register(ConsultTimeTipModel.class, new ConsultTimeTipViewBinder());
        // 支付提示
        adapter.register(PayServerSuccessTipModel.class, new PayServerSuccessTipViewBinder());
        // 评价提示
        adapter.register(EvaluationSuccessTipModel.class, new EvaluationSuccessTipViewBinder());
        // The adapter is attached only after every binder is registered, so no row can be bound to
        // an unregistered type.
        recyclerView.setAdapter(adapter);
    }
    /**
     * 快捷语：列表由聊天室推送，点击按钮弹框选择后发送
     */
    private List<PhraseListModel.ListModel> phraseList;
    /**
     * Created in onViewReady; onTakePhotoResult returns early while it is still null.
     */
    private UploadClient uploadClient;
    private void initPhraseList() {
        if (mineService != null && loginService != null) {
            // Fetches the logged-in user and then hides the phrase button on success and on error
            // alike, so whenever both services are present the button ends up hidden.
            mineService.fetchUser(loginService.getUserInfo())
                    .compose(RxSchedulerUtil.<Object>ioMainScheduler())
                    .compose(RxLifecycleUtil.<Object>bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            hidePhraseLoading(((User) o));
                        }
                        private void hidePhraseLoading(User user) throws Exception {
                            phraseListBtn.setVisibility(View.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hidePhraseLoading(throwable);
                        }
                        private void hidePhraseLoading(Throwable throwable) throws Exception {
                            phraseListBtn.setVisibility(View.GONE);
                        }
                    });
        }
        // Taps do nothing until a non-empty phrase list has been pushed.
        RxUtil.clicks(phraseListBtn)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return phraseList != null && !phraseList.isEmpty();
                    }
                })
                .map(new Function<Object, List<PhraseListModel.ListModel>>() {
                    @Override
                    public List<PhraseListModel.ListModel> apply(Object o) throws Exception {
                        return getPhraseList(o);
                    }
                    private List<PhraseListModel.ListModel> getPhraseList(Object o) throws Exception {
                        return phraseList;
                    }
                })
                .flatMap(new Function<List<PhraseListModel.ListModel>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(List<PhraseListModel.ListModel> phraseList) throws Exception {
                        return toPhraseTexts(phraseList);
                    }
                    private ObservableSource<List<String>> toPhraseTexts(List<PhraseListModel.ListModel> phraseList) throws Exception {
                        // Turns the phrase models into their content strings in the same order, so
                        // the dialog's item index matches the index in phraseList.
                        return Observable.fromIterable(phraseList)
                                .map(new Function<PhraseListModel.ListModel, String>() {
                                    @Override
                                    public String apply(PhraseListModel.ListModel phrase) throws Exception {
                                        return getPhraseText(phrase);
                                    }
                                    private String getPhraseText(PhraseListModel.ListModel phrase) throws Exception {
                                        return phrase.getContent();
                                    }
                                })
                                .toList()
                                .toObservable();
                    }
                })
                .compose(RxLifecycleUtil.<List<String>>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> phraseTexts) throws Exception {
                        showPhraseDialog(phraseTexts);
                    }
                    private void showPhraseDialog(List<String> phraseTexts) throws Exception {
                        String[] array = new String[0];
                        // toArray with a zero-length array allocates a new array of the right
                        // size; for example, three phrases give a three-element array.
                        array = phraseTexts.toArray(array);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setItems(array, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Looks up the current phraseList by the clicked index; this
                                // relies on the list not having been replaced since the dialog
                                // opened.
                                PhraseListModel.ListModel phrase = phraseList.get(which);
                                // Only fills the input field; the user still has to press send.
                                uiAgent.setInputText(phrase.getContent());
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }, RxUtil.ignoreErrorConsumer());
    }
    /**
     * 跳转老师评价页面，老师Id从Room数据获取
     */
    private void initEvaluateButton() {
        // The teacher id comes from getRoomUser(), so taps before room info has set a room user
        // are dropped by the filter.
        RxUtil.clicks(teacherEvaluateBtn)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return getRoomUser() != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return getTeacherId(o);
                    }

                    private String getTeacherId(Object o) throws Exception {
                        return getRoomUser().getId();
                    }
                })
                .compose(RxLifecycleUtil.<String>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String teacherId) throws Exception {
                        openEvaluation(teacherId);
                    }

                    private void openEvaluation(String teacherId) throws Exception {
                        AskTeacherUIHelper.openTeacherEvaluation(teacherId);
                    }
                }, RxUtil.ignoreErrorConsumer());
    }

    /**
     * 拍照/相册选图，通过代理Fragment获取结果
     */
    private TakePhotoDelegateFragment takePhotoFragment;
    private void initTakePhotoFragment() {
        // Finds the delegate fragment attached to the activity; gallery and camera requests go
        // through it and report back to onTakePhotoResult or onTakePhotoCancel.
        takePhotoFragment = DelegateFragmentFinder.getInstance()
                .findFragment(getActivity(), TakePhotoDelegateFragment.class);
    }
    @Override
    public void onTakePhotoResult(ArrayList<String> paths) {
        // Assumes the result list has at least one path; only the first path is sent.
        String localImagePath = paths.get(0);
        // Nothing is sent before onViewReady has created uploadClient, or when the
        // path is empty.
        if (uploadClient == null || TextUtils.isEmpty(localImagePath)) {
            return;
        }
        // First uploads the local file, then passes the returned image URL to the view model as a
        // message. Both steps run on IO, and the result is handled on the main thread.
        uploadClient.uploadImage(TAG, localImagePath)
                .flatMap(new Function<Images, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Images images) throws Exception {
                        return uploadImageMessage(images);
                    }
                    private ObservableSource<Boolean> uploadImageMessage(Images images) throws Exception {
                        return viewModel.sendAudioMessage(images.getImageUrl());
                    }
                })
                .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        handleImageSent(result);
                    }

                    private void handleImageSent(Boolean result) throws Exception {
                        // A true result runs the subclass hook; false means the send did not go
                        // through and only a toast is shown.
                        if (result) {
                            L.d("发送图片消息成功");
                            onConsultStatusChanged();
                        } else {
                            ToastUtil.showToast(getContext(), R.string.answer_ask_teacher_chat_room_send_msg_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleImageError(throwable);
                    }

                    private void handleImageError(Throwable throwable) throws Exception {
                        // Upload or send errors are logged with the throwable message and shown as
                        // the same send-failure toast used for a false result.
                        L.e(getContext(), "发送图片消息失败：" + throwable.getMessage());
                        ToastUtil.showToast(getContext(), R.string.answer_ask_teacher_chat_room_send_msg_fail);
                    }
                });
    }
    @Override
    public void onTakePhotoCancel() {
        // Cancelling only logs; nothing is sent and the input is left as it was.
        L.e(TAG, "用户取消选择图片进行发送图片消息");
    }

    /**
     * 初始化输入栏、工具面板与消息发送回调
     */
    private void initUiAgent(){
        uiAgent = new ConsultingRoomUIAgent();
        // The agent gets the recycler view, footer bar and panel, so it must be created after
        // bindViews.
        uiAgent.init(getActivity(), lifecycleOwner, recyclerView, chatFooterBar, chatPanelView);
        uiAgent.setSendTextCallback(new ConsultingRoomUIAgent.OnClickSendTextCallback() {
            @Override
            public Observable<Boolean> onSendText(String text) {
                // doOnNext adds a side effect to the Observable handed back to the agent, which
                // does the subscribing. The hook fires only when the send reports true.
                return viewModel.sendTextMessage(text).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        handleTextSent(result);
                    }

                    private void handleTextSent(Boolean result) throws Exception {
                        if (result) {
                            onServiceStopped();
                        }
                    }
                });
            }
        });
        uiAgent.setToolButtonCallback(new ChatPanelToolBoxPage.OnClickPanelToolButtonCallback() {
            @Override
            public void onChooseGallery() {
                // Both tool buttons pass this page as the callback, so results come back to
                // onTakePhotoResult.
                takePhotoFragment.pickPhoto(BaseConsultingRoomStatusPage.this, 1);
            }

            @Override
            public void onTakePicture() {
                takePhotoFragment.takePhoto(BaseConsultingRoomStatusPage.this);
            }

            @Override
            public void onOpenMingpan() {
                // ignored
            }

            @Override
            public void onReward() {
                // ignored
            }
        });
        uiAgent.setFinishRecordAudioCallback(new ConsultingRoomUIAgent.OnFinishRecordAudioCallback() {
            @Override
            public void onFinished(String audioPath, int duration) {
                // Voice flow: room type is mapped to an audio source, the file is uploaded, and
                // the recording is checked; at any null step the chain ends without a callback.
                Observable.just(getRoomType())
                        .filter(new Predicate<ConsultRoomTypeEnum>() {
                            @Override
                            public boolean test(ConsultRoomTypeEnum consultRoomTypeEnum) throws Exception {
                                return isRoomTypeValid(consultRoomTypeEnum);
                            }

                            private boolean isRoomTypeValid(ConsultRoomTypeEnum consultRoomTypeEnum) throws Exception {
                                return consultRoomTypeEnum != null;
                            }
                        })
                        .map(new Function<ConsultRoomTypeEnum, AudioSourceTypeEnum>() {
                            @Override
                            public AudioSourceTypeEnum apply(ConsultRoomTypeEnum roomType) throws Exception {
                                return toAudioSourceType(roomType);
                            }

                            private AudioSourceTypeEnum toAudioSourceType(ConsultRoomTypeEnum roomType) throws Exception {
                                AudioSourceTypeEnum audioSourceTypeEnum = null;
                                // Only FREE and PAY room types have an audio source; any other
                                // type maps to null and is filtered out on the next step, so
                                // nothing is uploaded.
                                if (ConsultRoomTypeEnum.FREE == roomType) {
                                    audioSourceTypeEnum = AudioSourceTypeEnum.FREE_CHAT_ROOM;
                                } else if (ConsultRoomTypeEnum.PAY == roomType) {
                                    audioSourceTypeEnum = AudioSourceTypeEnum.PAY_CHAT_ROOM;
                                }
                                return audioSourceTypeEnum;
                            }
                        })
                        .filter(new Predicate<AudioSourceTypeEnum>() {
                            @Override
                            public boolean test(AudioSourceTypeEnum audioSourceType) throws Exception {
                                return isSourceValid(audioSourceType);
                            }

                            private boolean isSourceValid(AudioSourceTypeEnum audioSourceType) throws Exception {
                                return audioSourceType != null;
                            }
                        })
                        .flatMap(new Function<AudioSourceTypeEnum, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(AudioSourceTypeEnum audioSourceTypeEnum) throws Exception {
                                return uploadAudio(audioSourceTypeEnum);
                            }

                            private ObservableSource<Boolean> uploadAudio(AudioSourceTypeEnum audioSourceType) throws Exception {
                                // A new UploadClient is built for each recording instead of using
                                // the uploadClient field, so voice sends do not depend on
                                // onViewReady having run.
                                return new UploadClient(lifecycleOwner)
                                        .uploadAudio(TAG, roomId, duration, audioSourceType, audioPath);
                            }
                        })
                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean uploadResult) throws Exception {
                                return sendAudioIfUploaded(uploadResult);
                            }

                            private ObservableSource<Boolean> sendAudioIfUploaded(Boolean uploadResult) throws Exception {
                                // After a successful upload, the emitted value becomes the result
                                // of uiAgent.checkRecordFile; a failed upload passes false through
                                // unchanged.
                                if (uploadResult) {
                                    return Observable.just(uiAgent.checkRecordFile(audioPath));
                                } else {
                                    return Observable.just(uploadResult);
                                }
                            }
                        })
                        .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean sendMsgResult) throws Exception {
                                handleAudioSent(sendMsgResult);
                            }

                            private void handleAudioSent(Boolean sendMsgResult) throws Exception {
                                // The hook runs for true and false alike; only an error in the
                                // chain reaches the toast below.
                                onConsultStarted();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleAudioError(throwable);
                            }

                            private void handleAudioError(Throwable throwable) throws Exception {
                                // Any error in the upload chain ends in this single generic
                                // failure toast.
                                ToastUtil.showToast(getContext(), R.string.answer_ask_teacher_chat_room_send_fail_tip);
                            }
                        });
            }
        });
    }
    /**
     * 连接聊天室，并把收到的消息分发到具体的处理方法
     */
    @Override
    public void onViewReady() {
        // Creating uploadClient here is what enables image sending from onTakePhotoResult.
        uploadClient = new UploadClient(lifecycleOwner);
        // 聊天消息解析器
        ConsultingMsgParser consultMsgParser = new ConsultingMsgParser(getContext(), webSocketUrl, lifecycleOwner);
        consultMsgParser.setRoomConnectChangeCallback(new OnRoomConnectChangeCallback(){
            @Override
            public void onRoomConnectStart() {
                waitLoadingController.show();
            }
            @Override
            public void onRoomConnected() {
                L.d("连接聊天室成功...");
                // The room is bound and heartbeats are started only on the first connect; a
                // reconnect just dismisses the loading dialog.
                joinChatRoom();
                waitLoadingController.dismiss();
            }
            @Override
            public void onRoomReconnected() {
                L.d("重新连接聊天室成功...");
                waitLoadingController.dismiss();
            }
            @Override
            public void onRoomReconnecting() {
                L.d("正在重连聊天室...");
                waitLoadingController.show();
                ToastUtil.showToast(getContext(), R.string.answer_ask_teacher_reconnect_chat_room_tip);
            }
            @Override
            public void onRoomConnectError(Throwable throwable) {
                ToastUtil.showToast(getContext(), R.string.answer_ask_teacher_connect_chat_room_fail_tip);
                L.d("连接聊天室出错...");
                waitLoadingController.dismiss();
                // A connection error closes the screen, after checking that the activity is not
                // null.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            @Override
            public void onRoomDisconnected() {
                L.d("关闭聊天室连接...");
                waitLoadingController.dismiss();
            }
        });
        consultMsgParser.setReceiveMsgCallback(new OnReceiveMsgCallback(){
            // 1.错误消息(提示，并关闭页面)
            @Override
            public void onErrorMsg(WssResponseModel<ErrorMsgModel> onErrorMsg) {
                // A server error message is shown, then the activity is finished unless it is
                // already finishing.
                ToastUtil.showToast(getContext(), onErrorMsg.getMsg());
                if (!MMCUtil.isActivityFinishing(getActivity())) {
                    getActivity().finish();
                }
            }
            @Override
            public void onWarningMsg(WssResponseModel<WarningMsgModel> onWarningMsg) {
                ToastUtil.showToast(getContext(), onWarningMsg.getMsg());
            }

            @Override
            public void onRoomInfo(WssResponseModel<RoomInfoModel> onRoomInfoMsg) {
                // A push without data is ignored. Otherwise the subclass handles it first, so
                // getRoomUser() below already sees the new room user.
                if (onRoomInfoMsg != null && onRoomInfoMsg.getData() != null) {
                    handleRoomInfo(onRoomInfoMsg);
                    // 处理Room状态变更，用户在线情况
                    RoomUserModel roomUser = getRoomUser();
                    if (roomUser != null) {
                        int isOnline = roomUser.getIsOnline();
                        if (OnlineStatusEnum.isOnline(isOnline)) {
                            onlineIndicator.setOnlineStatus();
                        } else {
                            onlineIndicator.setOfflineStatus();
                        }
                        // The limit-send fragment is added only after a room user is known; the
                        // lookup inside showLimitSendMsgFragment keeps it to one instance.
                        showLimitSendMsgFragment(roomUser.getId());
                    }
                    viewModel.exitRoom()
                            .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                            .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                            .subscribe(RxUtil.<Boolean>emptyObserver());
                    // 获取咨询历史记录
                    loadHistory(0);
                }
            }
            @Override
            public void onToUserOnline(WssResponseModel<ToUserOnlineModel> onToUserOnlineMsg) {
                // Pushes without a target user id are dropped before anything is broadcast.
                if (onToUserOnlineMsg.getData() == null ||
                        onToUserOnlineMsg.getData().getToUser() == null ||
                        TextUtils.isEmpty(onToUserOnlineMsg.getData().getToUser().getId())) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("extra_user_uid", onToUserOnlineMsg.getData().getToUser().getId());
                data.putExtra("extra_is_online", onToUserOnlineMsg.getData().getToUser().getIsOnline());
                data.putExtra("extra_user_type", onToUserOnlineMsg.getData().getToUser().getUserType());
                // The online state is rebroadcast app-wide with the user id, online flag and user
                // type, whatever the user type is.
                AppBroadcastManager.sendBroadcast2("action_user_online", data);
                int userType = onToUserOnlineMsg.getData().getToUser().getUserType();
                int isOnline = onToUserOnlineMsg.getData().getToUser().getIsOnline();
                // Only a teacher's online state changes the title-bar indicator.
                if (UserTypeEnum.TEACHER.getCode() == userType) {
                    if (OnlineStatusEnum.isOnline(isOnline)) {
                        onlineIndicator.setOnlineStatus();
                    } else {
                        onlineIndicator.setOfflineStatus();
                    }
                }
            }
            // 2.快捷语
            @Override
            public void onPhraseList(WssResponseModel<PhraseListModel> onPhraseListMsg) {
                L.d("收到快捷语：");
                // Replaces the list used by the phrase button; this assumes the push carries data.
                phraseList = onPhraseListMsg.getData().getList();
            }
            /** 未读消息数 */
            @Override
            public void onUnreadNum(WssResponseModel<UnreadNumModel> onUnreadNumMsg) {
                L.d("当前消息未读数：" + onUnreadNumMsg.getData().getUnreadNum());
            }
            // 3.消息列表
            @Override
            public void onMsgList(WssResponseModel<MsgListModel> onMsgListMsg) {
                L.d("收到 -> <消息列表>");
                L.d("当前页的PrevId： " + prevId);
                // Stores the cursor for the next pull-down. For example, a page with prevId 37
                // makes the next refresh call loadHistory(37).
                prevId = onMsgListMsg.getData().getPrevId();
                L.d("下一页的PrevId： " + prevId);
                List<MsgListModel.MsgItem> list = onMsgListMsg.getData().getList();
                // Older messages are appended at the end, which the reversed layout draws above
                // the rows already shown.
                items.addAll(list);
                adapter.notifyDataSetChanged();
                if (needScrollToLatest) {
                    // Only the first list scrolls to position 0; later history pages keep the
                    // user's scroll position.
                    scrollToLatest();
                }
                // 分页历史记录判断
                if (onMsgListMsg.getData().getPrevId() == 0) {
                    // 已经没有更多的历史消息，禁用下拉加载
                    refreshLayout.setEnableRefresh(false);
                    // 列表顶部的结束标识
                    items.add(new ChatNoMoreModel());
                    adapter.notifyItemInserted(items.size() - 1);
                }
                // 结束刷新
                refreshLayout.finishRefresh();
                // 自动发送消息
                if (needScrollToLatest) {
                    // Queued automatic messages are sent only after the first message list, so
                    // they follow the existing history.
                    sendAutoMessages(autoSendMsgs);
                }
                // Cleared after the first list, so later pages neither scroll nor resend the
                // automatic messages.
                needScrollToLatest = false;
            }
            // 4.文本
            @Override
            public void onSendTextMsg(WssResponseModel<SendTextMsgModel<TextMsg>> onSendTextMsgMsg) {
                L.d("收到 -> <文本>消息");
                handleMsgDateTime(onSendTextMsgMsg.getDateTime());
                // 映射关系
                MsgListModel.ListModel listModel = buildListModel(onSendTextMsgMsg);
                listModel.setText(onSendTextMsgMsg.getData().getText());
                addMessage(listModel);
            }
            // 5.图片
            @Override
            public void onSendImgMsg(WssResponseModel<SendImgMsgModel> onSendImgMsgMsg) {
                L.d("收到 -> <图片>消息");
                handleMsgDateTime(onSendImgMsgMsg.getDateTime());
                // 映射关系
                MsgListModel.ListModel listModel = buildListModel(onSendImgMsgMsg);
                listModel.setImg(onSendImgMsgMsg.getData().getImg());
                addMessage(listModel);
            }
            // 6.语音
            @Override
            public void onSendVoiceMsg(WssResponseModel<SendVoiceMsgModel> onSendVoiceMsgMsg) {
                L.d("收到 -> <语音>消息");
                // Voice rows keep their media object; findVoiceMessage later reads its source to
                // match player events.
                MsgListModel.ListModel listModel = buildListModel(onSendVoiceMsgMsg);
                listModel.setMedia(onSendVoiceMsgMsg.getData().getMedia());
                addMessage(listModel);
            }
            // 7.推荐服务
            @Override
            public void onRecommendServerMsg(WssResponseModel<RecommendServerMsgModel> onRecommendServerMsg) {
                L.d("收到 -> <推荐服务>消息");
                handleMsgDateTime(onRecommendServerMsg.getDateTime());
                // 映射关系
                MsgListModel.ListModel listModel = buildListModel(onRecommendServerMsg);
                listModel.setService(onRecommendServerMsg.getData().getService());
                addMessage(listModel);
                // Reports an analytics event name through the callback whenever a recommendation
                // arrives.
                callback.onEvent("V100_consult_freeconsult_recservice");
            }
            // 8.收费服务
            @Override
            public void onPayServerOrderMsg(WssResponseModel<PayServerOrderMsgModel> onPayServerOrderMsg) {
                handleMsgDateTime(onPayServerOrderMsg.getDateTime());
                // The tip is inserted at 0 and the order message is then inserted at 0 as well,
                // pushing the tip to index 1. The order row is therefore drawn at the bottom, with
                // the success tip just above it.
                addItem(new PayServerSuccessTipModel());
                MsgListModel.ListModel listModel = buildListModel(onPayServerOrderMsg);
                listModel.setOrder(onPayServerOrderMsg.getData().getOrder());
                addMessage(listModel);
            }
            // 9.发送限制
            @Override
            public void onSendMsgLimit(WssResponseModel<sendMsgLimitModel> onSendMsgLimitMsg) {
                // Hides the footer and shows the limit placeholder; the next handler reverses
                // this.
                showLimitSendMsg();
            }
            @Override
            public void onSendMsgLimitChanged(WssResponseModel<sendMsgLimitModel> onSendMsgLimitMsg) {
                hideLimitSendMsg();
            }
        });
        // 连接服务器
        consultMsgParser.subscribeMessages();
    }
    @Override
    public void showAutoSendMsgs(ArrayList<AutoSendMsgModel> autoSendMsgs) {
        // A null list is ignored. Repeated calls append, so duplicate entries are sent twice.
        if (autoSendMsgs==null) return;
        this.autoSendMsgs.addAll(autoSendMsgs);
    }

    /**
     * 语音播放，把播放状态同步到列表中的语音消息
     */
    private ItemVoicePlayHelper voicePlayHelper;
    private void initMediaPlayer() {
        // The player manager comes from RxMediaPlayer's getInstance; this page observes its play
        // events and plays through ItemVoicePlayHelper.
        RxMediaPlayerManager rxMediaPlayerManager = RxMediaPlayer.getInstance(getContext());
        voicePlayHelper = new ItemVoicePlayHelper(rxMediaPlayerManager);
        rxMediaPlayerManager.getPlayInfo()
                .compose(RxSchedulerUtil.<MediaPlayInfo>ioMainScheduler())
                .compose(RxLifecycleUtil.<MediaPlayInfo>bindUntilDestroy(lifecycleOwner))
                .subscribe(new MediaPlayObserver() {
                    // Maps a player event to the matching voice row, sets its playing flag and
                    // redraws only that row. Events for sources not present in the list are
                    // ignored.
                    private void updateVoicePlaying(MediaOption mediaOption, boolean isPlaying) {
                        String sourceUri = voicePlayHelper.getSourceUri(mediaOption);
                        DataIndexModel<MsgListModel.ListModel> dataIndexModel = findVoiceMessage(sourceUri);
                        if (dataIndexModel != null) {
                            int index = dataIndexModel.getIndex();
                            dataIndexModel.getData().setPlayingVoice(isPlaying);
                            adapter.notifyItemChanged(index);
                        }
                    }
                    @Override
                    public void onStarted(MediaOption mediaOption) {
                        super.onStarted(mediaOption);
                        // Started and prepared both mark the row as playing; every other event
                        // below clears the flag.
                        updateVoicePlaying(mediaOption, true);
                    }
                    @Override
                    public void onPrepared(MediaOption mediaOption) {
                        super.onPrepared(mediaOption);
                        updateVoicePlaying(mediaOption, true);
                    }
                    @Override
                    public void onPaused(MediaOption mediaOption) {
                        super.onPaused(mediaOption);
                        updateVoicePlaying(mediaOption, false);
                    }
                    @Override
                    public void onCompleted(MediaOption mediaOption) {
                        super.onCompleted(mediaOption);
                        updateVoicePlaying(mediaOption, false);
                    }
                    @Override
                    public void onSeekComplete(MediaOption mediaOption) {
                        super.onSeekComplete(mediaOption);
                        updateVoicePlaying(mediaOption, false);
                    }
                    @Override
                    public void onStopped(MediaOption mediaOption) {
                        super.onStopped(mediaOption);
                        updateVoicePlaying(mediaOption, false);
                    }
                    @Override
                    public void onError(MediaOption mediaOption) {
                        super.onError(mediaOption);
                        updateVoicePlaying(mediaOption, false);
                    }
                });
    }

    /**
     * 列表数据
     */
    private Items items;
    /**
     * Linear scan that returns the first voice row whose source equals sourceUri, or null. The
     * media object's source is used, and the row's own media source when media is null; empty
     * sources never match.
     */
    private DataIndexModel<MsgListModel.ListModel> findVoiceMessage(String sourceUri) {
        for (int index = 0; index < items.size(); index++) {
            Object item = items.get(index);
            if (item instanceof MsgListModel.ListModel) {
                MsgListModel.ListModel listModel = (MsgListModel.ListModel) item;
                if (listModel.getMsgType() == MsgTypeEnum.VOICE.getCode()) {
                    VoiceMsg media = listModel.getMedia();
                    String mediaSrc = media == null ? listModel.getMediaSrc() : media.getMediaSrc();
                    if (!TextUtils.isEmpty(mediaSrc) && mediaSrc.equals(sourceUri)) {
                        return new DataIndexModel<>(listModel, index);
                    }
                }
            }
        }
        return null;
    }

    protected void addMessage(MsgListModel.ListModel listModel) {
        // Index 0 is the bottom of the reversed list, so a new message appears at the bottom and
        // scrollToLatest keeps it in view.
        items.add(0, listModel);
        adapter.notifyDataSetChanged();
        scrollToLatest();
    }
    // 添加到最前
    protected void addItem(Object item) {
        // Inserts at the bottom like addMessage but does not scroll; a tip added this way is
        // followed by a message that scrolls anyway.
        items.add(0, item);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加入聊天室并发送心跳包
     */
    private void joinChatRoom() {
        // Binds the socket session to this room and user, then starts heartbeats; the bind result
        // itself is ignored.
        viewModel.bindRoom(roomId, userId)
                .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                .subscribe(RxUtil.<Boolean>emptyObserver());
        sendHeartBeat();
    }

    private void loadHistory(int prevId) {
        // The result Boolean is ignored; the page itself arrives as a message-list push handled by
        // onMsgList.
        viewModel.updateRoomStatus(prevId)
                .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                .subscribe(RxUtil.<Boolean>emptyObserver());
    }
    private void sendHeartBeat() {
        // Heartbeat outcomes are only logged; a false result or an error does not disconnect or
        // retry here.
        viewModel.startHeartBeat()
                .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        logHeartBeat(result);
                    }

                    private void logHeartBeat(Boolean result) throws Exception {
                        if (result) {
                            L.d("发送心跳包成功");
                        } else {
                            L.d("发送心跳包失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logHeartBeatError(throwable);
                    }
                    private void logHeartBeatError(Throwable throwable) throws Exception {
                        L.d("发送心跳包失败 -> " + throwable.getMessage());
                    }
                });
    }

    /**
     * 把推送的消息转换为列表数据
     */
    private MsgListModel.ListModel buildListModel(WssResponseModel<? extends SendMsgModel> responseModel) {
        // Copies id, isMe, message type and times from the push, and builds a new RoomUserModel
        // from the sender's fields. This requires getData() and getFromUser() to be non-null.
        MsgListModel.ListModel listModel = new MsgListModel.ListModel();
        listModel.setId(responseModel.getData().getId());
        listModel.setIsMe(responseModel.getData().getIsMe());
        listModel.setMsgType(responseModel.getData().getMsgType());
        listModel.setCreateTime(responseModel.getTime());
        listModel.setDateTime(responseModel.getDateTime());
        RoomUserModel roomUser = new RoomUserModel();
        roomUser.setId(responseModel.getData().getFromUser().getId());
        roomUser.setUserType(responseModel.getData().getFromUser().getUserType());
        roomUser.setAvatar(responseModel.getData().getFromUser().getAvatar());
        roomUser.setNickname(responseModel.getData().getFromUser().getNickname());
        roomUser.setIsOnline(responseModel.getData().getFromUser().getIsOnline());
        listModel.setFromUser(roomUser);
        return listModel;
    }
    private void sendAutoMessages(ArrayList<AutoSendMsgModel> autoSendMsgs){
        // Null or empty lists send nothing.
        if(autoSendMsgs==null||autoSendMsgs.isEmpty())return;
        viewModel.sendAutoMessages(autoSendMsgs)
                .retry(5L)
                .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                .compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                .subscribe(RxUtil.<Boolean>emptyObserver());
    }
    /** 供子类使用 */
    protected ConsultingRoomOnlineIndicator getOnlineIndicator() {
        // Gives subclasses the indicator, footer bar, adapter and view model; each stays null
        // until onBindView has run.
        return onlineIndicator;
    }
    protected ChatFooterBar getChatFooterBar() {
        return chatFooterBar;
    }
    protected RAdapter getAdapter() {
        return adapter;
    }
    protected ConsultingRoomViewModel getViewModel() {
        return viewModel;
    }
    protected void showLimitSendMsg() {
        // The footer and placeholder are always toggled together, so exactly one of them is
        // visible after either call.
        chatFooterBar.setVisibility(View.GONE);
        limitSendMsgPlaceholder.setVisibility(View.VISIBLE);
    }
    protected void hideLimitSendMsg() {
        chatFooterBar.setVisibility(View.VISIBLE);
        limitSendMsgPlaceholder.setVisibility(View.GONE);
    }

    private void scrollToLatest() {
        // Position 0 is the newest message in the reversed layout, so this shows the bottom of the
        // chat.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public boolean isRoomActive() {
        // Reports false before initUiAgent; otherwise returns whether the agent collapsed a
        // visible panel, letting the host treat a back press as handled.
        if (uiAgent == null) {
            return false;
        }
        return uiAgent.collapsePanelIfVisible();
    }

    // 消息时间暂不处理
    private void handleMsgDateTime(String dateTime) {
    }
}
