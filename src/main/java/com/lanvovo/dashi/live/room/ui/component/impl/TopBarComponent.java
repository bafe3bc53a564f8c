/*
 * Builds and drives the top bar of a live room: the close, share and speaker buttons, plus an info
 * area that shows the host's avatar, name, popularity and follow state. initData wires the buttons
 * and creates the info area. After that, room-model callbacks such as onRoomReady,
 * onRoomInfoUpdated and onJoinSuccess rebuild the info area through refreshRoomInfo, while mic,
 * popularity and speaking events update parts of it. The host's profile card is loaded on demand
 * and cached in hostUser, so repeat taps for the same uid skip the request. Most callbacks check
 * infoAreaView for null, so they do nothing until initData has run.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;
import com.lanvovo.dashi.live.room.ui.component.contract.HostPanelController;
import com.lanvovo.dashi.live.room.ui.component.contract.Observer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.association_enter.FansGroupFragment;
import com.lanvovo.dashi.association_enter.FansGroupSource;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.UserCardDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaModel;
import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaView;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Acts as both the room-model listener (Observer) and the host panel controller, so room events
 * and host-card requests meet on the same cached host and view state.
 */
public class TopBarComponent extends BaseRoomComponent implements Observer, HostPanelController {
    private TopBar topBar;
    private RoomInfoAreaView infoAreaView;
    /**
     * Last host profile loaded successfully; reused by loadUserInfo when the requested uid
     * matches, and read by showUserCard.
     */
    private User hostUser;
    /**
     * Filled in by refreshRoomInfo from the room's host info. It stays empty until then, and the
     * fan-group reward fallback reads it.
     */
    private String hostUid = "";
    private static final String TAG = TopBarComponent.class.getName();
    /**
     * Starts false. The first tap switches audio to earpiece routing and sets this to true; the
     * next tap restores speakerphone and sets it back to false.
     */
    private boolean speakerOn = false;

    /**
     * The follow flag is true only when both flags are false and the data holder allows following;
     * for example (false, false) with following allowed gives true, and (true, false) gives false.
     * The flag is stored against the room's uid, and only while the room is active.
     */
    private void updateFollowStatus(boolean isMicOn, boolean isMicPause) {
        if (isRoomActive()) {
            boolean isFollow = !isMicOn && !isMicPause;
            if (isFollow) {
                isFollow = getRoomHost().getRoomDataHolder().isFollowAllowed();
            }
            getRoomHost().getRoomDataHolder().setFollowStatus(isFollow, getImRoomInfo().getUid());
        }
    }


