/*
 * Runs the visual layer of a live room: two gift strips, a user-entry strip, two reservation
 * strips, the announcement flow, praise floaters, floating SVGA, banner, like and heart
 * animations, and shop-cart pop-ups. initData relies on the views that initView looks up, and it
 * also builds a floating animation layer on the activity's content view that the four animation
 * helpers share. Incoming gifts, entries and reservations are put into three DanMuQueue instances.
 * Show-next methods drain them, driven by a strip's action callback for entries and gifts or by a
 * delay timer for reservations. reset empties every queue and every view held in danMuRoads, a
 * list that the shop-cart methods also append to.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.PraiseListener;
import com.lanvovo.dashi.live.room.ui.component.contract.ReservationListener;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomAnimationListener;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomSession;
import com.lanvovo.dashi.live.room.ui.component.contract.ShopCartListener;
import com.lanvovo.dashi.live.room.ui.component.contract.UserRoleManager;

import com.talvavan.lingjidashi.base.lib.listener.BaseClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.lanvovo.dashi.live.room.widget.animation.AnimationLayerHelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.animation.LocalAnimationBlock;
import com.lanvovo.dashi.live.room.widget.animation.BannerAnimation;
import com.lanvovo.dashi.live.room.widget.animation.LikeAnimation;
import com.lanvovo.dashi.live.room.widget.animation.HeartAnimation;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuItem;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuActionCallback;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuQueue;
import com.lanvovo.dashi.live.room.widget.danmu.Resettable;
import com.lanvovo.dashi.live.room.widget.danmu.enter.EnterDanMuModel;
import com.lanvovo.dashi.live.room.widget.danmu.enter.EnterDanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuModel;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartPopLayout;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartQuestionLayout;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayout;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayoutLifecycleObserver;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

/**
 * 动画组件
 */
public class AnimComponent extends BaseRoomComponent implements RoomAnimationListener, ReservationListener, ShopCartListener, PraiseListener, Resettable {

    /**
     * The heart, banner, like and local animation objects are built in initAnimationHelpers during
     * initData, so they are null until then and their play methods must not run earlier.
     */
    private HeartAnimation heartAnimation;
    /**
     * 本地动画显示区域
     */
    private LocalAnimationBlock localAnimationBlock;
    /**
     * banner 动画
     */
    private BannerAnimation bannerAnimation;
    /**
     * 点赞动画
     */
    private LikeAnimation likeAnimation;

    private PraiseLayout praiseLayout;

    /**
     * Shared floating layer: initFloatingLayer attaches it to the activity content view and gives
     * it svgaAnimationPlayer, and every helper built in initAnimationHelpers draws through it.
     */
    private AnimationLayerHelper animationLayerHelper;
    /**
     * Target view for the SVGA animation that showNextUserEnter plays when an entry model carries
     * a non-empty animation URL.
     */
    private SVGAImageView animationEnterView;
    private SVGAAnimationPlayer svgaAnimationPlayer;

    /**
     * Decoded praise bitmaps keyed by drawable resource id; the soft references can be cleared by
     * the runtime, in which case loadRandomBitmap decodes the resource again and replaces the
     * entry.
     */
    private SparseArray<SoftReference<Bitmap>> bitmapCache = new SparseArray<>();

    /**
     * Everything reset() clears: the notice view and five strips from initView, plus each
     * shop-cart layout appended when it is shown; it stays null until initView runs, which reset
     * and the shop-cart methods check.
     */
    private List<Resettable> danMuRoads;

    ////////////// 弹幕公共 ////////////

    /**
     * 公告、公屏
     */
    private NoticeFlowView noticeFlowView;
    /**
     * 公告
     */
    private RoomNoticeModel roomNoticeModel = new RoomNoticeModel();
    /**
     * 公告定时发送任务
     */
    private Disposable announcementTimer;

    /////////// 用户进入弹屏 Start ///////////////
    /**
     * 用户进入弹屏容器
     */
    private BaseDanMuRoadView<EnterDanMuModel> userEnterDanMuRoadView;
    /**
     * 用户进入弹屏数据队列
     */
    private final DanMuQueue userEnterQueue = new DanMuQueue();
    /////////// 用户进入弹屏 End ///////////////

    /////////// 礼物弹屏 Start /////////
    private RewardDanMuRoadView rewardDanMuRoadViewOne;
    /**
     * The two gift strips play side by side; dispatchRewardDanMu chooses between them, and both
     * share one action callback, so whichever strip signals pulls the next queued gift into a free
     * strip.
     */
    private RewardDanMuRoadView rewardDanMuRoadViewTwo;
    /**
     * 礼物弹屏数据队列
     */
    private final DanMuQueue rewardDanMuQueue = new DanMuQueue();
    /////////// 礼物弹屏 End /////////

    /////////// 咨询预约 Start /////////
    private ReservateDanMuRoadView<IMServiceReservationModel.ReservationModel> reservateDanMuRoadViewOne,
            reservateDanMuRoadViewTwo;
    /**
     * 预约弹屏数据队列
     */
    private final DanMuQueue reservateDanMuQueue = new DanMuQueue();
    /**
     * 预约布局
     */
    private FrameLayout.LayoutParams reservateOneLayoutParams, reservateTwoLayoutParams;
    /////////// 咨询预约 End /////////

