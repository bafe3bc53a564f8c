/*
 * Shows the page a viewer or host sees after a live broadcast ends, with the host's summary,
 * follow or chat actions and recommended teachers. Each load (the first one and every onRetry)
 * asks the home service to stop the live and fills a StatusView. The summary comes from the model
 * passed in the arguments when there is one, otherwise from a LiveRoomApi request. showOverLive
 * then picks a holder: TeacherHolder when the logged-in uid equals the host's uid, UserHolder in
 * every other case. It drives the holder through inflateLayout, findViews, onShow and bindData in
 * that order. The inner holders share roomInfo, followHost, info, followModel and
 * loadingController with the fragment, and back presses and activity results go to RoomHelper and
 * the reward drawer before the base fragment.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.util.OnSingleClickListener;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.RoomStateEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.item.RecommendTeacherViewBinder;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHelperKt;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomHelper;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.live.room.util.FollowModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.RewardCallback;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.util.ServiceHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.AppFeatures;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.SafeClickListener;
import oms.mmc.util.ScreenUtil;

/**
 * Of the RewardCallback methods, only onRewardResult and onUserRewardCoin do work here;
 * onRewardSourceSelected and onRewardClosed are left empty.
 */
public class LiveOverFragment extends BaseLingJiFragment implements LiveOverRoomCallback, RewardCallback {

    /**
     * Passed as the key argument of requestOverLive on every network load of the summary.
     */
    private static final String CLASS_NAME = LiveOverFragment.class.getName();

    /**
     * Read from the "extra_room_info" argument. Its ids feed the reward drawer and the summary
     * request, its host info decides teacher or user view, and the follow request sends it as a
     * whole.
     */
    private IMRoomInfoModel roomInfo;
    /**
     * When the arguments carry this model, loadOverLiveData emits it directly and makes no
     * request, on the first load and on every retry.
     */
    private IMOverLiveModel overLiveModel;
    /**
     * This is boxed so null can mean "not known yet". initArguments sets it with getBoolean, which
     * gives false when the key is absent. So it stays null only when there were no arguments, and
     * then UserHolder.bindData takes it from the host info.
     */
    private Boolean followHost;
    /**
     * Rebuilt on each showOverLive and null until the first successful load, which is why
     * setHelperEnabled and onBackPressed check it for null.
     */
    private RoomHelper helper;
    private StatusView statusView;
    private FrameLayout contentLayout;
    /**
     * Built in initComponents; init is called with the room ids only when roomInfo is non-null.
     */
    private RewardDrawer rewardDrawer;

    /**
     * Shown when the follow request is subscribed and hidden on both its success and its error
     * path.
     */
    private WaitLoadingController loadingController;
    private FollowModel followModel;
    /**
     * Overwritten by BaseHolder.bindCommon on every bind; the avatar click reads this field when
     * tapped, so it uses the most recent bind's info.
     */
    private IMOverLiveModel.InfoModel info;

    /**
     * This is filled by the generated ARouter injector, which navigates to the same route. The
     * other three services are looked up in initArguments instead.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;
    /**
     * Looked up in initArguments rather than injected; null-checked before use in showOverLive.
     */
    LoginService loginService;
    FMService fmService;
    /**
     * Null-checked together with info inside the avatar click.
     */
    UCenterService uCenterService;

    @Override
    public int getLayoutId() {
        return R.layout.live_room_over_layout;
    }

