/*
 * Drives the live room's own screen elements: the background, status-bar spacer, unread badge,
 * reward-ranking bar, follow bar, recommended-goods card, free-gift icon, tarot panel, pb panel
 * and the teacher's first-run guide. initView finds the views, binds the ranking list and starts
 * the ad and pb-state requests. initData builds the page-layout and pb helpers, and it reads
 * goRewardList, which initView sets, so initView has to run first. After that, room-host and
 * view-model callbacks drive the class. Its delayed work runs on RxUtil timers bound to the
 * lifecycle owner, and it keeps shared state in fields such as tarotHelper, rewardItems and
 * roomInfo.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.listener.callback.DoneCallback;
import com.talvavan.lingjidashi.base.lib.listener.callback.ValueCallback;

import com.lanvovo.dashi.live.room.ui.component.chat.ChatHelper;

import oms.mmc.util.NoDoubleClickListener;
import com.lanvovo.dashi.live.room.ui.component.freegift.FreeGiftHelper;
import com.lanvovo.dashi.live.room.ui.component.freegift.IFreeGiftHelper;

import com.talvavan.lingjidashi.base.lib.listener.OnResultListener;

import com.talvavan.lingjidashi.base.lib.view.pagelayout.PageLayoutHelper;

import com.lanvovo.dashi.live.room.ui.component.contract.IFollowComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.IMessageComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.IViewComponent;

import io.reactivex.functions.Consumer;

import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.dailyactivity.ad.model.OtherDataModel;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRequestApi;
import com.lanvovo.dashi.live.LiveRoomSettings;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.model.ReceivePbModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.pb.PbHelper;
import com.lanvovo.dashi.live.room.pb.ReceivePbDialog;
import com.lanvovo.dashi.answer.reward.enums.RewardRankingTypeEnum;
import com.lanvovo.dashi.live.room.reward.viewbinder.RewardRankingBarItemViewBinder;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.ShareRoomDialog;
import com.lanvovo.dashi.live.room.ui.helper.impl.RecommendGoodsHelper;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.tarot.TarotHelper;
import com.lanvovo.dashi.live.tarot.TarotResultDialog;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.service.AdvStartTeacherModel;
import com.lanvovo.dashi.service.TeacherAdvApi;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.BaseAppState;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader;

import oms.mmc.util.SingleClickListener;

/**
 * 视图组件
 */
public class ViewComponent extends BaseRoomComponent implements IViewComponent {

    private ImageView background;
    private View outContent;
    private ViewStub closeMicTipStub;
    private FrameLayout tarotLayoutContainerParent;
    private View fakeStatusBar;
    private AdLayout adLayout;
    private FrameLayout inputContainer;
    private View goodsLayout;
    private LinearLayout closeCameraLayout;
    private FrameLayout liveRoomPbLayout;
    private ImageView teacherAvatar;
    private boolean followShown;
    private View followLayout;
    private ImageView avatarImage;
    private TextView followName;
    private TextView followButton;
    private ImageView closeImage;
    /**
     * Second guide panel, found by fl_seat_guide. Tapping the hello panel brings it forward, and
     * tapping it closes the whole guide.
     */
    private FrameLayout livePbLayout;
    /**
     * Outer guide layer. Taps on it are forwarded to whichever guide panel is current (see
     * onFlotClick).
     */
    private FrameLayout flotLayout;
    /**
     * First, or "hello", guide panel. While it is visible, onFlotClick uses it to decide how to
     * route a tap on the outer layer.
     */
    private FrameLayout flotLayoutView;

    private IFreeGiftHelper freeGiftHelper;
    /**
     * Created in initData. The IM update callbacks null-check it because they can arrive before it
     * exists.
     */
    private PbHelper pbHelper;

    /**
     * Created in initData. addPageItem, setPageAnchorView and bindPageViews call it without a
     * check, so they depend on initData having run.
     */
    private PageLayoutHelper pageHelper;
    private ChatHelper chatHelper;
    /**
     * Created on the first showTarotCard call and reused afterwards. It remembers the package id
     * and the selected cards, which lets a repeat request for the same package skip a new draw.
     */
    private TarotHelper tarotHelper;

    /**
     * Countdown from startTarotTimer. When it reaches zero it clears the cached tarot package and
     * cards.
     */
    private Disposable tarotDisposable;
    /**
     * Countdown started after a successful login. When it reaches zero it refreshes the user
     * status.
     */
    private Disposable heartbeatDisposable;

    /**
     * Created the first time onRecommendGoods(true) arrives, then kept for the rest of the
     * component's life.
     */
    private RecommendGoodsHelper recommendGoodsHelper;

    /**
     * Becomes true once the weekly ranking response arrives, so later showRoomInfo calls do not
     * request it again. If the request fails, onNext does not run and the next showRoomInfo
     * retries.
     */
    private boolean rewardListLoaded;

    private AnswerService answerService;
    private HomeService homeService;


    private static final String LAST_SHOW_TIME = "LAST_SHOW_TIME";

    private LinearLayout rewardRankingBarContainer;
    private TextView notice;
    private TextView goRewardList;
    private RecyclerView rewardUserList;

    /**
     * Adapter over rewardItems. updateRewardRanking changes that list in place and then notifies
     * this adapter.
     */
    private RAdapter rewardAdapter;
    private Items rewardItems;
    /**
     * Captured in loadRewardRanking. The reward-list click handler reads ids and host info from
     * it.
     */
    private IMRoomInfoModel roomInfo;