    /////////// 购物车 Start ///////////
    private ShopCartPopLayout shopCartPopLayout;
    /**
     * Both shop-cart layouts are found or inflated from a ViewStub on first show, so they stay
     * null until then, and every read of them outside the show methods checks for null.
     */
    private ShopCartQuestionLayout shopCartQuestionLayout;
    /////// 购物车 End /////////////

    private Random random = new Random();

    /**
     * 点赞动画可出现 X 位置
     */
    private float praiseMinX, praiseMaxX;

    /**
     * Praise images used when the room view model's heart mode is on; loadRandomBitmap picks one
     * of the three at random.
     */
    private static final int[] heartAnimResIds = new int[]{
        R.drawable.live_room_heart_1, R.drawable.live_room_heart_2,
        R.drawable.live_room_heart_3
    };
    /**
     * Fallback praise images; all three entries are the same drawable, so in this mode every
     * random pick yields the same image.
     */
    private static final int[] defaultAnimResIds = new int[]{
        R.drawable.live_room_pb_small,
        R.drawable.live_room_pb_small,
        R.drawable.live_room_pb_small,
    };

    /**
     * Limits the taps that addPraiseAt accepts to the middle 80% of the screen width; for example,
     * a screen 1080 px wide gives praiseMinX 108 and praiseMaxX 972.
     */
    public AnimComponent() {
        float screenWidth = DensityUtils.getScreenWidth(getActivity());
        praiseMinX = screenWidth * 0.1f;
        praiseMaxX = screenWidth * 0.9f;
    }