    /**
     * 加载用户信息
     */
    @Override
    public void loadUserInfo(final String uid) {
        // A cache hit shows the card with no request. uid must be non-null because equals is
        // called on it.
        if (hostUser != null && uid.equals(hostUser.getId())) {// 如果不用加载，则直接显示
            showUserCard();
        } else {
            // The dialog is dismissed both in doOnError and in doFinally, so it closes on success,
            // on failure, and when the lifecycle binding disposes the request early.
            final LoadingDialog loadingDialog = getRoomHost().getLoadingDialog();
            loadingDialog.show();
            // The request runs on the io scheduler and is bound to the lifecycle owner, so it is
            // dropped when that owner ends.
            getUserViewModel().getUserInfo(TAG, uid)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingDialog.dismiss();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            loadingDialog.dismiss();
                        }
                    })
                    .subscribeOn(RxSchedulerUtil.io())
                    .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<User>>() {
                        @Override
                        public void accept(HttpModel<User> uHttpModel) throws Exception {
                            // Only a successful response replaces the cache and opens the card; an
                            // unsuccessful one leaves the previous hostUser in place and shows
                            // nothing.
                            if (BaseClient.isSuccess(uHttpModel)) {
                                hostUser = uHttpModel.getData();
                                showUserCard();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors go to BaseClient.handleError; the loading dialog has already
                            // been dismissed by the operators above.
                            BaseClient.handleError();
                        }
                    });
        }

    }

    @Override
    public void showHostCard() {
        // Nothing happens when room info or its host info is missing, so no request is made with a
        // null uid.
        if (getImRoomInfo() != null && getImRoomInfo().getHostInfo() != null) {
            loadUserInfo(getImRoomInfo().getHostInfo().getUid());
        }
    }

    @Override
    protected void initView(View rootView) {
        topBar = rootView.findViewById(R.id.top_bar);
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room model as its data-store listener, keyed by the
        // component's runtime class.
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public void onControlMic(IMControlmicModel controlmicModel) {
        // Null events are ignored. Only events whose uid matches the current host's uid go on to
        // the mic state.
        if (controlmicModel == null) {
            return;
        }

        IMSendUserModel host = getImRoomInfo().getHostInfo();
        if (host != null) {
            String uid = host.getUid();
            if (!TextUtils.isEmpty(uid) && uid.equals(controlmicModel.getUid())) {
                // The event string is mapped to flags: "off_line" means paused, "on" means open,
                // and "reconntect" sets the reconnect flag. Any other event leaves all three
                // false.
                boolean isMicPause = "off_line".equals(controlmicModel.getEvent());
                boolean isMicOn = "on".equals(controlmicModel.getEvent());
                updateMicState(isMicOn, isMicPause, controlmicModel.getEvent().equals("reconntect"));
            }
        }
    }

    @Override
    public void updateMicState(boolean isOpen, boolean isPause, boolean isReconnect) {
        // Mic updates arriving before initData has created the info area are dropped.
        if (infoAreaView != null) {
            infoAreaView.updateMicState(isOpen, isPause, isReconnect);
            updateFollowStatus(isPause, isReconnect);
        }
    }


    @Override
    protected void initData() {
        // The close button is wired only when AppConfig says the room entries are available. The activity finishes only
        // when exitRoom emits true; false keeps the user in the room.
        if (AppConfig.getInstance().isAvailable()) {
            RxUtil.clicks(topBar.getIconView(AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_close_room : R.drawable.live_room_close_room, R.id.live_room_close_room), getActivity())
                    .flatMap(new Function<Activity, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Activity activity) throws Exception {
                            return getRoomHost().getRoomNavigator().exitRoom();
                        }
                    })
                    .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                getActivity().finish();
                            }

                        }
                    });

            // On small screens the existing layout params of the close button are changed in
            // place: a 32dp square with a 15dp right margin and a 10dp left margin.
            if (getRoomModel().isSmallScreen()) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topBar.findViewById(R.id.live_room_close_room).getLayoutParams();
                layoutParams1.width = DensityUtils.dp(getContext(), 32f);
                layoutParams1.height = DensityUtils.dp(getContext(), 32f);
                layoutParams1.rightMargin = DensityUtils.dp(getContext(), 15f);
                layoutParams1.leftMargin = DensityUtils.dp(getContext(), 10f);
            }
        }

        // The share button is wired whether or not the close button is, and each tap opens the
        // navigator's share dialog.
        RxUtil.clicks(topBar.getIconView(AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_info_share_icon : R.drawable.live_room_info_share_icon, R.id.live_room_notice))
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getRoomHost().getRoomNavigator().showShareDialog();
                    }
                }, RxUtil.errorConsumer());
        // The speaker button is sized to a 30dp square with a 10dp right margin. layoutParams and
        // micButton.getLayoutParams() are the same object, so all three edits apply to it.
        final ImageView micButton = topBar.getIconView(R.drawable.live_room_info_yangshengqi, R.id.live_room_mic_play_mode);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) micButton.getLayoutParams();
        micButton.getLayoutParams().width = DensityUtils.dp(getActivity(), 30f);
        micButton.getLayoutParams().height = DensityUtils.dp(getActivity(), 30f);
        layoutParams.rightMargin = DensityUtils.dp(getContext(), 10f);
        RxUtil.clicks(micButton)
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 在听筒和扬声器之间切换
                        AudioManager localAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        // The AudioManager mode is set together with the speakerphone flag:
                        // communication mode for the earpiece and normal mode for the speaker. The
                        // icon is swapped so it reflects the chosen route.
                        if (!speakerOn) {
                            micButton.setImageResource(R.drawable.live_room_info_tingtong);
                            localAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            localAudioManager.setSpeakerphoneOn(false);
                        } else {
                            micButton.setImageResource(R.drawable.live_room_info_yangshengqi);
                            localAudioManager.setMode(AudioManager.MODE_NORMAL);
                            localAudioManager.setSpeakerphoneOn(true);
                        }
                        speakerOn = !speakerOn;
                    }
                }, RxUtil.errorConsumer());
        // The info area is created only here, so any earlier call to a method that checks
        // infoAreaView for null has no effect.
        infoAreaView = new RoomInfoAreaView(getContext(), getLifecycleOwner());
        topBar.addCustomView(infoAreaView, R.id.live_room_area_info);
        // Passing true for both flags makes the computed follow state false, so it is reset for
        // the room right after setup.
        updateFollowStatus(true, true);
    }


    /**
     * 展示用户名片
     */
    private void showUserCard() {
        // Expects hostUser to be set; both call sites reach this only after a cache hit or a
        // successful load.
        final UserCardDialog userCardDialog = new UserCardDialog(getContext(), getLifecycleOwner());
        String userId = hostUser.getId();
        // The card defaults to "not followed" when the view model holds no follow state. Otherwise
        // it prefers getFollowState and falls back to the profile's own follow flag when that is
        // null.
        boolean isFollow = false;
        if (getRoomViewModel().getFollowHostState() != null) {
            Boolean followState = getFollowState();
            isFollow = followState != null ? followState : hostUser.isFollow();
        }

        // 关注按钮是否显示
        boolean showFollow = getCurrentUser() == null || TextUtils.isEmpty(getCurrentUser().getUid()) || !getCurrentUser().getUid().equals(userId);

        // The card always offers chat and never offers report. Numeric counts are converted to
        // strings for display.
        UserCardDialog.Builder builder = new UserCardDialog.Builder();
        builder.setUid(hostUser.getId())
                .setRoomId(getImRoomInfo().getId())
                .setSex(hostUser.getSex())
                .setShowChat(true)
                .setAvatar(hostUser.getAvatar())
                .setNickname(hostUser.getNickname())
                .setCareCount(String.valueOf(hostUser.getCareCount()))
                .setFansCount(String.valueOf(hostUser.getFansCount()))
                .setLiveCount(String.valueOf(hostUser.getLiveCount()))
                .setAnswerCount(String.valueOf(hostUser.getAnswerCount()))
                .setJobTitle(hostUser.getJobTitle())
                .setShowReport(false)
                .setAcademic(hostUser.getAcademic())
                .setShowFollow(showFollow)
                .setFollow(isFollow);

        userCardDialog.setBuilder(builder).show()
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(new Consumer<UserCardDialog.Action>() {
                    @Override
                    public void accept(final UserCardDialog.Action action) throws Exception {
                        // The dialog is dismissed on every action before that action is handled; a
                        // cancel action ends there.
                        userCardDialog.dismiss();
                        String uid = action.getUid();
                        if (!action.isCancel()) {
                            if (action.isFollow()) { // 点击关注
                                // A true result from followHost shows a toast and, when a follow
                                // state is known, copies it back into the card. A false result
                                // changes nothing.
                                getRoomHost().getRoomNavigator().followHost()
                                        .subscribeOn(RxSchedulerUtil.io())
                                        .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean isFollow) throws Exception {
                                                if (isFollow) {
                                                    ToastUtil.showToast(getContext(), com.lanvovo.dashi.live.R.string.live_room_follow_success2);
                                                    Boolean followState = getFollowState();
                                                    if (followState != null) {
                                                        userCardDialog.setFollow(followState);
                                                    }
                                                }
                                            }
                                        }, RxUtil.errorHandler());

                            } else if (action.isHomePage()) {  // 进入主页
                                // Home page and user center both receive the uid carried by the
                                // action, not hostUser's id.
                                getRoomHost().getRoomNavigator().openHomePage(uid);
                            } else if (action.isUCenter()) {
                                getRoomHost().getRoomNavigator().goUCenter(uid);
                            }
                        }
                    }
                });
    }

    @Override
    public String getTag() {
        // Returns the simple class name, unlike the TAG field, which holds the full class name and
        // is passed with the user-info request.
        return getClass().getSimpleName();
    }

    /**
     * Rebuilds the whole info area from the current room info, current user and popularity model.
     */
    private void refreshRoomInfo() {
        IMRoomInfoModel model = getImRoomInfo();
        // A null follow state counts as not followed.
        boolean isFollowed = getFollowState() != null ? getFollowState() : false;
        // Without room info or a logged-in user, nothing is refreshed, including the shared
        // popularity.
        if (model == null || getCurrentUser() == null) {
            return;
        }
        IMSendUserModel host = model.getHostInfo();
        // Without host info nothing is refreshed, as in showHostCard.
        if (host == null) {
            return;
        }
        hostUid = host.getUid();
        // Reuses the existing popularity model when present, otherwise creates a new one.
        // Popularity and online count are overwritten from room info and then shared through the
        // view model.
        int popularity = model.getPopularity();
        IMRoomPopularityModel popularityModel = getPopularityModel();
        if (popularityModel == null) {
            popularityModel = (new IMRoomPopularityModel());
        }
        popularityModel.setPopularity(popularity);
        popularityModel.setOnlineNum(model.getOnlineNum());
        getRoomViewModel().sharePopularityCount(popularityModel);
        boolean isTeacher = getCurrentUser().teacher();
        // Popularity is passed as text. The host flag is true only when the current user's role is
        // exactly "host".
        RoomInfoAreaModel infoAreaModel = new RoomInfoAreaModel(isTeacher,
                hostUid,
                model.getId(),
                model.getLiveId(),
                host.getAvatar(),
                host.getNickname(),
                String.valueOf(popularity),
                model.getOnlineNum(),
                model.getStatus(),
                isFollowed,
                "host".equals(getCurrentUser().getRole()),
                model.getGroupInfo());
        infoAreaView.setData(getActivity(), infoAreaModel);
    }

    @Override
    public void setFollowVisible(boolean isVisible) {
        // Shows or hides the follow control of the info area.
        infoAreaView.setFollowVisible(isVisible);
    }

    @Override
    public void onLoginStateChanged(LoginStateModel loginStateModel) {
        // Null and relogin events are ignored. A failed login leaves the bar and the callbacks
        // unchanged.
        if (null == loginStateModel) {
            return;
        }
        if (loginStateModel.isRelogin()) {
            return;
        }
        if (loginStateModel.isLoginSuccess()) {

            // A successful login makes the bar visible if it was hidden.
            if (topBar.getVisibility() != View.VISIBLE) {
                topBar.setVisibility(View.VISIBLE);
            }

            // The area callback is installed only after a successful login. Tapping the avatar or
            // the title both open the host card.
            setAreaCallback(new RoomInfoAreaView.Callback() {
                @Override
                public void onAvatarClick() {
                    showHostCard();
                }

                @Override
                public void onTitleClick() {
                    showHostCard();
                }

                @Override
                public void onFollowClick(boolean isFollowed) {
                    // A tracking event tagged with the top-bar follow action is sent before the
                    // follow request.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action", "顶部关注");
                    EventTracker.onEvent("liveroom_follow", "直播间_关注", map);
                    getRoomHost().getRoomNavigator().followHost()
                            .subscribeOn(RxSchedulerUtil.io())
                            .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isFollow) throws Exception {
                                    if (isFollow) {
                                        // On success, the room's host info is marked as followed
                                        // locally and a toast is shown; a false result does
                                        // nothing.
                                        getImRoomInfo().getHostInfo().setFollow(true);
                                        ToastUtil.showToast(getContext(), com.lanvovo.dashi.live.R.string.live_room_follow_success2);
                                    }
                                }
                            }, RxUtil.errorHandler());
                }

                @Override
                public void onHomePageClick(String hostUid) {
                    getRoomHost().getRoomNavigator().openHomePage(hostUid);
                }

                @Override
                public void onFansGroupClick(final GroupInfo group, String activityImage, final String dokitId) {
                    // An isJoin value of 1 opens the group chat through the associations service,
                    // when one is registered. Any other value shows the join fragment.
                    if (group.getIsJoin() == 1) {
                        AssociationService associationService = (AssociationService) Router.getService("/associations/main");
                        if (associationService != null) {
                            associationService.routerFansGroupChatRoom(group.getId(), group.getImGroupId());
                        }
                    } else {
                        LiveRoomTracker.trackFanGroupJoinClick(getImRoomInfo().getId());
                        final FansGroupFragment fansGroupFragment = new FansGroupFragment();
                        fansGroupFragment.init(new FansGroupFragment.Callback() {
                            @Override
                            public void onClose() {
                                // Closing the join fragment dismisses it and then opens the share
                                // dialog.
                                fansGroupFragment.dismiss();
                                getRoomHost().getRoomNavigator().showShareDialog();
                            }

                            @Override
                            public void onReward(IMUserRewardCoinModel userCoinModel) {
                                fansGroupFragment.dismiss();
                                RewardDrawer rewardDrawer = getRoomHost().getRewardDrawer();
                                // With a coin model, the reward carries a statistic source.
                                // Without one, it falls back to rewarding hostUid, which is empty
                                // until refreshRoomInfo has run.
                                if (userCoinModel != null) {
                                    StatisticsourceModel model = new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功");
                                    rewardDrawer.reward(model, userCoinModel);
                                } else {
                                    rewardDrawer.reward(hostUid);
                                }
                            }

                            @Override
                            public void onAction(ActionModel action) {
                                // The action and its content, as a string, are passed to the home
                                // service when one is registered.
                                HomeService homeService = (HomeService) Router.getService("/homes/main");
                                if (homeService != null) {
                                    homeService.msgHandle(action.getAction(), action.getActionContent().toString());
                                }
                            }
                        }, group, activityImage, dokitId, FansGroupSource.LIVE_ROOM);
                        // Shown in the child fragment manager of the room fragment.
                        fansGroupFragment.show(getFragment().getChildFragmentManager());
                    }
                }
            });
        }
    }

    @Override
    public void onSpeakingChanged(Boolean isSpeaking) {
        // A null speaking value is ignored; otherwise the speaking state directly sets whether the
        // follow control is visible.
        if (isSpeaking != null) {
            setFollowVisible(isSpeaking);
        }
    }

    @Override
    public void onPopularityUpdated(IMRoomPopularityModel model) {
        // Ignored before initData; otherwise the new popularity is passed straight to the info
        // area.
        if (infoAreaView != null) {
            infoAreaView.updatePopularity(model);
        }
    }

    @Override
    public void releaseAreaInfo() {
        // Each of these area lifecycle calls is skipped while the info area has not been created.
        if (null != infoAreaView) {
            infoAreaView.release();
        }
    }

    @Override
    public void onAreaDetached() {
        if (null != infoAreaView) {
            infoAreaView.onDetached();
        }
    }

    @Override
    public void onRoomInfoUpdated_clear() {
        if (null != infoAreaView) {
            infoAreaView.clear();
        }
    }

    @Override
    public void setAreaCallback(RoomInfoAreaView.Callback callback) {
        // A callback set before initData is dropped. onLoginStateChanged sets it again on each
        // successful login.
        if (infoAreaView != null) {
            infoAreaView.setCallback(callback);
        }
    }

    @Override
    public void onRoomReady() {
        // Room-ready, room-info updates and joining the fan group all lead to the same full
        // rebuild in refreshRoomInfo.
        refreshRoomInfo();
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInfo) {
        refreshRoomInfo();
    }

    /**
     * 加入粉丝团成功后刷新主播信息区域
     */
    @Override
    public void onJoinSuccess() {
        refreshRoomInfo();
    }
}