    /**
     * Unread-message badge; updateMessageCount sets its text and visibility.
     */
    private TextView unreadCount;

    @Override
    public void releaseChat() {
        chatHelper.release();
    }

    @Override
    public void updateMessageCount(int count) {
        // Caps the text at two digits: a count of 150 shows "99+", and a count of 7 shows "7".
        String countText = count > 99 ? "99+" : String.valueOf(count);
        new StringBuilder().append("updateMessageCount count = ").append(count).append(" isHost = ").append(isSelfUser());
        // The badge appears only when the count is positive and the current user passes
        // isSelfUser(); a count of 0 hides it.
        if (count > 0 && isSelfUser()) {
            unreadCount.setText(countText);
            unreadCount.setVisibility(View.VISIBLE);
        } else {// 统计数大于0并且是老师显示
            unreadCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void observeOpenSvip() {
        // Listens on the RxBus channel "ACTION_OPEN_SVIP". Binding to the lifecycle owner ends the
        // subscription together with the component.
        RxBus.getDefault()
                .toObservable("ACTION_OPEN_SVIP", String.class)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(s -> onShareAction(s));
    }

    /**
     * Ignores the event's payload and shares the room information the component holds at that
     * moment.
     */
    private void onShareAction(String s) throws Exception {
        getRoomViewModel().shareRoomInformation(getRoomInformation());
    }

    @Override
    public void showCloseMicTip() {
        // The tip is considered only when the mic is off, the room is not active, and the tip has
        // never been shown before.
        boolean room = getRoomHost().getMicComponent().isMicOn();
        boolean firstSwitchMicTip = LiveRoomSettings.isCloseMicTipShown();
        if (!firstSwitchMicTip && !isRoomActive() && !room) {
            // The flag is saved before inflating. A ViewStub can be inflated once only, and this
            // check keeps any later call from reaching inflate() a second time.
            LiveRoomSettings.setCloseMicTipShown();
            View view = closeMicTipStub.inflate();
            ImageView imageView = (ImageView) view.findViewById(R.id.first_switch_mic_tip);
            imageView.setImageResource(R.drawable.live_room_close_mic_tip_2_1);
            imageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The tip dismisses itself by removing its inflated view from the root.
                    removeViewFromRoot(view);
                }
            });

        }
    }

    @Override
    public void addPageItem(PageLayoutHelper.Item intent) {
        pageHelper.addItem(intent);
    }

    @Override
    public void showShareDialog() {
        ShareRoomDialog shareRoomDialog = new ShareRoomDialog(getActivity(), getLifecycleOwner());
        shareRoomDialog.show();
    }

    @Override
    public void onLoginStateChanged(LoginStateModel model) {
        if (model == null) {
            return;
        }
        if (model.isRelogin()) {
            return;
        }
        if (model.isLoginSuccess()) {
            adjustStatusBar();
            startHeartbeat();
        }
    }

    @Override
    public void adjustStatusBar() {
        // Does nothing unless the app uses an immersive status bar on API 21 or later.
        if (!AppConfig.getInstance().isImmersiveStatusBar() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            // Lays the screen out under the system bar, then sizes the spacer view to the
            // status-bar height so the content starts below it.
            DensityUtils.setupStatusBar(getActivity());
            fakeStatusBar.getLayoutParams().height = DensityUtils.getStatusBarHeight(getActivity());
            fakeStatusBar.requestLayout();
        }
    }

    @Override
    public void setPageAnchorView(View view) {
        pageHelper.setAnchorView(view);
    }

    @Override
    public void bindPageViews(View view, RecyclerView recyclerView) {
        // Registers the given view and the given list with the page helper, in that order.
        pageHelper.addItem(new PageLayoutHelper.ViewItem(view));
        pageHelper.addItem(new PageLayoutHelper.ListItem(recyclerView, false));
    }

    @Override
    public void openChatList() {
        LiveRoomTracker.trackMessageEntry(getContext());
        // Clears the badge before navigating away, so it is not still showing on return.
        updateMessageCount(0);
        RouterUtils.navigate("/message/live_chat_list");
    }

    @Override
    public void showTarot(String role, String questionId, ApplySeatModel applySeatModel, DoneCallback onTarotSelected) {
        // Passes reportTarotSelection as the ready callback. It receives the selected cards
        // whether they were just drawn or reused from the cache.
        showTarotCard(tarotLayoutContainerParent, questionId, list -> reportTarotSelection(role, applySeatModel, list), onTarotSelected);
    }

    private void reportTarotSelection(String role, ApplySeatModel applySeatModel, List<TarotModel> list) {
        // Joins the selected card ids into one result id with ListUtils.join.
        List<String> ids = new ArrayList<>();
        for (TarotModel tarot : list) {
            ids.add(tarot.getId());
        }
        String resultId = ListUtils.join(ids);
        // A non-empty role means the result is reported to the room. Otherwise, a seat application
        // carries the result id and is submitted. With neither, the selection is dropped.
        if (!TextUtils.isEmpty(role)) {
            getRoomViewModel().getLiveRoomModel().reportTarotResult(getActivity(), getLifecycleOwner(), role, resultId);
        } else if (applySeatModel != null) {
            applySeatModel.setResultId(resultId);
            getRoomHost().getSeatComponent().applySeat(applySeatModel);
        }
    }

    @Override
    public void onRecommendGoods(boolean con) {
        // true creates the goods helper once for this room and schedules the goods card. false
        // hides the follow bar and, three seconds later, may show the follow bubble.
        if (con) {
            if (recommendGoodsHelper == null) {
                recommendGoodsHelper = new RecommendGoodsHelper(goodsLayout, getActivity(), getImRoomInfo().getId());
            }
            startRecommendGoodsPolling();
        } else {
            hideFollowBarDelayed();
        }
    }

    @Override
    public void onPbTimeUpdate(IMPbTimeUpdateModel model) {
        if (pbHelper != null) {
            // Forwards only after initData has created pbHelper; updates that arrive earlier are
            // dropped.
            pbHelper.updateTime(model);
        }
    }

    @Override
    public void onPbStateUpdate(IMPbStateUpdateModel model) {
        if (pbHelper != null && model != null) {
            // Passes true, whereas the initial HTTP state load in loadPbState passes false.
            pbHelper.updateState(model, true);
        }
    }

    @Override
    public void showRoomInfo(RoomInformationModel roomInfo) {
        if (roomInfo == null) {
            return;
        }
        // Assumes getImRoomInfo() is non-null. An empty background URL keeps the current image.
        String bgImage = roomInfo.getRoomInfo().getBackground();
        if (!TextUtils.isEmpty(bgImage)) {
            ImageLoader.getInstance().loadImage(getActivity(), bgImage, background, R.drawable.live_room_bg);
        }
        // Loads the weekly reward ranking until one response has arrived.
        if (!rewardListLoaded) {
            loadRewardRanking();
        }
        // The teacher guide is considered only while the room is not active.
        if (!isRoomActive()) {
            maybeShowGuide();
        }
        // Loads the host avatar only when the whole chain down to the avatar URL is present and
        // the avatar view exists. Passing -1 as the fourth argument means no R.drawable
        // placeholder is given.
        if (getImRoomInfo() != null && getImRoomInfo().getHostInfo() != null
                && getImRoomInfo().getHostInfo().getAvatar() != null && teacherAvatar != null) {
            ImageLoader.getInstance().loadImage(getActivity(), getImRoomInfo().getHostInfo().getAvatar(), teacherAvatar, -1);
        }
    }

    @Override
    public int getFreeVoiceTime() {
        // Returns 0 when room info is missing or the room is not a paid call.
        if (getImRoomInfo() != null && getImRoomInfo().isPaidCall()) {
            return getImRoomInfo().getVocFreeTime();
        }
        return 0;
    }

    @Override
    public boolean canUseFreeConsult() {
        // A consumed free-consult card blocks the option. Otherwise the chat helper decides.
        if (getImRoomInfo().isConsumeFreeConsultCard()) {
            return false;
        }
        return chatHelper.isFreeConsultEnabled();
    }

    @Override
    public void onMessageVisibleChanged(boolean msg) {

    }

    @Override
    public void hideOutContent(boolean hidden) {
        if (hidden) {
            outContent.setVisibility(View.GONE);
        } else {
            outContent.setVisibility(View.VISIBLE);
        }
    }

    private boolean isTodayShown() {
        // The stored value is a day of the year, from 1 to 366, so 0 can only mean it was never
        // saved.
        long lastShownDay = LiveRoomSettings.getFollowTipShownDay();
        if (lastShownDay == 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int todayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Example: a stored value of 45 matches on 14 February, which is day 45 of the year. Any
        // other day returns false, and the bubble may show again.
        return lastShownDay == todayOfYear;
    }

    @Override
    protected void initData() {
        // The page helper needs the root view, and the reward-list click needs goRewardList, which
        // initView's bindRewardRankingViews has already found.
        initFreeViewHelper();
        setupRewardListClick();

        pbHelper = new PbHelper();
        pbHelper.init(getActivity(), liveRoomPbLayout);
        // When the pb panel reports a receive action with a number, it starts the receive request
        // in requestPb.
        pbHelper.setOnReceiveListener(new OnResultListener<Integer>() {
            @Override
            public void onResult(Integer number) {
                requestPb(number);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // The chat helper gets the room host so it can reach the room's other components.
        chatHelper = new ChatHelper(getActivity(), view, getRoomHost());

        answerService = (AnswerService) RouterUtils.navigate("/answers/main");
        homeService = (HomeService) RouterUtils.navigate("/homes/main");

        adLayout = view.findViewById(R.id.ad_layout);
        tarotLayoutContainerParent = view.findViewById(R.id.tarot_layout_container_parent);

        fakeStatusBar = view.findViewById(R.id.fake_status_bar);
        background = view.findViewById(R.id.background);
        closeMicTipStub = view.findViewById(R.id.close_mic_tip_layout);
        this.freeGiftHelper = new FreeGiftHelper(getActivity(), getLifecycleOwner());

        inputContainer = view.findViewById(R.id.input_container);
        unreadCount = view.findViewById(R.id.tv_un_read_count);
        followLayout = view.findViewById(R.id.follow_layout);
        avatarImage = view.findViewById(R.id.avatar);
        followName = view.findViewById(R.id.name);
        followButton = view.findViewById(R.id.follow);
        closeImage = view.findViewById(R.id.close);
        liveRoomPbLayout = view.findViewById(R.id.live_room_pb_layout);
        livePbLayout = view.findViewById(R.id.fl_seat_guide);
        flotLayoutView = view.findViewById(R.id.fl_hello_guide);
        flotLayout = view.findViewById(R.id.fl_flaot);
        closeCameraLayout = view.findViewById(R.id.ll_close_camera);
        teacherAvatar = view.findViewById(R.id.iv_teacher_avatar);
        goodsLayout = view.findViewById(R.id.goods_layout);
        outContent = view.findViewById(R.id.out_content);

        int adId = BaseAppState.getLiveAdId();
        // The room ad is requested only for viewers who fail isSelfUser() and only when the
        // configured ad id is positive.
        if (!isSelfUser() && adId > 0) {
            adLayout.loadAd(adId, getLifecycleOwner());
        }

        // Binds the ranking views before anything can deliver reward data into rewardItems or
        // rewardAdapter.
        bindRewardRankingViews(view);
        observeLiveData();

        view.findViewById(R.id.ll_notice).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The notice opens only if the room host and its notice component are both
                // present.
                if (getRoomHost() != null && getRoomHost().getNoticeComponent() != null) {
                    EventTracker.onEvent("liveroom_close_notice", "直播间_公告");
                    getRoomHost().getNoticeComponent().showNotice();
                }
            }
        });

        // Also triggers the view model's reward-list request, then fetches the current pb state
        // for this room.
        loadPbState();
        adLayout.setType(AdLayout.TYPE_LIVE_ROOM);

        // Video rooms use a different background on the notice and reward-list buttons.
        if (getRoomViewModel().isVideoRoom()) {
            notice.setBackgroundResource(R.drawable.live_room_video_common_bg);
            goRewardList.setBackgroundResource(R.drawable.live_room_video_common_bg);
        }
        observeOpenSvip();
    }

    @Override
    public String getTag() {
        // The class name also serves as the request tag in this component's LiveRequestApi calls.
        return getClass().getName();
    }

    @Override
    public String getAvatarUrl() {
        // Returns an empty string, never null, when the room info, host info or avatar is missing,
        // so image loading gets a usable argument.
        if (getImRoomInfo() == null || getImRoomInfo().getHostInfo() == null
                || getImRoomInfo().getHostInfo().getAvatar() == null) {
            return "";
        }
        return getImRoomInfo().getHostInfo().getAvatar();
    }

    /**
     * 使用咨询卡：打开与本房间老师的免费咨询
     */
    public void openConsult() {
        // Does nothing when the host's uid cannot be reached.
        if (getImRoomInfo() != null && getImRoomInfo().getHostInfo() != null) {
            getRoomHost().getRoomController().openFreeConsultRoom(getImRoomInfo().getHostInfo().getUid());
        }
    }

    public ChatHelper getChatHelper() {
        return chatHelper;
    }

    public void closeTarotCard() {
        // Recycles the cards and hides the panel but keeps the helper instance, so the next
        // showTarotCard reuses it and its stored package id.
        if (tarotHelper != null && tarotLayoutContainerParent != null) {
            tarotHelper.recycle();
            tarotLayoutContainerParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers as a data-store listener keyed by this class, so the view model can call the
        // IViewComponent callbacks on it.
        getRoomViewModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    protected void onLifecycleDestroy() {
        super.onLifecycleDestroy();
        // Tears down the tarot panel and the heartbeat countdown, releases the page helper, and
        // marks the app as no longer in a live room.
        closeTarotCard();
        disposeHeartbeat();
        if (pageHelper != null) {
            pageHelper.release();
        }
        BaseAppState.setInLiveRoom(false);
    }

    @Override
    protected void onLifecyclePause() {
        super.onLifecyclePause();
        if (pageHelper != null) {
            // The page helper is null-checked here because pause can arrive before initData has
            // created it.
            pageHelper.pause();
        }
    }

    /**
     * Despite its name, this hides the goods card. It runs five seconds after onDelayedShow has
     * revealed it.
     */
    private void hideFollowGone(Long l) throws Exception {
        goodsLayout.setVisibility(View.GONE);
    }

    private void startRecommendGoodsPolling() {
        // Shows the goods card 20 seconds after the request. Together with scheduleHideFollow, the
        // card is visible from 20 s to 25 s.
        RxUtil.timer(20, TimeUnit.SECONDS).compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(l -> onDelayedShow(l), RxUtil.emptyError());
    }

    /**
     * Reveals the goods card, then arms the five-second timer that hides it again.
     */
    private void onDelayedShow(Long l) throws Exception {
        goodsLayout.setVisibility(View.VISIBLE);
        scheduleHideFollow();
    }

    @Override
    public void onRewardListChanged(IMRewardListModel model) {
        updateRewardRanking(model.getList());
    }

    private void updateRewardRanking(List<IMRewardListModel.RewardRankingModel> ranking) {
        // Replaces the previous contents instead of appending to them.
        rewardItems.clear();
        if (!ranking.isEmpty()) {
            // Keeps at most the first three entries: a list of 5 gives positions 0 to 2, and a
            // list of 2 gives both. An empty list clears the bar.
            List<IMRewardListModel.RewardRankingModel> topThree = ranking.subList(0, Math.min(ranking.size(), 3));
            rewardItems.addAll(topThree);
        }
        rewardAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the weekly ranking and stores the room info in roomInfo for the reward-list click
     * handler.
     */
    private void loadRewardRanking() {
        roomInfo = getImRoomInfo();
        LiveRequestApi.getRewardRanking(getContext(), getTag(), roomInfo.getId(),
                RewardRankingTypeEnum.WEEK.getCode(), "")
                .compose(RxSchedulerUtil.ioToMain())
                .compose(new HttpTransformer<>())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel<IMRewardListModel>>() {
                    @Override
                    public void onNext(HttpModel<IMRewardListModel> httpModel) {
                        IMRewardListModel data = httpModel.getData();
                        rewardListLoaded = true;
                        // Missing or empty data is replaced with an empty list, so listeners of
                        // shareContributeList receive a model with a non-null list.
                        if (data != null && !ListUtils.isEmpty(data.getList())) {
                            getRoomViewModel().getLiveRoomModel()
                                    .shareContributeList(data);
                        } else {
                            IMRewardListModel empty = new IMRewardListModel();
                            empty.setList(new java.util.ArrayList<>());
                            getRoomViewModel().getLiveRoomModel()
                                    .shareContributeList(empty);
                        }
                        // The bar becomes visible once any response arrives, even when the ranking
                        // is empty.
                        rewardRankingBarContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void applyFreeSeat() {
        // Applies only when the free time is strictly greater than 60: a value of 60 does nothing,
        // while 61 applies with an empty argument.
        if (getFreeVoiceTime() > 60) {
            getRoomHost().getSeatComponent().applyFreeSeat("");
        }
    }

    @Override
    public void startFreeGiftHelper() {
        freeGiftHelper.start();
    }

    @Override
    public void stopFreeGiftHelper() {
        freeGiftHelper.stop();
    }

    private void sendRecommendQuestion() {
        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        // Only the first recommended question is used. It is inserted at position 0.
        if (roomInfoModel == null || roomInfoModel.getRecommendQuestion() == null
                || roomInfoModel.getRecommendQuestion().get(0) == null) {
            return;
        }
        String question = roomInfoModel.getRecommendQuestion().get(0);
        IMessageComponent messageProvider = getRoomHost().getMessageComponent();
        if (messageProvider != null) {
            messageProvider.addRecommendQuestion(0, question);
        }
    }

    private void showFreeGift() {
        // Shows the free-gift icon with its image. Tapping the icon hides it again.
        View freeGift = getRootView().findViewById(R.id.dailyactivity_free_gift);
        ImageView imageView = (ImageView) freeGift;
        imageView.setImageResource(R.drawable.live_room_get_freeze_gift);
        freeGift.setVisibility(View.VISIBLE);
        freeGift.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                hideFreeGift();
            }
        });
    }

    /**
     * Hides the room's floating panels (the free gift and the follow bar) before a dialog opens.
     */
    void hidePanels() {
        hideFreeGift();
        hideFollowLayout();
    }

    private void hideFreeGift() {
        // Hides the icon only if it is currently visible.
        View freeGift = getRootView().findViewById(R.id.dailyactivity_free_gift);
        if (freeGift.getVisibility() == View.VISIBLE) {
            freeGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFreeGiftStateChanged(Boolean show) {
        if (show) {
            showFreeGift();
        } else {
            hideFreeGift();
        }
    }

    private void handleAdList(List list) throws Exception {
        // Expects two HttpModels, in the order concat delivers them: first the room ad, then the
        // teacher rank. A list of any other size is ignored.
        if (list.size() == 2) {
            if (HttpModel.dataSuccess((HttpModel) list.get(0))) {
                HttpModel httpModel = (HttpModel) list.get(0);
                // Each successful result is applied on its own, so a failed room ad does not block
                // the teacher rank.
                adLayout.setData(httpModel);
                adLayout.setActionEvent(action -> reportSuspend(action));
            }
            if (HttpModel.dataSuccess((HttpModel) list.get(1))) {
                AdvStartTeacherModel data = (AdvStartTeacherModel) ((HttpModel) list.get(1)).getData();
                // The rank model is set even when the response carries no data; in that case it
                // stays empty.
                OtherDataModel.TeacherRankModel rank = new OtherDataModel.TeacherRankModel();
                if (data != null) {
                    rank.setCover(data.getCover());
                    rank.setRank(data.getRank());
                    rank.setAction(data.getAction());
                    rank.setActionContent(data.getActioncontent());
                }
                adLayout.setTeacherRank(rank);
                // Two seconds after the teacher rank is set, the message list is refreshed. This
                // timer is bound to the activity, not the lifecycle owner.
                RxUtil.timer(2, TimeUnit.SECONDS)
                        .compose(RxSchedulerUtil.ioToMain())
                        .as(RxLifecycleUtil.bindLifecycle(getActivity()))
                        .subscribe(l -> onShowDelayed(l));
            }
        }
    }

    private void onShowDelayed(Long l) throws Exception {
        getRoomHost().getMessageComponent().refreshMessages();
    }

    @Override
    public void onHostFollowed(boolean status) {
        // Only a follow slides the bar away; an unfollow leaves it as it is.
        if (status) {
            hideFollowLayout();
        }
    }


    private void initFreeViewHelper() {
        pageHelper = new PageLayoutHelper(getRootView());
    }

    private void disposeHeartbeat() {
        // Disposes only a live subscription, so calling this repeatedly or before any heartbeat
        // was started does nothing.
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
    }

    private void bindRewardRankingViews(View rootView) {
        rewardRankingBarContainer = rootView.findViewById(R.id.reward_ranking_bar_container);
        notice = rootView.findViewById(R.id.notice);
        goRewardList = rootView.findViewById(R.id.go_reward_list);

        rewardUserList = rootView.findViewById(R.id.reward_ranking_user_list);
        // A horizontal list. The adapter is wired to rewardItems, which later updates change in
        // place.
        rewardUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rewardItems = new Items();
        rewardAdapter = new RAdapter(rewardItems);
        rewardAdapter.register(IMRewardListModel.RewardRankingModel.class, new RewardRankingBarItemViewBinder(getActivity()));
        rewardUserList.setAdapter(rewardAdapter);
    }

    private void observeLiveData() {
        // concat runs the two requests one after the other and toList collects both results into
        // one list for handleAdList. An error in either request goes to the empty error handler,
        // and neither result is applied.
        Observable.concat(LiveRequestApi.getRoomAd(getActivity(), getClass().getName()),
                TeacherAdvApi.getAdvStartTeacher(getActivity(), getClass().getName(), getImRoomInfo().getUid())).toList()
                .toObservable().compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(list -> handleAdList(list), RxUtil.emptyError());
    }

    private void showTarotCard(FrameLayout tarotLayoutContainerParent, String packageId,
                               ValueCallback<List<TarotModel>> onTarotIsReady,
                               DoneCallback onTarotSelected) {
        if (tarotHelper == null) {
            ConstraintLayout tarotLayoutContainer = tarotLayoutContainerParent.findViewById(R.id.tarot_layout_container);
            ImageView tarotClose = tarotLayoutContainer.findViewById(R.id.tarot_close);
            tarotClose.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    closeTarotCard();
                }
            });
            tarotHelper = new TarotHelper(getActivity(), tarotLayoutContainer);
        }

        // A new draw runs when no package id is given, when the id differs from the cached one, or
        // when no cards are selected yet. Example: requesting "p1" again after selecting cards for
        // "p1" skips the draw.
        if (TextUtils.isEmpty(packageId) || !packageId.equals(tarotHelper.getPackageId()) || ListUtils.isEmpty(tarotHelper.getSelectedTarots())) {
            tarotLayoutContainerParent.setVisibility(View.VISIBLE);
            // An empty id keeps the helper's previous package id, but the cards are still reset
            // and redrawn.
            if (!TextUtils.isEmpty(packageId)) {
                tarotHelper.setPackageId(packageId);
            }
            tarotHelper.resetCards();
            // Restarts the expiry countdown for the cached selection on each new draw.
            startTarotTimer();
            getRoomViewModel().getLiveRoomModel().drawTarot(getActivity(), getLifecycleOwner(), list -> showTarotResultDialog(onTarotIsReady, onTarotSelected, list));
        } else {
            // Reuses the cached cards. onTarotSelected runs only when onTarotIsReady is also
            // non-null.
            if (onTarotIsReady != null) {
                onTarotIsReady.onValue(tarotHelper.getSelectedTarots());
                if (onTarotSelected != null) {
                    onTarotSelected.onDone();
                }
            }
        }
    }

    private void startTarotTimer() {
        // Disposes any running countdown first, so at most one expiry timer stays active.
        disposeTarotTimer();
        tarotDisposable = RxUtil.countdown(0, 1, 30, TimeUnit.MINUTES).compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(integer -> onTarotTimerTick(integer));
    }

    private void onTarotTimerTick(Integer integer) throws Exception {
        // When the countdown reaches zero, the package id and cards are cleared, so the next
        // showTarotCard draws again.
        if (integer == 0 && tarotHelper != null) {
            tarotHelper.setPackageId("");
            tarotHelper.resetCards();
        }
    }

    private void disposeTarotTimer() {
        if (tarotDisposable != null && !tarotDisposable.isDisposed()) {
            tarotDisposable.dispose();
        }
    }

    private void showTarotResultDialog(final ValueCallback<List<TarotModel>> onTarotIsReady, final DoneCallback onTarotSelected, final List<TarotModel> list) {
        tarotHelper.showCards(list, new TarotHelper.OnTarotListener() {
            @Override
            public void onTarotReady() {
                // Delivers the drawn cards as soon as they are shown, before the user finishes
                // viewing them.
                if (onTarotIsReady != null) {
                    onTarotIsReady.onValue(list);
                }
            }

            @Override
            public void onTarotFinished() {
                // The panel closes before the result dialog opens. onTarotSelected runs only when
                // that dialog is dismissed.
                closeTarotCard();
                TarotResultDialog dialog = new TarotResultDialog(getActivity(), getLifecycleOwner(), false);
                dialog.setTarotList(list);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (onTarotSelected != null) {
                            onTarotSelected.onDone();
                        }
                    }
                });
            }
        });
    }

    private void showGuideAnimation(int duration) {
        // All three guide layers become visible together, and the click handlers below move the
        // guide from the hello panel to the second panel.
        flotLayout.setVisibility(View.VISIBLE);
        flotLayoutView.setVisibility(View.VISIBLE);
        livePbLayout.setVisibility(View.VISIBLE);

        flotLayout.setOnClickListener(v -> onFlotClick(v));
        flotLayoutView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Saving the flag as false stops maybeShowGuide from scheduling the guide again.
                LiveRoomSettings.setShowHelloGuide(false);
                // Both calls use the same ViewPropertyAnimator, so the shrink and the fade run
                // together as one animation.
                flotLayoutView.animate().scaleX(0).setDuration(duration);
                flotLayoutView.animate().alpha(0).setDuration(duration);
                // Brings the second panel forward as the hello panel fades out.
                livePbLayout.animate().alpha(1).setDuration(duration);
                livePbLayout.animate().scaleX(1).setDuration(duration);
            }
        });

        livePbLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                livePbLayout.animate().scaleX(0).setDuration(duration);
                // All three layers are set to GONE only after the fade ends, so the animation
                // plays out before the guide disappears.
                livePbLayout.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        flotLayout.setVisibility(View.GONE);
                        livePbLayout.setVisibility(View.GONE);
                        flotLayoutView.setVisibility(View.GONE);
                    }
                }).setDuration(duration);
            }
        });
    }

    private void hideFollowLayout() {
        // Slides the bar down by twice its height. For a 60 px bar, it moves 120 px below its
        // resting position over 300 ms.
        followLayout.animate().translationY(followLayout.getHeight() * 2).setDuration(300);
    }

    private void onFlotClick(View v) {
        // Forwards the tap only while the hello panel is visible. After the guide closes it is
        // GONE, and the tap does nothing.
        if (flotLayoutView.getVisibility() == View.VISIBLE) {
            // If the hello step was already passed, the tap closes the second panel. Otherwise it
            // acts as a tap on the hello panel.
            if (!LiveRoomSettings.isShowHelloGuide()) {
                livePbLayout.performClick();
            } else {
                flotLayoutView.performClick();
            }
        }
    }

    private static void onCountdownFinished(Integer integer) throws Exception {
        // Acts only when the countdown reaches zero; other ticks are ignored.
        if (integer == 0) {
            BaseAppState.refreshUserStatus();
        }
    }

    private void scheduleHideFollow() {
        RxUtil.timer(5, TimeUnit.SECONDS)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(l -> hideFollowGone(l), RxUtil.emptyError());
    }

    private void startHeartbeat() {
        // Disposes any earlier heartbeat so that repeated logins do not stack countdowns.
        disposeHeartbeat();
        heartbeatDisposable = RxUtil.countdown(0, 1,
                AppConfig.getInstance().isDebug() ? 1 : 15,
                TimeUnit.MINUTES
        ).compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(integer -> onCountdownFinished(integer));
    }

    private void maybeShowGuide() {
        // The guide is for the teacher only, and only while the stored flag still asks for it.
        if (getCurrentUser() == null) {
            return;
        }
        if (!getRoomHost().getRoleComponent().isTeacher(getCurrentUser().getUid())) {
            return;
        }
        if (!LiveRoomSettings.isShowHelloGuide()) {
            return;
        }
        // Waits 3000 ms for the room to settle, then runs the guide with 500 ms animations.
        flotLayoutView.postDelayed(() -> showGuideAnimation(500), 3000);
    }

    private boolean shouldShowFollow() {
        // The follow bar is offered only to a known user who is not the host and does not already
        // follow the host.
        if (getCurrentUser() == null) {
            return false;
        }
        String uid = getCurrentUser().getUid();
        IMSendUserModel host = getImRoomInfo().getHostInfo();
        if (host == null) {
            return false;
        }
        boolean followed = host.isFollow();
        if (followed) {
            return false;
        }
        if (uid.equals(host.getUid())) {
            return false;
        }
        return true;
    }

    private boolean isPaidCallGuest() {
        return getImRoomInfo().isPaidCall() && !isSelfUser();
    }

    private void showFollowBubble() {
        IMSendUserModel hostModel = getImRoomInfo().getHostInfo();
        // Shows at most once a day. The day is saved before the bar appears, so a bubble closed
        // without following still counts as shown.
        if (!shouldShowFollow()) {
            return;
        }
        if (isTodayShown()) {
            return;
        }
        LiveRoomSettings.saveFollowTipShownDay();
        showFollowBar();
        // The bubble reuses getAvatarUrl, so a missing avatar yields an empty URL instead of null.
        followName.setText(getImRoomInfo().getHostInfo().getNickname());
        ImageLoader.getInstance().loadImage(getActivity(), getAvatarUrl(), avatarImage, -1);
        closeImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideFollowLayout();
            }
        });
        followButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "悬浮关注");
                EventTracker.onEvent("liveroom_follow", "直播间_关注", map);

                // The follow request runs only when the room host provides a follow component. The
                // bar hides only after onFollowResult gets true.
                IFollowComponent messageProvider = getRoomHost().getFollowComponent();
                if (messageProvider != null) {
                    messageProvider.followHost().compose(RxSchedulerUtil.ioToMain())
                            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                            .subscribe(b -> onFollowResult(b));
                }
            }
        });
    }

    private void onFollowResult(Boolean b) throws Exception {
        if (b) {
            // A failed follow, meaning false, leaves the bar on screen so the user can try again.
            ToastUtil.showSuccess(getContext(), R.string.live_room_follow_success);
            followLayout.animate().translationY(followLayout.getHeight() * 2).setDuration(300);
        }
    }

    private static void reportSuspend(String action) {
        // Reports the ad's action string as the resource id when a floating resource is tapped.
        HashMap<String, String> map = new HashMap<>();
        map.put("resource_id", action);
        EventTracker.onEvent("liveroom_suspend", "直播间_悬浮资源位", map);
    }

    private void showFollowBar() {
        // Returns the bar to its resting position, reversing hideFollowLayout.
        followLayout.animate().translationY(0).setDuration(300);
    }

    private void hideFollowBarDelayed() {
        // Hides the bar now, and after 3000 ms lets showFollowBubble decide whether to show it
        // again.
        hideFollowLayout();
        followButton.postDelayed(() -> showFollowBubble(), 3000);
    }

    private void requestPb(int pid) {

        UserRoleEnum role = getUserRole();
        // Teachers cannot receive a pb; they get a warning and no request is made.
        if (role == UserRoleEnum.TEACHER) {
            ToastUtil.showWarning(getActivity(), R.string.live_room_pb_host_no);
            return;
        }
        IMRoomInfoModel model = getImRoomInfo();
        // Tracking is skipped without room info, but the request below still reads
        // getImRoomInfo().
        if (model != null) {
            LiveRoomTracker.trackReceivePb(getActivity(), model.getUid(), model.getId(), String.valueOf(pid));
        }
        LiveRequestApi.receivePb(getActivity(), getTag(), getImRoomInfo().getId())
                .compose(new HttpTransformer<>())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel<ReceivePbModel>>() {
                    @Override
                    public void onNext(HttpModel<ReceivePbModel> httpModel) {
                        ReceivePbModel result = httpModel.getData();
                        if (result != null) {
                            // Marks the pb as received before the dialog opens, then shows the
                            // returned number in ReceivePbDialog.
                            pbHelper.setReceived(true);
                            String number = String.valueOf(result.getNumber());
                            Dialog dialog = new ReceivePbDialog(getContext(), getLifecycleOwner(), number);
                            dialog.show();
                            dialog.setOnDismissListener(dialog1 -> onPbDialogDismiss(dialog1));
                        }
                    }

                    private void onPbDialogDismiss(DialogInterface dialog) {
                        // On dismissal, the free-gift guide and icon appear only if
                        // canShowHeartAnim allows it.
                        if (!canShowHeartAnim()) {
                            return;
                        }
                        getRoomHost().getGiftComponent().showFreeGiftGuide();
                        showFreeGift();
                    }

                });
    }



    private boolean canShowHeartAnim() {
        // Returns false without a current user, for the room's teacher, and when the heart
        // animation was already shown.
        IMSendUserModel accountInfo = getRoomViewModel().getLiveRoomModel().getCurrentUserLiveData();
        if (accountInfo == null) {
            return false;
        }
        String uid = accountInfo.getUid();
        boolean isSelfTeacher = getRoomHost().getRoleComponent().isTeacher(uid);
        boolean isAlreadyShown = getRoomViewModel().getLiveRoomModel().isHeartAnim();
        if (!isAlreadyShown && !isSelfTeacher) {
            // Requires a watch count of at least 20: a count of 19 returns false, and 20 returns
            // true.
            return BaseAppState.getWatchCount() >= 20;
        }
        return false;
    }

    private void loadPbState() {
        // The reward list is requested through the view model here, separately from
        // loadRewardRanking.
        getRoomViewModel().getRewardList(getActivity(), "rewardList");
        LiveRequestApi.getPbState(getActivity(), getTag(), getImRoomInfo().getId())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<IMPbStateUpdateModel>>() {
                    @Override
                    public void accept(HttpModel<IMPbStateUpdateModel> model) throws Exception {
                        // A successful state response updates the panel without the flag used for
                        // IM updates and records false for the heart animation. A failed or
                        // errored response records true instead.
                        if (model != null && model.success() && model.getData() != null) {
                            IMPbStateUpdateModel pbModel = model.getData();
                            pbHelper.updateState(pbModel, false);
                            getRoomViewModel().shareHeartAnim(false);
                        } else {
                            getRoomViewModel().shareHeartAnim(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getRoomViewModel().shareHeartAnim(true);
                    }
                });
    }

    private void setupRewardListClick() {
        goRewardList.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventTracker.onEvent("liveroom_close_devote", "直播间_贡献榜");
                IMSendUserModel currentUser = getRoomViewModel().getLiveRoomModel().getCurrentUserLiveData();
                // Does nothing without a current user, the role component or host info.
                if (currentUser == null || getRoomHost().getRoleComponent() == null || roomInfo.getHostInfo() == null) {
                    return;
                }
                IMSendUserModel model = roomInfo.getHostInfo();
                LiveRoomTracker.trackRewardList(getActivity(), roomInfo.getLiveId(), model.getUid(), roomInfo.getId());
                String uid = currentUser.getUid();
                // Both teachers and assistants count as host for the reward-list dialog.
                boolean isHost = getRoomHost().getRoleComponent().isTeacher(uid)
                        || getRoomHost().getRoleComponent().isAssistant(uid);
                Bundle bundle = new Bundle();
                // Passes the room id, live id, viewer uid, host flag and host model to the dialog
                // route.
                bundle.putString("extra_l_id", roomInfo.getId());
                bundle.putString("extra_live_id", roomInfo.getLiveId());
                bundle.putString("extra_u_id", currentUser.getUid());
                bundle.putBoolean("extra_is_host", isHost);
                bundle.putSerializable("extra_host_info", model);
                RouterUtils.navigate("/live/live_reward_list_dialog", bundle);
            }
        });
    }
}