    @Override
    public boolean onBackPressed() {
        // The base component gets the back press first; if it declines and the announcement is
        // open, the announcement is hidden after a hide click is tracked, and the press counts as
        // consumed.
        if (super.onBackPressed()) {
            return true;
        }
        if (noticeFlowView != null && noticeFlowView.isAnnouncementVisible()) {
            updateHostFollow(true);
            noticeFlowView.hideAnnouncement(true);
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // The player and layer helper are created before initAnimationHelpers and
        // initFloatingLayer, because both of those methods pass them on and would otherwise
        // receive null.
        svgaAnimationPlayer = new SVGAAnimationPlayer(getContext());
        animationLayerHelper = new AnimationLayerHelper();
        initAnimationHelpers();
        initFloatingLayer();
        // Lets the praise layout's animation follow the component's lifecycle owner through the
        // observer's bind.
        PraiseLayoutLifecycleObserver.bind(getLifecycleOwner(), praiseLayout);

        // Each action signal from the entry strip pulls the next queued entry, so once
        // enqueueUserEnter starts the chain, the queue drains one item per signal.
        userEnterDanMuRoadView.setOnDanMuActionCallback(new DanMuActionCallback() {
            @Override
            public void onAction() {
                showNextUserEnter();
            }
        });

        userEnterDanMuRoadView.setAdapter(new EnterDanMuAdapter(getActivity()));

        // One callback shared by both gift strips: after the base handling it calls
        // showNextRewardDanMu, which places the queue head into whichever strip is free.
        DanMuActionCallback rewardCallback = new DanMuActionCallback() {
            @Override
            public void onAction() {
                super.onAction();
                showNextRewardDanMu();
            }
        };

        rewardDanMuRoadViewOne.setOnDanMuActionCallback(rewardCallback);
        rewardDanMuRoadViewTwo.setOnDanMuActionCallback(rewardCallback);

        // Each reservation strip gets its own adapter instance.
        reservateDanMuRoadViewOne.setAdapter(new ReservateDanMuAdapter());
        reservateDanMuRoadViewTwo.setAdapter(new ReservateDanMuAdapter());
    }

    @Override
    protected void initView(View view) {
        FrameLayout animationLayer = view.findViewById(R.id.animation_layer);
        noticeFlowView = view.findViewById(R.id.notice_flow_view);
        praiseLayout = view.findViewById(R.id.praise_layout);
        animationEnterView = view.findViewById(R.id.animation_enter_view);
        userEnterDanMuRoadView = view.findViewById(R.id.user_enter_dan_mu_road_view);
        rewardDanMuRoadViewOne = view.findViewById(R.id.reward_dan_mu_road_view_one);
        rewardDanMuRoadViewTwo = view.findViewById(R.id.reward_dan_mu_road_view_two);
        reservateDanMuRoadViewOne = view.findViewById(R.id.reservate_dan_mu_road_view_one);
        reservateDanMuRoadViewTwo = view.findViewById(R.id.reservate_dan_mu_road_view_two);
        // The layout params are kept so that updateReservateMargins can change the top margins in
        // place; the cast requires both strips to sit in a FrameLayout.
        reservateOneLayoutParams = (FrameLayout.LayoutParams) reservateDanMuRoadViewOne.getLayoutParams();
        reservateTwoLayoutParams = (FrameLayout.LayoutParams) reservateDanMuRoadViewTwo.getLayoutParams();

        // Gathers the notice view and strips so reset can clear them in one pass.
        danMuRoads = new ArrayList<>();
        danMuRoads.add(noticeFlowView);
        danMuRoads.add(userEnterDanMuRoadView);
        danMuRoads.add(rewardDanMuRoadViewOne);
        danMuRoads.add(rewardDanMuRoadViewTwo);
        danMuRoads.add(reservateDanMuRoadViewOne);
        danMuRoads.add(reservateDanMuRoadViewTwo);
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room view model under its own class as the key.
        getRoomViewModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public String getTag() {
        // The full class name serves as the tag and is also passed to LiveRoomApi.getServerCards.
        return getClass().getName();
    }

    @Override
    public void onLoginStateChanged(LoginStateModel loginStateModel) {
        // Null updates and re-login updates are ignored, so the praise burst follows only a fresh
        // login.
        if (loginStateModel == null) {
            return;
        }
        if (loginStateModel.isRelogin()) {
            return;
        }
        /* 登录成功后显示点赞层，并延迟点赞几次 */
        if (loginStateModel.isLoginSuccess()) {
            if (praiseLayout.getVisibility() != View.VISIBLE) {
                praiseLayout.setVisibility(View.VISIBLE);
            }
            // After 3000 ms, delivered on the main thread and bound to the lifecycle owner, this
            // fires 1 to 3 default praises: nextInt(3) yields 0 to 2, and adding 1 gives 1 to 3.
            RxUtil.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        praiseRepeatedly(random.nextInt(3) + 1);
                    }
                });
        }
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformation) {
        /* 房间信息更新回调 */
        if (noticeFlowView != null) {
            // Only noticeFlowView is checked here, so roomInformation must be non-null.
            noticeFlowView.onRoomInfoUpdated(roomInformation.getRoomInfo());
        }
    }

    @Override
    public void playBannerAnimation(String resourceUrl) {
        bannerAnimation.playAnimation(resourceUrl);
    }

    @Override
    public boolean isShopCartShowing() {
        // True while either shop-cart layout is on screen; a layout not yet inflated counts as
        // hidden.
        return (shopCartQuestionLayout != null && shopCartQuestionLayout.isShowing())
                || (shopCartPopLayout != null && shopCartPopLayout.isShowing());
    }

    @Override
    public void playHeartAnimation() {
        heartAnimation.play();
    }

    @Override
    public void showLocalAnimation(int animateTypeId) {
        localAnimationBlock.show(animateTypeId);
    }

    @Override
    public void hideLocalAnimation() {
        localAnimationBlock.hide();
    }

    public void scheduleReservations(List<IMServiceReservationModel
        .ReservationModel> reservations) {
        // Users whom the role manager marks as blocked get nothing queued. Every other reservation
        // is queued first, and showing starts only when the room player is idle; otherwise the
        // items wait for a later showNextReservation run.
        if (getRoomHost().getUserRoleManager()
            .isBlocked(getRoomViewModel().getCurrentUserLiveData().getUid())) {
            return;
        }
        for (IMServiceReservationModel.ReservationModel reservation : reservations) {
            DanMuItem<IMServiceReservationModel.ReservationModel> danMuItem = new DanMuItem<>(
                reservation);
            reservateDanMuQueue.enqueue(danMuItem);
        }
        if (getRoomHost().getRoomPlayer().isPlaying()) {
            return;
        }
        showNextReservation();
    }

    @Override
    public void reset() {
        if (danMuRoads != null) {
            for (Resettable resettable : danMuRoads) {
                resettable.reset();
            }
        }
        rewardDanMuQueue.clear();
        reservateDanMuQueue.clear();
        userEnterQueue.clear();
    }

    /**
     * Does nothing unless the gift has both an animation type and a URL. Every type, "default" or
     * any other, takes the same branch: optional background audio through FMService, then the room
     * player plays the animation URL.
     */
    public void playRewardAnimation(DanMuItem<RewardDanMuModel> item) {
        RewardDanMuModel rewardDanMuModel = item.getData();
        if (rewardDanMuModel == null) {
            return;
        }

        String animationType = rewardDanMuModel.getAnimationType();
        String animationUrl = rewardDanMuModel.getAnimationResourceUrl();
        if (TextUtils.isEmpty(animationType) || TextUtils.isEmpty(animationUrl)) {
            return;
        }

        switch (animationType) {
            case "default":
            default:
                if (!TextUtils.isEmpty(rewardDanMuModel.getMedia())) {
                    // 播放背景音乐
                    FMService fmService = (FMService) Router.getService("");
                    if (fmService != null) {
                        fmService.playAudio(getActivity(), rewardDanMuModel.getMedia());
                    }
                }

                getRoomHost().getRoomPlayer().playRoomAnimation(animationUrl);
                break;
        }
    }

    public void dispatchRewardDanMu(DanMuItem<RewardDanMuModel> item) {
        // The decision runs in order. If both strips are free, the item is queued and shown. If a
        // strip is showing the same user's same gift, that strip is updated in place. If both
        // strips hold gifts and one or both can be replaced, the cheaper one yields. Otherwise the
        // item is queued. For example, with strip one at 50 coins and strip two at 200, both
        // replaceable, the new item is queued and strip one is dismissed because 50 < 200.
        boolean rewardDanMuRoadOneBusy = rewardDanMuRoadViewOne.isBusy();
        boolean rewardDanMuRoadTwoBusy = rewardDanMuRoadViewTwo.isBusy();
        boolean rewardDanMuRoadOneHasReward = rewardDanMuRoadViewOne.hasReward();
        boolean rewardDanMuRoadTwoHasReward = rewardDanMuRoadViewTwo.hasReward();

        // Even when both strips are free, the item goes through the queue rather than straight to
        // a strip, so older queued gifts are still shown first.
        if (!rewardDanMuRoadOneBusy && !rewardDanMuRoadTwoBusy) {
            queueRewardDanMu(item);
            return;
        }
        // 正在显示的弹屏来自同一个人并且送了一样的礼物，则更新数量（即replace）
        if (rewardDanMuRoadOneHasReward && isSameUser(rewardDanMuRoadViewOne.getRewardDanMu(), item.getData())
            && isSameReward(rewardDanMuRoadViewOne.getRewardDanMu(), item.getData())) {
            rewardDanMuRoadViewOne.replace(item.getData());
            return;
        }

        // Same check for strip two; when both strips match, strip one is the one updated.
        if (rewardDanMuRoadTwoHasReward && isSameUser(rewardDanMuRoadViewTwo.getRewardDanMu(), item.getData())
            && isSameReward(rewardDanMuRoadViewTwo.getRewardDanMu(), item.getData())) {
            rewardDanMuRoadViewTwo.replace(item.getData());
            return;
        }
        // 两个mic都有有效弹幕
        if (rewardDanMuRoadOneHasReward && rewardDanMuRoadTwoHasReward) {
            // 两条都可以被替换
            if (rewardDanMuRoadViewOne.canReplace() && rewardDanMuRoadViewTwo.canReplace()) {
                RewardDanMuModel rewardDanMuModel1 = rewardDanMuRoadViewOne.getRewardDanMu();
                RewardDanMuModel rewardDanMuModel2 = rewardDanMuRoadViewTwo.getRewardDanMu();
                // 新弹幕加入到稍候播放的队列中
                rewardDanMuQueue.add(item);
                // 按金币数决定让出哪一条
                if (rewardDanMuModel1.getCoin() < rewardDanMuModel2.getCoin()) {
                    rewardDanMuRoadViewOne.dismiss();
                } else {
                    rewardDanMuRoadViewTwo.dismiss();
                }
                return;
            }
            // 仅第一条可以被替换
            if (rewardDanMuRoadViewOne.canReplace()) {
                RewardDanMuModel rewardDanMuModel1 = rewardDanMuRoadViewOne.getRewardDanMu();
                RewardDanMuModel rewardDanMuModel2 = rewardDanMuRoadViewTwo.getRewardDanMu();
                // 新弹幕加入到稍候播放的队列中
                rewardDanMuQueue.add(item);
                // 按金币数决定让出哪一条
                if (rewardDanMuModel1.getCoin() < rewardDanMuModel2.getCoin()) {
                    rewardDanMuRoadViewOne.dismiss();
                } else {
                    rewardDanMuRoadViewTwo.dismissLater();
                }
                return;
            }
            // 仅第二条可以被替换
            if (rewardDanMuRoadViewTwo.canReplace()) {
                RewardDanMuModel rewardDanMuModel1 = rewardDanMuRoadViewOne.getRewardDanMu();
                RewardDanMuModel rewardDanMuModel2 = rewardDanMuRoadViewTwo.getRewardDanMu();
                // 新弹幕加入到稍候播放的队列中
                rewardDanMuQueue.add(item);
                // 按金币数决定让出哪一条
                if (rewardDanMuModel1.getCoin() > rewardDanMuModel2.getCoin()) {
                    rewardDanMuRoadViewTwo.dismiss();
                } else {
                    rewardDanMuRoadViewOne.dismissLater();
                }
                return;
            }
        }
        // 其他情况，添加到队列
        queueRewardDanMu(item);
    }

    public void enqueueUserEnter(DanMuItem<EnterDanMuModel> item) {
        // Every entry is queued first; a call made while the strip is busy just waits for the
        // strip's action callback to pull it.
        userEnterQueue.enqueue(item);
        // 当前弹幕路不繁忙就播放弹幕
        if (!userEnterDanMuRoadView.isBusy()) {
            showNextUserEnter();
        }
    }

    @Override
    public void showAnnouncement() {
        // Shows the room announcement in the notice view and restarts a timer that posts it to the
        // room chat. The callback asks for recommended server cards when the notice becomes
        // hidden, unless this is a resumed live, and then removes itself so the request happens at
        // most once per callback set.
        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        if (roomInfoModel == null) {
            return;
        }
        String notice = roomInfoModel.getAnnouncement();
        roomNoticeModel.setNotice(notice);
        noticeFlowView.setNotice(roomNoticeModel);
        noticeFlowView.setCallback(new NoticeFlowView.Callback() {
            @Override
            public void onNoticeEnd() {

            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!roomInfoModel.isResumeLive() && !visible) {
                    requestServerRecommend();
                    noticeFlowView.setCallback(null);
                }
            }
        });

        // Any earlier timer is disposed first, so repeated calls keep a single live timer.
        if (announcementTimer != null && !announcementTimer.isDisposed()) {
            announcementTimer.dispose();
        }
        // The chat text is the localized title, a colon, a newline, then the notice; for example,
        // title "Notice" and notice "Hi" give "Notice:\nHi".
        final String announcement = getActivity().getResources()
            .getString(R.string.live_room_notice_title) + ":\n" + notice;
        // Fires after 5 minutes on the main thread, bound to the lifecycle owner; errors go to
        // RxUtil.errorConsumer, and sendAnnouncementMessage skips an empty notice.
        announcementTimer = RxUtil.timer(5L, TimeUnit.MINUTES)
            .compose(RxSchedulerUtil.mainThread())
            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
            .subscribe(aLong -> sendAnnouncementMessage(notice, announcement, aLong), RxUtil.errorConsumer());
    }

    @Override
    public void onShopCartReceived(IMShopCartModel imShopCartModel) {
        // The online switch "enable_live_service" defaults to true when absent. The remaining
        // gates are: no pop already showing, a role manager and current user present, and the user
        // neither a "speaker" nor blocked.
        if (!OnlineConfig.getInstance().getBooleanParam("enable_live_service", true)) {
            return;
        }
        boolean popShowing = shopCartPopLayout != null && shopCartPopLayout.isShowing();
        boolean questionPopShowing = shopCartQuestionLayout != null && shopCartQuestionLayout.isShowing();
        if (popShowing || questionPopShowing) {
            return;
        }
        UserRoleManager userRoleManager = getRoomHost().getUserRoleManager();
        IMSendUserModel currentUser = getRoomViewModel().getCurrentUserLiveData();
        if (userRoleManager == null || currentUser == null) {
            return;
        }
        if (currentUser.getRole().equals("speaker")
            || userRoleManager.isBlocked(currentUser.getUid())) {
            return;
        }
        showShopCartPanel(imShopCartModel);
    }

    @Override
    public void hidePraiseLayer() {
        praiseLayout.setVisibility(View.GONE);
        stopPraise();
    }

    /**
     * 老师的视频底部栏出现时收起点赞层
     */
    public void onTeacherStateShown() {
        hidePraiseLayer();
    }

    private int panelIndex;

    /**
     * 底部面板当前的页
     */
    public void setPanelIndex(int index) {
        panelIndex = index;
    }

    @Override
    public void tooSimple() {
        praiseLayout.setVisibility(View.VISIBLE);
        startPraise();
    }

    @Override
    public void setPraiseMargin(int marginEnd) {
        // The cast requires the praise layout to sit in a parent whose params support margins; the
        // end margin is replaced and the params are applied again.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) praiseLayout.getLayoutParams();
        layoutParams.setMarginEnd(marginEnd);
        praiseLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void praiseDefault() {
        addPraiseAt(-1, -1);
    }

    @Override
    public void addPraiseAt(int x, int y) {
        // x -1 is the default praise, which PraiseLayout places at its bottom centre.
        if (x != -1 && (x < praiseMinX || x > praiseMaxX)) {
            return;
        }
        /* 是否开启点赞 */
        UserRoleManager userRoleManager = getRoomHost().getUserRoleManager();
        if (userRoleManager == null || !userRoleManager.isPraiseEnabled()) {
            return;
        }
        // Each praise gets a random bitmap from loadRandomBitmap, and its completion callback does
        // nothing.
        org.limlee.hipraiseanimationlib.HiPraiseWithCallback praiseAnimation = new org.limlee.hipraiseanimationlib.HiPraiseWithCallback(loadRandomBitmap(), () -> {
        });
        praiseLayout.addPraise(praiseAnimation, x, y);
    }

    @Override
    public void praiseRepeatedly(int count) {
        for (int i = 0; i < count; i++) {
            praiseDefault();
        }
    }

    @Override
    public void playLikeAnimation() {
        likeAnimation.play();
    }

    @Override
    public void requestServerRecommend() {
        if (!OnlineConfig.getInstance().getBooleanParam("enable_live_service", true)) {
            return;
        }
        final RoomInformationModel roomInformationModel = getRoomInformation();
        if (roomInformationModel == null) {
            return;
        }
        final IMRoomInfoModel roomInfo = roomInformationModel.getRoomInfo();
        if (roomInfo == null) {
            return;
        }

        final IMSendUserModel currentUserModel = getCurrentUser();
        if (currentUserModel == null) {
            return;
        }
        String hostUid = roomInfo.getUid();
        String currentUid = currentUserModel.getUid();
        if (TextUtils.isEmpty(hostUid) || TextUtils.isEmpty(currentUid)
            || hostUid.equals(currentUid)) {
            return;
        }
        String recommendServerId = roomInfo.getRecommendServerId();
        if (TextUtils.isEmpty(recommendServerId)) {
            return;
        }
        IMSendUserModel userModel = roomInfo.getHostInfo();
        // The request carries the host's uid from getHostInfo, so room info must have host info at
        // this point.
        LiveRoomApi.getServerCards(getContext(), getTag(), recommendServerId, userModel.getUid())
            .compose(new HttpTransformer<>())
            .compose(RxSchedulerUtil.mainThread())
            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
            .subscribe(new HttpObserver<HttpModel<List<IMServerCardModel>>>() {
                @Override
                public void onNext(HttpModel<List<IMServerCardModel>> t) {
                    // Null or empty card lists end here. The recommend questions travel along with
                    // the cards, so showShopCartPanel can fall back to the question pop when
                    // checkLoginOrRedirect returns false.
                    List<IMServerCardModel> data = t.getData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    IMShopCartModel imShopCartModel = new IMShopCartModel();
                    imShopCartModel.setDuration(5);
                    imShopCartModel.setServer(data);
                    imShopCartModel.setQuestion(roomInfo.getRecommendQuestion());
                    onShopCartReceived(imShopCartModel);
                }
            });
    }

    @Override
    public void startPraise() {
        // Starts the praise layout's animation.
        praiseLayout.startAnimation();
    }

    @Override
    public void stopPraise() {
        // Stops the praise layout's animation.
        praiseLayout.stopAnimation();
    }

    @Override
    public void toggleAnnouncement() {
        // Flips the announcement: a hide is tracked after hiding, and a show is tracked before
        // showing.
        if (noticeFlowView.isAnnouncementVisible()) {
            noticeFlowView.hideAnnouncement(true);
            updateHostFollow(true);
        } else {
            updateHostFollow(false);
            noticeFlowView.showAnnouncement();
        }
    }

    @Override
    public void onDestroyRoom() {

    }

    @Override
    public void onControlMic(IMControlmicModel data) {
        // Passes along the current IM room info with the mic-control data; nothing happens before
        // initView has found the notice view.
        if (noticeFlowView != null) {
            noticeFlowView.onControlMic(getImRoomInfo(), data);
        }
    }

    /**
     * 添加礼物弹屏
     */
    private void queueRewardDanMu(DanMuItem<RewardDanMuModel> item) {
        // Appends the item and then tries to show; showNextRewardDanMu polls only when a strip is
        // free, so with both strips busy the item waits in the queue.
        rewardDanMuQueue.add(item);
        showNextRewardDanMu();
    }

    /**
     * 购物车弹开（分别处理咨询和推荐）
     */
    private void showShopCartPanel(IMShopCartModel shopCartModel) {
        // When checkLoginOrRedirect returns true the service card pop is shown; otherwise the
        // question pop is shown.
        if (checkLoginOrRedirect()) {
            showServicePopLayout(shopCartModel);
        } else {
            showQuestionLayout(shopCartModel);
        }
    }

    /**
     * 问题购物车
     */
    private void showQuestionLayout(IMShopCartModel shopCartModel) {
        // Nothing shows when there are no questions. The layout is looked up first and the
        // ViewStub is inflated only if the lookup fails, so the stub is inflated once.
        final List<String> questions = shopCartModel.getQuestion();
        if (null == questions || questions.isEmpty()) {
            return;
        }
        if (shopCartQuestionLayout == null) {
            shopCartQuestionLayout = getRootView().findViewById(R.id.shopcart_question_pop_layout);
            if (shopCartQuestionLayout == null) {
                shopCartQuestionLayout = (ShopCartQuestionLayout) ((ViewStub) getRootView().findViewById(R.id.live_room_shopcart_ask_question_vs))
                    .inflate();
            }
        }
        if (danMuRoads != null) {
            // Appended so that reset also clears this layout; the add is not guarded against an
            // earlier add.
            danMuRoads.add(shopCartQuestionLayout);
        }
        // Any busy reservation strip is moved on before the question pop appears.
        dismissReservateRoads();
        shopCartQuestionLayout.showQuestions(shopCartModel.getDuration(), getLifecycleOwner(), questions, this::onShopCartQuestionClick);
    }

    private Unit onActivityEntryClick() {
        // Click handler given to LocalAnimationBlock; it opens an activity page through the room
        // host's navigator.
        getRoomHost().getNavigator().openActivity("live_activity_2022");
        return null;
    }

    /**
     * 购物车服务弹开
     */
    private void showServicePopLayout(IMShopCartModel shopCartModel) {
        // Nothing shows when there are no cards, and only the first card is bound into the pop.
        final List<IMServerCardModel> serverCards = shopCartModel.getServer();
        if (null == serverCards || serverCards.isEmpty()) {
            return;
        }
        if (shopCartPopLayout == null) {
            shopCartPopLayout = getRootView().findViewById(R.id.shopcart_pop_layout);
            if (shopCartPopLayout == null) {
                shopCartPopLayout = (ShopCartPopLayout) ((ViewStub) getRootView().findViewById(R.id.live_room_shopcart_default_service_vs))
                    .inflate();
            }
        }
        if (danMuRoads != null) {
            danMuRoads.add(shopCartPopLayout);
        }
        TextView titleView = shopCartPopLayout.findViewById(R.id.shopcart_pop_title);
        TextView contentView = shopCartPopLayout.findViewById(R.id.shopcart_pop_content);
        TextView discountView = shopCartPopLayout.findViewById(R.id.shopcart_pop_discount);
        final TextView priceView = shopCartPopLayout.findViewById(R.id.server_price);
        TextView priceOriginView = shopCartPopLayout.findViewById(R.id.server_price_origin);
        final IMServerCardModel serverCardModel = serverCards.get(0);
        titleView.setText(serverCardModel.getName());
        contentView.setText(serverCardModel.getIntro());
        if (serverCardModel.isDiscount()) {
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }
        priceView.setTag("Live");
        // ServiceCardBinder fills the current and original price views from the card.
        com.lanvovo.dashi.consultservice.ServiceCardBinder.bindPrice(getContext(), serverCardModel, priceView,
            priceOriginView);
        // A click tracks the card pop when room info exists, hides the pop, then creates a service
        // order for the card with the live-service pop order source.
        shopCartPopLayout.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View view) {
                RoomInformationModel roomInformationModel = getRoomInformation();
                if (null != roomInformationModel) {
                    IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
                    LiveRoomTracker.trackLiveCardPop(getActivity(), roomInfoModel.getLiveId(), serverCardModel.getId(),
                        roomInfoModel.getId());
                }
                shopCartPopLayout.hide();
                getRoomHost().getOrderManager().createServiceOrder(serverCardModel, OrderSourceEnum.LJDS_ZBFWTCXD);
            }
        });
        dismissReservateRoads();
        shopCartPopLayout.show(shopCartModel.getDuration(), getLifecycleOwner());
    }

    /**
     * 点击购物车追问处理
     *
     * @param question 追问文本
     */
    private void onShopCartQuestionClick(String question) {
        // Tracking and sending the question as a room message happen only when room info exists
        // and a session is present; the pop hides in every case.
        RoomInformationModel roomInformationModel = getRoomInformation();
        if (null != roomInformationModel) {
            IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
            LiveRoomTracker.trackAnnounceFollowClick(getContext(), roomInfoModel.getLiveId(),
                roomInfoModel.getHostInfo().getUid(), roomInfoModel.getId());
            LiveRoomTracker.trackBagQuestionPop(getContext(), roomInfoModel.getId(), question);
            RoomSession roomSession = getRoomHost().getRoomSession();
            if (roomSession != null) {
                roomSession.sendQuestionMessage(question);
            }
        }
        shopCartQuestionLayout.hide();
    }

    private void sendAnnouncementMessage(String notice, String announcement, Long aLong) throws Exception {
        // The full announcement text is built by the caller; an empty notice sends nothing, and
        // the timer's tick value is not used.
        if (!TextUtils.isEmpty(notice)) {
            getRoomHost().getMessageSender().sendMessage(announcement);
        }
    }

    private void updateHostFollow(boolean hide) {
        // Tracking only: hide true records an announcement hide click and false records a show
        // click; nothing happens without room info.
        RoomInformationModel roomInformationModel = getRoomInformation();
        if (null != roomInformationModel) {
            IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
            IMSendUserModel userModel = roomInfoModel.getHostInfo();
            if (hide) {
                LiveRoomTracker.trackAnnounceHideClick(getContext(), roomInfoModel.getLiveId(),
                    userModel.getUid(), roomInfoModel.getId());
            } else {
                LiveRoomTracker.trackAnnounceShowClick(getContext(), roomInfoModel.getLiveId(),
                    userModel.getUid(),
                    roomInfoModel.getId());
            }
        }
    }

    /**
     * 预约栏位边距重设
     *
     * @param marginTopOne 第一行顶部距离
     * @param marginTopTwo 第二行顶部距离
     */
    private void updateReservateMargins(int marginTopOne, int marginTopTwo) {
        // The margins are given in dp and converted to pixels. showNextReservation passes (36, 0)
        // to push strip one down 36 dp with strip two at the top, and (0, 36) for the reverse.
        reservateOneLayoutParams.topMargin = DensityUtils.dp2px(getContext(), marginTopOne);
        reservateDanMuRoadViewOne.setLayoutParams(reservateOneLayoutParams);
        reservateTwoLayoutParams.topMargin = DensityUtils.dp2px(getContext(), marginTopTwo);
        reservateDanMuRoadViewTwo.setLayoutParams(reservateTwoLayoutParams);
    }

    private void registerDataStoreListener() {
        // Same registration that onLifecycleCreate performs.
        getRoomViewModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    /**
     * 当前是否为同一用户的礼物
     *
     * @param rewardDanMuModel 当前弹幕
     * @param newDanMu         新的弹幕
     * @return true 同一用户，false不是同一用户
     */
    private boolean isSameUser(RewardDanMuModel rewardDanMuModel, RewardDanMuModel newDanMu) {
        // Compares uids with equals on the current strip's model, so that model's uid must be
        // non-null.
        return rewardDanMuModel.getUid()
            .equals(newDanMu.getUid());
    }

    /**
     * 当前是否为同一礼物
     *
     * @param rewardDanMuModel 当前弹幕
     * @param newDanMu         新的弹幕
     * @return true 同一礼物，false不是同一礼物
     */
    private boolean isSameReward(RewardDanMuModel rewardDanMuModel, RewardDanMuModel newDanMu) {
        // Compares reward item ids with equals, so the current strip's item id must be non-null.
        return rewardDanMuModel.getRewardItemId()
            .equals(newDanMu.getRewardItemId());
    }

    private void showNextUserEnter() {
        // Takes one item per call; data that is not an EnterDanMuModel is dropped, and the chain
        // pauses until the next enqueue or action signal.
        if (!userEnterQueue.hasNext()) {
            return;
        }

        final DanMuItem<?> danMuItem = userEnterQueue.poll();
        if (danMuItem == null) {
            return;
        }

        final Object data = danMuItem.getData();
        if (!(data instanceof EnterDanMuModel)) {
            return;
        }

        final EnterDanMuModel enterDanMuModel = (EnterDanMuModel) data;
        // The model is added to the strip, then next() advances the strip so it shows the item.
        userEnterDanMuRoadView.addItem(enterDanMuModel);
        userEnterDanMuRoadView.next();
        // 播放入场动画
        final String animationUrl = enterDanMuModel.getAnimationUrl();
        if (!TextUtils.isEmpty(animationUrl)) {
            svgaAnimationPlayer.play(animationUrl, animationEnterView, null);
        }
    }

    private void showNextRewardDanMu() {
        // Returns without polling when both strips are busy, so the item stays at the head of the
        // queue.
        if (!rewardDanMuQueue.hasNext() || (rewardDanMuRoadViewOne.isBusy() && rewardDanMuRoadViewTwo.isBusy())) {
            return;
        }
        final DanMuItem<?> danMuItem = rewardDanMuQueue.poll();
        if (danMuItem == null) {
            return;
        }

        final Object data = danMuItem.getData();
        if (!(data instanceof RewardDanMuModel)) {
            return;
        }

        final RewardDanMuModel rewardDanMuModel = (RewardDanMuModel) data;
        // Strip one is preferred; strip two gets the item only when strip one is busy.
        if (!rewardDanMuRoadViewOne.isBusy()) {
            rewardDanMuRoadViewOne.play(rewardDanMuModel);
        } else if (!rewardDanMuRoadViewTwo.isBusy()) {
            rewardDanMuRoadViewTwo.play(rewardDanMuModel);
        }
    }

    private void showNextReservation() {
        // Returns early when there is no room player or while it is playing, leaving items queued.
        if (!reservateDanMuQueue.hasNext() || getRoomHost()
            .getRoomPlayer() == null) {
            return;
        }
        // 播放中不显示预约
        if (getRoomHost().getRoomPlayer().isPlaying()) {
            return;
        }
        final DanMuItem<?> danMuItem = reservateDanMuQueue.poll();
        if (danMuItem == null) {
            return;
        }
        final Object data = danMuItem.getData();
        if (!(data instanceof IMServiceReservationModel.ReservationModel)) {
            return;
        }
        final IMServiceReservationModel.ReservationModel reservationModel = (IMServiceReservationModel.ReservationModel) data;
        // A free strip gets the item, with the margins swapped so the active strip sits 36 dp
        // down.
        if (!reservateDanMuRoadViewOne.isBusy()) {
            updateReservateMargins(36, 0);
            reservateDanMuRoadViewOne.addItem(reservationModel);
            reservateDanMuRoadViewOne.show(reservationModel);
        } else if (!reservateDanMuRoadViewTwo.isBusy()) {
            updateReservateMargins(0, 36);
            reservateDanMuRoadViewTwo.addItem(reservationModel);
            reservateDanMuRoadViewTwo.show(reservationModel);
        } else {
            // Both roads are busy: the first road shows it once its current reservation ends.
            reservateDanMuRoadViewOne.addItem(reservationModel);
        }
        // Each item taken schedules another run after its wait duration, so while the player stays
        // idle the queue drains one item per wait period.
        scheduleReservationShow(reservationModel);
    }

    private void scheduleReservationShow(final IMServiceReservationModel.ReservationModel reservationModel) {
        // The wait duration is multiplied by 1000 and used as milliseconds, so 2.5 gives 2500 ms;
        // the int cast drops any fraction below a millisecond.
        int waitDuration = (int) (reservationModel.getWaitDuration() * 1000.0);

        RxUtil.delay(waitDuration, TimeUnit.MILLISECONDS)
            .compose(RxSchedulerUtil.mainThread())
            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    showNextReservation();
                }
            });
    }

    /**
     * 预约弹幕正在显示时让其切走
     */
    private void dismissReservateRoads() {
        // Strip two is advanced before strip one, and each only when busy.
        if (reservateDanMuRoadViewTwo.isBusy()) {
            reservateDanMuRoadViewTwo.next();
        }
        if (reservateDanMuRoadViewOne.isBusy()) {
            reservateDanMuRoadViewOne.next();
        }
    }

    /**
     * 随机加载点赞图片
     *
     * @return Bitmap
     */
    private Bitmap loadRandomBitmap() {
        // The image set follows the view model's heart mode. A cached bitmap is reused while its
        // soft reference still holds it; otherwise the resource is decoded and cached under its
        // id.
        final int[] resIds = getRoomViewModel().isHeartAnim()
            ? heartAnimResIds
            : defaultAnimResIds;
        final int resId = resIds[random.nextInt(resIds.length)];
        final SoftReference<Bitmap> bitmapRef = bitmapCache.get(resId);
        Bitmap bitmap = null;
        if (null != bitmapRef) {
            bitmap = bitmapRef.get();
        }
        if (null == bitmap) {
            bitmap = BitmapFactory.decodeResource(getContext()
                .getResources(), resId);
            bitmapCache.put(resId, new SoftReference<>(bitmap));
        }

        return bitmap;
    }

    private void initAnimationHelpers() {
        // All four animation objects share the one layer helper; the local block also gets the
        // activity-entry click handler.
        likeAnimation = new LikeAnimation(animationLayerHelper);
        heartAnimation = new HeartAnimation(animationLayerHelper);
        bannerAnimation = new BannerAnimation(animationLayerHelper);
        localAnimationBlock = new LocalAnimationBlock(animationLayerHelper, this::onActivityEntryClick);
    }

    private void initFloatingLayer() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // The player is set before createView, which adds the layer over the activity's
        // android.R.id.content view.
        animationLayerHelper.setPlayer(svgaAnimationPlayer);
        animationLayerHelper.createView(inflater,
            (ViewGroup) getActivity().getWindow()
                .getDecorView()
                .findViewById(android.R.id.content));
    }

    @Override
    protected void onLifecycleDestroy() {
        super.onLifecycleDestroy();
        // Releases cached praise bitmaps: each reference found whose bitmap is alive and not yet
        // recycled gets recycled, then the cache is emptied.
        if (bitmapCache != null) {
            for (int i = 0; i < bitmapCache.size(); i++) {

                SoftReference<Bitmap> ref = bitmapCache.get(i);
                if (ref != null) {
                    Bitmap bmp = ref.get();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            }
            bitmapCache.clear();
        }
    }

    /**
     * 登录成功：与收到登录成功状态相同，显示点赞层并延迟点赞几次
     */
    public void onLoginSuccess() {
        onLoginStateChanged(new LoginStateModel(true, false));
    }
}