    /**
     * Reads the three extras, or finishes the host activity (unless it is already finishing) when
     * there are no arguments. In both cases it goes on to look up the three services.
     */
    @Override
    public void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (bundle == null) {
            if (!ScreenUtil.isActivityFinishing(getHostActivity())) {
                getHostActivity().finish();
            }
        } else {
            roomInfo = (IMRoomInfoModel) bundle.getSerializable("extra_room_info");
            overLiveModel = (IMOverLiveModel) bundle.getSerializable("extra_over_live_info");
            followHost = bundle.getBoolean("extra_follow_host");
        }
        loginService = ServiceHelper.getLoginService();
        fmService = (FMService) Router.getService("/fms/main");
        uCenterService = (UCenterService) Router.getService("/ucenters/main");
    }

    /**
     * statusView must already be bound, since a retry listener is set on it here; onBindView runs
     * bindViews first to keep that order.
     */
    private void initComponents() {
        if (AppConfig.getInstance().isWindowSetupEnabled()) {
            StatusBarUtil.apply(getHostActivity());
        }
        ConfigOption config = new ConfigOption();
        // Limits the reward drawer to a single gift tab.
        config.setGiftSingleTab(true);
        //礼物抽屉
        this.rewardDrawer = new RewardDrawer(getView(), config, getRewardHost());
        if (roomInfo != null) {
            rewardDrawer.init(roomInfo.getUid(), roomInfo.getId(), roomInfo.getLiveId());
        }
        // A retry tap only reloads the summary; unlike onRetry it does not call stopLive again.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOverLiveData();
            }
        });
        this.loadingController = new WaitLoadingController(getHostActivity(), this);
        this.followModel = new FollowModel();
    }

    private void bindViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        contentLayout = view.findViewById(R.id.content_layout);
    }

    /**
     * Binding must come before initComponents, which uses statusView.
     */
    @Override
    public void onBindView(View view) {
        bindViews(view);
        initComponents();
    }

    /**
     * 请求直播结束信息数据
     */
    private void loadOverLiveData() {
        if (getHostActivity() != null) {
            Observable.just(getHostActivity())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            statusView.showLoading();
                        }
                    })
                    .flatMap(new Function<FragmentActivity, ObservableSource<IMOverLiveModel>>() {
                        @Override
                        public ObservableSource<IMOverLiveModel> apply(FragmentActivity fragmentActivity) throws Exception {
                            // A model passed in the arguments short-circuits the request.
                            if (overLiveModel != null) {
                                return Observable.just(overLiveModel);
                            }
                            return requestOverLive(CLASS_NAME, roomInfo.getId(), roomInfo.getLiveId())
                                    .flatMap(new Function<HttpModel<IMOverLiveModel>, ObservableSource<IMOverLiveModel>>() {
                                        @Override
                                        public ObservableSource<IMOverLiveModel> apply(HttpModel<IMOverLiveModel> imOverLiveModelHttpModel) throws Exception {
                                            // A null response or null data becomes an
                                            // IllegalStateException, so it ends up in the error
                                            // consumer and the error view, not in showOverLive.
                                            if (imOverLiveModelHttpModel != null && imOverLiveModelHttpModel.getData() != null) {
                                                return Observable.just(imOverLiveModelHttpModel.getData());
                                            }
                                            return Observable.error(new IllegalStateException("数据有误"));
                                        }
                                    });
                        }
                    })
                    .as(RxLifecycleUtil.bindLifecycle(getRxLifecycleOwner()))
                    .subscribe(new Consumer<IMOverLiveModel>() {
                        @Override
                        public void accept(IMOverLiveModel overLiveModel) throws Exception {
                            // The holder is built and bound before the content state is shown, so
                            // the content view never appears empty.
                            showOverLive(overLiveModel);
                            statusView.showContent();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            statusView.showError();
                        }
                    });
        }
    }

    /**
     * The bundle should hold "extra_room_info", and optionally "extra_over_live_info" and
     * "extra_follow_host", which initArguments reads.
     */
    public static LiveOverFragment newInstance(Bundle bundle) {
        LiveOverFragment fragment = new LiveOverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called on every successful load. It creates a fresh RoomHelper and clears contentLayout
     * before adding a holder's layout, so a retry replaces the previous page instead of stacking
     * another on top.
     */
    private void showOverLive(IMOverLiveModel overLiveModel) {
        helper = new RoomHelper(getHostActivity(), getRxLifecycleOwner());
        helper.attachView(getView());
        helper.setData(overLiveModel);
        contentLayout.removeAllViews();
        HolderContract holder;
        // Example: logged in as uid "42" with host uid "42" gives TeacherHolder. Host uid "7"
        // gives UserHolder plus the conclusion notice. Not logged in, or no host info, gives
        // UserHolder without the notice.
        if (loginService != null && loginService.login() && roomInfo.getHostInfo() != null) {
            String uid = loginService.getUid();
            if (roomInfo.getHostInfo().getUid().equals(uid)) {
                holder = new TeacherHolder(getHostActivity(), this);
            } else {
                //自己不是该房间老师
                holder = new UserHolder(getHostActivity(), this);
                showConclusionNotify(overLiveModel.getInfo());
            }
        } else {
            holder = new UserHolder(getHostActivity(), this);
        }
        // inflateLayout attaches the layout to contentLayout, so findViews can look it up there.
        // UserHolder.onShow creates the recommend adapter that bindData fills, so onShow must come
        // before bindData.
        holder.inflateLayout(LayoutInflater.from(getContext()), contentLayout);
        holder.findViews(contentLayout);
        holder.onShow();
        holder.bindData(overLiveModel);
    }

    /**
     * Only acts when the routed HomeService was injected; otherwise stopping the live is skipped.
     */
    private void stopLive() {
        if (homeService != null) {
            homeService.stopLive();
        }
    }

    /**
     * Does nothing when the conclusion text is empty. Otherwise it records a tracking event and
     * shows an app notice with the conclusion and avatar, and a tap on the notice opens a free
     * consulting room with the info's uid.
     */
    private void showConclusionNotify(final IMOverLiveModel.InfoModel info) {
        if (TextUtils.isEmpty(info.getLiveConclusion())) {
            return;
        }
        LiveRoomTracker.trackLiveOverFreeConsultClick(getHostActivity(), info.getId());
        BaseAppNotifyView.show(getHostActivity(), info.getLiveConclusion(), info.getAvatar(),
                new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        AnswerService service =
                                (AnswerService) Router.getService("/answers/main");
                        if (service != null) {
                            service.routerFreeConsultingRoomAutoCreate(getRxLifecycleOwner(), info.getUid(), null);
                        }
                    }
                });
    }

    /**
     * Public wrapper that supplies the fragment's context to LiveRoomApi.getOverLive;
     * loadOverLiveData calls it only when no model was passed in.
     */
    public Observable<HttpModel<IMOverLiveModel>> requestOverLive(String key, String roomId
            , String liveId) {
        return LiveRoomApi.getOverLive(getContext(), key, roomId, liveId);
    }

    /**
     * Viewer's version of the page. Its follow button turns into a private chat button once the
     * host is followed, and it can show a grid of recommended teachers.
     */
    private class UserHolder extends BaseHolder {

        private Items items;
        private RAdapter adapter;
        // 直播结束页列表推荐内容
        private RecyclerView recommendList;
        private Group recommendGroup;

        UserHolder(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
            super(activity, lifecycleOwner);
        }

        /**
         * Mirrors the last value passed to setFollowState and decides whether a follow tap opens a
         * chat or sends a follow request.
         */
        private boolean followed;

        /**
         * Unlike the base version, this keeps the button visible and only swaps its text. Null
         * counts as not followed.
         */
        @Override
        void setFollowState(Boolean follow) {
            if (followView == null) {
                return;
            }
            if (follow == null) {
                follow = false;
            }
            if (follow) {
                followed = true;
                followView.setText(R.string.live_room_im_consult_teacher);
            } else {
                followed = false;
                followView.setText(R.string.live_room_im_follow_title);
            }
        }

        /**
         * Two-column grid. Called from onShow only when recommendations are enabled, and
         * showRecommendList checks the same flag, so items and adapter exist whenever it runs.
         */
        private void initRecommendList() {
            recommendList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            items = new Items();
            adapter = new RAdapter(items);
            adapter.register(IMOverLiveModel.RecommendTeacherModel.class,
                    new RecommendTeacherViewBinder(getActivity(), getLifecycleOwner()));
            recommendList.setAdapter(adapter);
        }

        /**
         * A null or empty list hides the whole recommend group. Otherwise the list is appended to
         * items, which start empty because a new holder is built on every showOverLive.
         */
        private void showRecommendList(List<IMOverLiveModel.RecommendTeacherModel> list) {
            if (list == null || list.isEmpty()) {
                recommendGroup.setVisibility(View.GONE);
                return;
            }
            recommendGroup.setVisibility(View.VISIBLE);
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }

        private void showRecommendLoading() {
            LoadingDialog.show(getActivity());
        }

        @Override
        public void onShow() {
            super.onShow();
            // INVISIBLE rather than GONE keeps the close button's space in the layout when it is
            // hidden by config.
            if (AppConfig.getInstance().isCloseVisible()) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.INVISIBLE);
            }
            followView.setVisibility(View.VISIBLE);
            // Closing finishes the host activity unless it is already finishing; the subscription
            // ends with the lifecycle owner.
            RxUtil.clicks(closeView)
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!ScreenUtil.isActivityFinishing(getActivity())) {
                                getActivity().finish();
                            }
                        }
                    });

            if (AppConfig.getInstance().isRecommendEnabled()) {
                initRecommendList();
            }
            // The single-click listener guards against sending repeated follow or chat actions
            // from quick taps.
            followView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Already following: opens a free consulting room with the host's uid, with
                    // the fragment passed as the lifecycle owner.
                    if (followed) {//跳转私聊
                        AnswerService service =
                                (AnswerService) Router.getService("/answers/main");
                        if (service != null) {
                            LiveRoomTracker.trackLiveRoomEndPage("私聊老师");
                            service.routerFreeConsultingRoomAutoCreate(LiveOverFragment.this,
                                    roomInfo.getHostInfo().getUid(), null);
                        }
                    } else {//添加关注
                        LiveRoomTracker.trackLiveRoomEndPage("关注老师");
                        // The follow request is created inside flatMap, so it is built only on
                        // subscription. The loading indicator appears at that point and results
                        // are delivered on the main thread.
                        Observable.just(1)
                                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(Object o) throws Exception {
                                        return followModel.followHost(getActivity(), roomInfo)
                                                .compose(RxSchedulerUtil.mainThread())
                                                .doOnSubscribe(new Consumer<Disposable>() {
                                                    @Override
                                                    public void accept(Disposable disposable) throws Exception {
                                                        loadingController.showLoading();
                                                    }
                                                });
                                    }
                                })
                                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean flag) throws Exception {
                                        loadingController.hideLoading();
                                        // On success the button state is read back from roomInfo's
                                        // host info rather than set to true directly, so it shows
                                        // whatever that field holds after the request.
                                        if (flag) {
                                            boolean success = roomInfo.getHostInfo().isFollow();
                                            setFollowState(success);
                                        } else {
                                            // A false result hides the loading indicator and shows
                                            // a failure toast; the button keeps its old state.
                                            ToastUtil.showToast(getContext(), R.string.base_follow_fail);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // On error the loading indicator is only hidden; no toast
                                        // is shown.
                                        loadingController.hideLoading();
                                    }
                                });
                    }
                }
            });
        }

        /**
         * The common fields are bound first, then the follow state and recommendations. Example:
         * arguments without "extra_follow_host" give followHost false through getBoolean, so the
         * button shows the follow title without reading the host info.
         */
        @Override
        public void bindData(IMOverLiveModel overLiveModel) {
            super.bindData(overLiveModel);
            List<IMOverLiveModel.RecommendTeacherModel> recommendTeacherList =
                    overLiveModel.getRecommendTeacherList();
            // Host info is consulted only when followHost is still null, and the result is stored,
            // so later binds reuse it.
            if (followHost == null) {
                followHost = roomInfo.getHostInfo().isFollow();
            }
            setFollowState(followHost);
            if (AppConfig.getInstance().isRecommendEnabled()) {
                showRecommendList(recommendTeacherList);
            }
        }

        @Override
        public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
            // Attaching to the container lets findViews locate the views through contentLayout.
            inflater.inflate(R.layout.live_room_over_user_layout, container, true);
        }

        @Override
        public void findViews(View viewContainer) {
            super.findViews(viewContainer);
            recommendList = viewContainer.findViewById(R.id.recommend_list);
            recommendGroup = viewContainer.findViewById(R.id.recommend_group);
        }

    }

    /**
     * Host's own version of the page. It hides follow and close, and offers share and back-to-home
     * buttons instead.
     */
    private class TeacherHolder extends BaseHolder {

        private TextView shareLiveView;
        private TextView backToHomeView;

        public TeacherHolder(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
            super(activity, lifecycleOwner);
        }

        @Override
        public void onShow() {
            super.onShow();
            followView.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            // Hiding the share button does not remove its click subscription below.
            if (AppFeatures.isShareHidden()) {
                shareLiveView.setVisibility(View.GONE);
            }
            RxUtil.clicks(shareLiveView)
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Sharing only turns the RoomHelper on; what it then shows is decided
                            // inside RoomHelper.
                            setHelperEnabled(true);
                        }
                    });
            RxUtil.clicks(backToHomeView)
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Back to home finishes the host activity unless it is already
                            // finishing.
                            if (!ScreenUtil.isActivityFinishing(getActivity())) {
                                getActivity().finish();
                            }
                        }
                    });

        }

        @Override
        public void bindData(IMOverLiveModel overLiveModel) {
            // Only the common header is bound; the teacher view has no follow state or
            // recommendations.
            super.bindData(overLiveModel);
        }

        @Override
        public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
            inflater.inflate(R.layout.live_room_over_teacher_layout, container, true);
        }

        @Override
        public void findViews(View viewContainer) {
            super.findViews(viewContainer);
            shareLiveView = viewContainer.findViewById(R.id.share_live);
            backToHomeView = viewContainer.findViewById(R.id.back_to_home);
        }
    }

    /**
     * Holds the header views both layouts share, plus the activity and lifecycle owner the
     * subclasses use for routing, dialogs and subscriptions. The views stay null until findViews
     * runs.
     */
    private abstract class BaseHolder implements HolderContract {

        protected ImageView closeView;
        protected TextView followView;
        protected ImageView avatarView;
        protected TextView nameView;
        protected TextView watchCountView;
        protected TextView fansCountView;
        protected TextView durationView;
        private FragmentActivity activity;
        private LifecycleOwner lifecycleOwner;

        public BaseHolder(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
            this.activity = activity;
            this.lifecycleOwner = lifecycleOwner;
        }

        /**
         * Stores the info in the outer field for the avatar click, then fills the avatar (with a
         * round placeholder), name, counts and duration.
         */
        private void bindCommon(IMOverLiveModel overLiveModel) {
            info = overLiveModel.getInfo();
            mmc.image.ImageLoader.getInstance().display(getActivity(), info.getAvatar(), avatarView,
                    R.drawable.base_avatar_round);
            nameView.setText(info.getNickname());
            String duration = info.getLiveDuration();
            // An empty duration hides the row; otherwise it is shown through a formatted string
            // resource.
            if (TextUtils.isEmpty(duration)) {
                durationView.setVisibility(View.GONE);
            } else {
                durationView.setVisibility(View.VISIBLE);
                durationView.setText(getActivity().getResources().getString(R.string.live_room_over_duration,
                        duration));
            }
            watchCountView.setText(info.getOnlineNumMax());
            fansCountView.setText(info.getFollows());
            avatarView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Both the service and info are checked at tap time, so a tap before any bind,
                    // or without the service, does nothing.
                    if (uCenterService != null && info != null){
                        uCenterService.goUCenter(info.getUid(), OrderSourceEnum.LJDS_ZBJS.getSource(), null);
                    }
                }
            });
        }

        /**
         * Base behaviour: a followed host hides the button, otherwise it shows the add-follow
         * text. Null counts as not followed, and nothing happens before findViews.
         */
        void setFollowState(Boolean follow) {
            if (followView == null) {
                return;
            }
            if (follow == null) {
                follow = false;
            }
            if (follow) {
                followView.setVisibility(View.GONE);
            } else {
                followView.setVisibility(View.VISIBLE);
                followView.setText(R.string.live_room_add_follow);
            }
        }

        protected LifecycleOwner getLifecycleOwner() {
            return lifecycleOwner;
        }

        protected FragmentActivity getActivity() {
            return activity;
        }

        /**
         * Empty so that subclasses can call super.onShow before adding their own wiring.
         */
        @Override
        public void onShow() {
        }

        @Override
        public void bindData(IMOverLiveModel overLiveModel) {
            bindCommon(overLiveModel);
        }

        /**
         * Both holder layouts are expected to use these ids; a missing id leaves that field null.
         */
        @Override
        public void findViews(View viewContainer) {
            this.closeView = viewContainer.findViewById(R.id.close);
            this.followView = viewContainer.findViewById(R.id.follow);
            this.avatarView = viewContainer.findViewById(R.id.avatar);
            this.nameView = viewContainer.findViewById(R.id.name);
            this.durationView = viewContainer.findViewById(R.id.live_duration);
            this.watchCountView = viewContainer.findViewById(R.id.watch_count);
            this.fansCountView = viewContainer.findViewById(R.id.fans_count);
        }
    }

    /**
     * The fragment calls these in the order inflateLayout, findViews, onShow, bindData.
     */
    private interface HolderContract {
        void bindData(IMOverLiveModel overLiveModel);

        void onShow();

        void inflateLayout(LayoutInflater mInflater, ViewGroup contentLayout);

        void findViews(View viewContainer);
    }

    /**
     * What the page's requests are bound to.
     */
    private LifecycleOwner getRxLifecycleOwner() {
        return getLifecycleOwner();
    }

    /**
     * The fragment the reward drawer opens its pages from: this page.
     */
    private androidx.fragment.app.Fragment getRewardHost() {
        return this;
    }

    @Override
    public void onRewardSourceSelected(com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel statisticsourceModel, String lId, String onlineState) {
    }

    /**
     * A failed reward tells the user why.
     */
    @Override
    public void onRewardResult(boolean isClose, String msg) {
        // The toast appears only when the drawer was not closed and a message is present; isClose
        // true, or an empty message, shows nothing.
        if (!isClose && !TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(getContext(), msg);
        }
    }

    @Override
    public void onRewardClosed() {
    }

    /**
     * Does nothing before the first successful load, since helper is null until then.
     */
    public void setHelperEnabled(boolean enabled) {
        if (helper != null) {
            helper.setEnabled(enabled);
        }
    }

    @Override
    public void onUserRewardCoin(IMUserRewardCoinModel rewardCoinModel) {
        // Forwards coin updates to the drawer once initComponents has created it.
        if (rewardDrawer != null) {
            rewardDrawer.showRewardCoin(rewardCoinModel);
        }
    }

    /**
     * The page's first load is a retry's.
     */
    @Override
    protected void loadData() {
        // Routing the first load through onRetry means it stops the live as well as loading the
        // summary.
        onRetry();
    }

    @Override
    public void onRetry() {
        // The summary load starts before stopLive is called.
        loadOverLiveData();
        stopLive();
    }

    @Override
    public boolean onBackPressed() {
        // The helper gets the first chance to consume back, then the reward drawer, then the base
        // fragment; the first that returns true stops the chain.
        if (helper != null && helper.onBackPressed()) {
            return true;
        }
        if (rewardDrawer != null && rewardDrawer.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the base fragment, then the reward drawer when it exists, then ShareUtils.
        super.onActivityResult(requestCode, resultCode, data);
        if (rewardDrawer != null) {
            rewardDrawer.onActivityResult(requestCode, resultCode, data);
        }
        ShareUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every RoomComponentCallback method from here on forwards to RoomComponentHelperKt
     * with this fragment. This class adds no behaviour of its own to them.
     */
    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentHelperKt.getRoomMode(this);
    }

    @Override
    public void onLoginStateChanged(LoginStateModel model) {
        RoomComponentHelperKt.onLoginStateChanged(this, model);
    }

    @Override
    public void refreshRoom() {
        RoomComponentHelperKt.refreshRoom(this);
    }

    @Override
    public void addComponent(RoomComponent component) {
        RoomComponentHelperKt.addComponent(this, component);
    }

    @Override
    public void onLiveStatusChanged(LiveStatusEnum status) {
        RoomComponentHelperKt.onLiveStatusChanged(this, status);
    }

    @Override
    public void onListChanged(List list) {
        RoomComponentHelperKt.onListChanged(this, list);
    }

    @Override
    public void onSwitchStateChanged(Boolean state) {
        RoomComponentHelperKt.onSwitchStateChanged(this, state);
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentHelperKt.onControlMic(this, model);
    }

    @Override
    public void onToggleStateChanged(Boolean state) {
        RoomComponentHelperKt.onToggleStateChanged(this, state);
    }

    @Override
    public void onRewardList(IMRewardListModel model) {
        RoomComponentHelperKt.onRewardList(this, model);
    }

    @Override
    public void onTextChanged(String text) {
        RoomComponentHelperKt.onTextChanged(this, text);
    }

    @Override
    public RoomStateEnum getRoomState() {
        return RoomComponentHelperKt.getRoomState(this);
    }

    @Override
    public LiveRoomViewModel getLiveRoomViewModel() {
        return RoomComponentHelperKt.getLiveRoomViewModel(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentHelperKt.getUserRole(this);
    }

    @Override
    public IMRoomPopularityModel getRoomPopularity() {
        return RoomComponentHelperKt.getRoomPopularity(this);
    }

    @Override
    public RoomInformationModel getRoomInformation() {
        return RoomComponentHelperKt.getRoomInformation(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentHelperKt.getRoomUserViewModel(this);
    }

    @Override
    public void setRoomMode(RoomModeEnum mode) {
        RoomComponentHelperKt.setRoomMode(this, mode);
    }

    @Override
    public void onTimeChanged(Long time) {
        RoomComponentHelperKt.onTimeChanged(this, time);
    }

    @Override
    public void updateLoginState(LoginStateModel model) {
        RoomComponentHelperKt.updateLoginState(this, model);
    }

    @Override
    public void onApplyCallCursor(ApplyCallCursorModel model) {
        RoomComponentHelperKt.onApplyCallCursor(this, model);
    }

    @Override
    public void onCountChanged(Integer count) {
        RoomComponentHelperKt.onCountChanged(this, count);
    }

    @Override
    public void onDurationChanged(Long duration) {
        RoomComponentHelperKt.onDurationChanged(this, duration);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        RoomComponentHelperKt.onOverLive(this, model);
    }

    @Override
    public void onFlagChanged(boolean flag) {
        RoomComponentHelperKt.onFlagChanged(this, flag);
    }

    @Override
    public void setRoomPopularity(IMRoomPopularityModel model) {
        RoomComponentHelperKt.setRoomPopularity(this, model);
    }

    @Override
    public void onPbTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentHelperKt.onPbTimeUpdate(this, model);
    }

    @Override
    public void onIndexChanged(Integer index) {
        RoomComponentHelperKt.onIndexChanged(this, index);
    }

    @Override
    public void onPbStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentHelperKt.onPbStateUpdate(this, model);
    }

    @Override
    public void setRoomInformation(RoomInformationModel model) {
        RoomComponentHelperKt.setRoomInformation(this, model);
    }

    @Override
    public void setRoomState(RoomStateEnum state) {
        RoomComponentHelperKt.setRoomState(this, state);
    }

    @Override
    public void releaseRoom() {
        RoomComponentHelperKt.releaseRoom(this);
    }

    @Override
    public void resetRoom() {
        RoomComponentHelperKt.resetRoom(this);
    }

    @Override
    public void setSendUser(IMSendUserModel model) {
        RoomComponentHelperKt.setSendUser(this, model);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentHelperKt.getSendUser(this);
    }

    @Override
    public boolean isRoomAvailable() {
        return RoomComponentHelperKt.isRoomAvailable(this);
    }

    @Override
    public Boolean getRoomFlag() {
        return RoomComponentHelperKt.getRoomFlag(this);
    }

    @Override
    public LiveRoomManager getLiveRoomManager() {
        return RoomComponentHelperKt.getLiveRoomManager(this);
    }

    @Override
    public IMRoomInfoModel getRoomInfo() {
        return RoomComponentHelperKt.getRoomInfo(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentHelperKt.getUserViewModel(this);
    }

}
