/*
 * Drives the free chat-room screen in which a user consults a teacher. It binds the views, hosts a
 * UserChatFragment whose listener callbacks deliver room data, and reacts by showing call, coupon,
 * service-countdown and connection state. The host calls initData, then initView, then
 * initChatFragment: initView needs the ChatStatusHelper made in initData, and the room callbacks
 * fill teacherUser, toUser and roomInfo, which later requests and click handlers read. Requests
 * run on io and deliver on the main thread, where they update shared fields such as freeCallTime,
 * sVipTip, serviceActive and the new-user and order flags. Leaving through back goes via
 * tryShowSpecialDialog, which can start a server-driven chain of evaluation, question and image
 * dialogs or finish the activity.
 */
package com.lanvovo.dashi.answer.chat.page;

import com.talvavan.lingjidashi.base.lib.listener.BaseClickListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerPrefs;
import com.lanvovo.dashi.answer.FreeChatUserRequests;
import com.lanvovo.dashi.answer.chat.model.LimitMsgModel;
import com.lanvovo.dashi.answer.chat.model.NewReturnPopModel;
import com.lanvovo.dashi.answer.chat.model.OldPutOrderModel;
import com.lanvovo.dashi.answer.chat.model.PerfectPersonalInfoModel;
import com.lanvovo.dashi.answer.chat.model.PerfectPersonalInfoParams;
import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.answer.chatsetting.activity.ChatSettingActivity;
import com.lanvovo.dashi.answer.databinding.AnswerChatFreeUserFragmentBinding;
import com.lanvovo.dashi.answer.dialog.AnalysingDialog;
import com.lanvovo.dashi.answer.dialog.EvaluateDialog;
import com.lanvovo.dashi.answer.dialog.FreeInquiryDialog;
import com.lanvovo.dashi.answer.dialog.ImageDialog;
import com.lanvovo.dashi.answer.dialog.PerfectPersonalInfoDialog;
import com.lanvovo.dashi.answer.dialog.PrivateChatDialogFragment;
import com.lanvovo.dashi.answer.dialog.UnReadAnswerDialog;
import com.lanvovo.dashi.answer.dialog.model.FreeQuestionModel;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.call.AdvertHelper;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.livestream.im.ImConnector;
import com.lanvovo.dashi.livestream.im.ImHelper;
import com.lanvovo.dashi.service.AdvStartTeacherView;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.melterio.livesdk.model.call.VocRecentCallInfoModel;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxFunc;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DragHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lxj.xpopup.core.BasePopupView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.controller.ImController;
import com.melterio.livesdk.model.ImMessageModel;
import com.melterio.livesdk.model.im.IMUpVocInstruct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.lanvovo.dashi.livestream.im.SimpleImListener;

import kotlin.Unit;

import mmc.image.ImageHelper;

import oms.mmc.util.ActivityUtil;
import oms.mmc.util.ViewClickListener;

import com.lanvovo.dashi.answer.util.AnswerSpanHelper;

public class FreeChatUserPresenter implements FreeChatContract {
    private BaseLingJiActivity activity;
    private BaseLingJiFragment fragment;
    private String fragmentTag = "";
    private AnswerChatFreeUserFragmentBinding binding;
    private String sVipTip;
    private String freeTipText;
    /**
     * Starts from the cached account flag when the presenter is built; onPersonalInfoLoaded later
     * overwrites it with the server's value, and tryShowSpecialDialog reads whichever value is
     * current.
     */
    private boolean isNewUser = UserCenter.isNewUser();
    /**
     * Set from the personal-info response; together with a per-teacher preference it decides
     * whether back press triggers the old-order popup.
     */
    private boolean isPutOrder;
    private String dispatchUrl;
    /**
     * Kept so onPersonalInfoLoaded does not open a second personal-info popup while one is still
     * showing.
     */
    private BasePopupView personalInfoPopup;
    private ConstraintLayout freeInquiryGuideLayout;
    private boolean userHaveSendMsg;
    /**
     * Filled by onRoomInfoLoaded; many click and response handlers read it, and several of them
     * check it for null because they can run before the room data arrives.
     */
    private RoomUserModel teacherUser;
    /**
     * The other side of the room; the settings screen receives this instead of teacherUser when
     * the current user is a VIP.
     */
    private RoomUserModel toUser;
    private DragHelper<ConstraintLayout> callDragHelper;
    /**
     * Holds the last room payload; startNewcomerCountdown, requestRoomInfo and submitPerfectInfo
     * read its data and room id.
     */
    private WssResponseModel<RoomInfoModel> roomInfo;
    /**
     * Newcomer coupon taken from the room's fromUser, or null; refreshCoupon and
     * onNewUserCouponClick branch on it.
     */
    private RoomUserModel.CouponModel newcomerCoupon;
    private SVIPInfoModel svipInfo;

    private UserChatFragment chatFragmentView;
    private ImageView ivMoreIcon;
    private AdLayout adLayout;
    private FrameLayout flDragContainer;
    private ConstraintLayout callLayoutRoot;
    private RelativeLayout freeTimeLayoutRoot;
    private TextView callPrice;
    private LottieAnimationView lottieView;
    private FrameLayout adContainer;
    private AdvStartTeacherView teacherRankView;
    /**
     * Server flag from the room's fromUser; refreshCallEntry shows the call entry only when it and
     * the teacher's call switch are both true.
     */
    private boolean isShowCall;
    private LinearLayout rlServer;
    private TextView tvFreeTime;
    private TextView tvServerTime;
    private TextView tvServerName;
    /**
     * Pinned state of the chat; sent to the settings screen and replaced by the value that screen
     * returns.
     */
    private boolean isTopChat = false;
    /**
     * Set once service info arrives; passed to the status helper when room info loads, so its
     * value depends on which callback came first.
     */
    private boolean hasService;
    private boolean isFromVoice;
    private DragHelper<ConstraintLayout> adDragHelper;
    private BLLinearLayout llNewUserDiscount;
    private TextView tvDiscount;
    private BLTextView tvIndate;
    private ImageView ivOrderNow;
    private BLLinearLayout llPrivateConsult;
    private BLTextView tvOrderNow;
    private ImageView imStatesView;
    private ChatStatusHelper chatStateHelper;

    private static final int INITIAL_VALUE = 0;

    /**
     * True after a limit message with action "1"; while true a successful remain-info response
     * reuses freeTipText instead of the default free-time text.
     */
    private boolean serviceActive;
    /**
     * End of the current service in epoch seconds; countdownTask subtracts the current second from
     * it.
     */
    private long serviceEndAt;
    private CallService callService;
    private CallService pageCallService;
    private HomeService homeService;
    private AnswerService answerService;
    private List<BannerModel.Banner> bannerList;
    /**
     * Free call time from the remain-info response; dividing it by 60 gives the minutes compared
     * in onRemainInfoLoaded.
     */
    private long freeCallTime;
    private long startTimeSec = 0L;
    /**
     * Created in the constructor so the same instance is added in initChatFragment and removed in
     * onDestroy.
     */
    private ImController.OnMessageListener imListener;

    /**
     * When true, onRoomInfoLoaded opens a call to the teacher as soon as the room data arrives.
     */
    private boolean autoCallFlag;

    /**
     * Must run before initView, which calls init on the ChatStatusHelper created here.
     */
    @Override
    public void initData(BaseLingJiActivity activity, BaseLingJiFragment fragment, String fragmentTag, String ext) {
        this.activity = activity;
        this.fragment = fragment;
        this.fragmentTag = fragmentTag;
        startTimeSec = System.currentTimeMillis() / 1000L;
        chatStateHelper = new ChatStatusHelper();
    }


    public BaseLingJiFragment getFragment() {
        return fragment;
    }

    public BaseLingJiActivity getActivity() {
        return activity;
    }

    @Override
    public void onResume() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_free_user_fragment;
    }

    /**
     * Looks up the home, answer and call services through the router and builds the IM listener;
     * the view-dependent work waits for initView.
     */
    public FreeChatUserPresenter(boolean isFromVoice, boolean autoCallFlag, VocRecentCallInfoModel model) {
        imListener = imMessage -> handleImMessage(imMessage);
        this.isFromVoice = isFromVoice;
        this.autoCallFlag = autoCallFlag;
        homeService = (HomeService) Router.navigate("/homes/main");
        answerService = (AnswerService) Router.navigate("/answers/main");
        callService = (CallService) Router.navigate("/calls/main");
    }


    @Override
    public void initView(View rootView) {
        // Binding and findViewById are both used on the same root; the status helper and the
        // teacher-info container go through the binding, the other views through direct lookups.
        binding = AnswerChatFreeUserFragmentBinding.bind(rootView);
        ImageView activityBgTv = rootView.findViewById(R.id.activityBgIv);
        ImageView backIv = rootView.findViewById(R.id.left_back);
        ivMoreIcon = rootView.findViewById(R.id.right_more);
        String backgroungImg = AppPrefs.getString("background_image_top", "");
        String backgroungColor = AppPrefs.getString("background_image_color", "");
        // An empty stored image or color keeps the layout defaults; a non-empty color must be a
        // string Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(backgroungImg)) {
            ImageHelper.getInstance().load(getActivity(), backgroungImg, activityBgTv, 0);
        }

        if (!TextUtils.isEmpty(backgroungColor)) {
            backIv.setColorFilter(Color.parseColor(backgroungColor));
            ivMoreIcon.setColorFilter(Color.parseColor(backgroungColor));
        }
        // VIP users start with the settings icon hidden; onRoomInfoLoaded only makes it visible
        // again for non-VIP users who did not arrive from a voice call.
        if (UserCenter.isVip()) {
            ivMoreIcon.setVisibility(View.GONE);
        }


        backIv.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View view) {
                // If a leave popup was started, back is consumed here and the popup flow decides
                // whether the activity finishes.
                if (tryShowSpecialDialog()) {
                    return;
                }
                getActivity().finish();
            }
        });
        ivMoreIcon.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(getActivity(), ChatSettingActivity.class);
                Bundle bundle = new Bundle();
                if (UserCenter.isVip()) {
                    bundle.putSerializable("ext_data", toUser);
                } else {
                    bundle.putSerializable("ext_data", teacherUser);
                }

                bundle.putString("ext_data_1", fragmentTag);
                bundle.putBoolean("ext_data_2", isTopChat);
                intent.putExtras(bundle);
                // Request code 1023 is matched in onActivityResult, which reads the pinned flag
                // back or finishes when the result carries no data.
                getActivity().startActivityForResult(intent, 1023);
            }
        });

        chatStateHelper.init(getActivity(), binding);

        adLayout = rootView.findViewById(R.id.ad_layout);
        adLayout.setType(AdLayout.TYPE_CHAT_ROOM);
        teacherRankView = rootView.findViewById(R.id.adv_teacher_rank);
        flDragContainer = rootView.findViewById(R.id.flDragContainer);
        adContainer = rootView.findViewById(R.id.ad_container);
        callLayoutRoot = rootView.findViewById(R.id.call_lay);
        lottieView = rootView.findViewById(R.id.lottie_view);
        freeTimeLayoutRoot = rootView.findViewById(R.id.rl_free_time);
        rlServer = rootView.findViewById(R.id.rl_server);
        callPrice = rootView.findViewById(R.id.call_price);
        tvFreeTime = rootView.findViewById(R.id.tv_free_time);
        tvServerName = rootView.findViewById(R.id.tv_server_name);
        tvServerTime = rootView.findViewById(R.id.tv_server_time);
        imStatesView = rootView.findViewById(R.id.im_states);
        freeInquiryGuideLayout = rootView.findViewById(R.id.cl_free_inquiry_guide_container);

        llNewUserDiscount = rootView.findViewById(R.id.llNewUserDiscount);
        tvDiscount = rootView.findViewById(R.id.tvDiscount);
        tvIndate = rootView.findViewById(R.id.tvIndate);
        ivOrderNow = rootView.findViewById(R.id.ivOrderNow);
        llPrivateConsult = rootView.findViewById(R.id.llPrivateConsult);
        tvOrderNow = rootView.findViewById(R.id.tvOrderNow);

        ImageView ivPrivacyEntry = rootView.findViewById(R.id.ivPrivacyProtection);
        // The privacy badge shows only for new users while the preference still allows it; eight
        // seconds later hideImageView records it as shown, so it does not appear again.
        if (UserCenter.isNewUser() && AnswerPrefs.isShowPrivacyTip()) {
            ivPrivacyEntry.setVisibility(View.VISIBLE);
            LingJiImageLoader.getInstance().loadGif(activity, R.drawable.answer_privacy_protection, ivPrivacyEntry);
            RxUtil.delay(8, TimeUnit.SECONDS)
                    .compose(RxSchedulerUtil.io())
                    .observeOn(RxFunc.mainThread(activity))
                    .subscribe(aLong -> {
                        hideImageView(ivPrivacyEntry, aLong);
                    }, RxUtil.errorHandler());
        }

        imStatesView.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // Tapping the IM error badge asks the IM connector to open the chat again; the
                // result is ignored, and the badge hides itself when the listener reports a
                // connection.
                ImConnector.openChat(UserCenter.getUid(), UserCenter.getUserId())
                        .subscribe(RxUtil.ignore());
            }
        });
        freeInquiryGuideLayout.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker.onEvent("chat_room_free_ask_show",
                        "\u54a8\u8be2\u5ba4_\u514d\u8d39\u8ffd\u95ee_\u906e\u7f69\u5c55\u793a");
                freeInquiryGuideLayout.setVisibility(View.GONE);
                // Notifies other subscribers on the bus that the free-inquiry guide was closed by
                // the user.
                RxBus.getDefault().post("action_close_free_inquiry_guide", Boolean.TRUE);
            }
        });
        rootView.findViewById(R.id.iv_close_free).setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                freeTimeLayoutRoot.setVisibility(View.GONE);
                EventTracker.onEvent("chat_room_call_reminder_close",
                        "\u54a8\u8be2\u5ba4_\u901a\u8bdd_\u5173\u95ed\u63d0\u793a");
            }
        });
        binding.teacherInfo.clPreferenceContainer.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onNewUserCouponClick();
            }
        });
        // Limit messages update the free-time label and the serviceActive flag; the keyboard and
        // payment events are handled by the methods named here, all on the main thread.
        RxBus.getDefault().toObservable("chat_free_finish", LimitMsgModel.class)
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::handleLimitMessage, RxUtil.errorHandler());

        RxBus.getDefault().toObservable("action_show_or_hide_keyboard", Boolean.class)
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::handleKeyboardVisibility, RxUtil.errorHandler());
        RxBus.getDefault().toObservable("action_payment_event", String.class)
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::onPaymentEvent, RxUtil.errorHandler());

        // The call drag helper is only attached in refreshCallEntry when the call entry is shown,
        // while the ad container is made draggable straight away.
        callDragHelper = new DragHelper<>(getActivity());
        adDragHelper = new DragHelper<>(getActivity());
        adDragHelper.attach(adContainer, adLayout);
        // Runs after every view lookup above, since the advert and IM callbacks write to adLayout
        // and imStatesView.
        requestAdvert();
        initImListener();
    }

    @Override
    public void initChatFragment() {
        // Reuses a UserChatFragment already present in the host fragment (for example after
        // recreation), so a second copy is not added to the container.
        pageCallService = (CallService) Router.navigate("/calls/main");
        //获取UserChatFragment实例：
        UserChatFragment userChatFragment = getFragment().findFragment(UserChatFragment.class);
        if (userChatFragment == null) {
            chatFragmentView = UserChatFragment.newInstance(getFragment().getArguments());
            getFragment().addFragment(R.id.container, chatFragmentView);
        } else {
            chatFragmentView = userChatFragment;
        }
        //设置监听回调：
        chatFragmentView.setChatListener(new UserChatFragment.ChatListener() {

            @Override
            public void onTimeChanged(long time) {
                // Stores the new duration and starts an interval whose emitted count is formatted
                // as seconds into the input hint.
                newcomerOverTime = time;
                ChatBottomView chatBottomView = chatFragmentView.getChatBottomView();
                RxUtil.interval(0L, 1L, (int) newcomerOverTime, TimeUnit.SECONDS)
                        .compose(RxSchedulerUtil.io())
                        .observeOn(RxFunc.mainThread(activity))
                        .subscribe(integer -> updateHint(chatBottomView, integer), RxUtil.errorHandler());
            }


            private void updateHint(ChatBottomView chatBottomView, Integer integer) throws Exception {
                chatBottomView.setInputHint(getStringWithArgs(R.string.answer_chat_free_time, TimeUtil.formatSeconds(integer)));
            }

            @Override
            public void onRoomInfoLoaded(ConsultingRoomSocketHandler msgHandler, WssResponseModel<RoomInfoModel> model,
                                         RoomUserModel teacher, RoomUserModel fromUser, RoomUserModel toUser) {
                // roomInfo, the users and isShowCall are stored first because refreshCallEntry,
                // startNewcomerCountdown and requestRoomInfo below read them.
                roomInfo = model;
                teacherUser = teacher;
                FreeChatUserPresenter.this.toUser = toUser;
                isTopChat = roomInfo.getData().isTop();
                if (roomInfo.getData().getFromUser() != null) {
                    isShowCall = roomInfo.getData().getFromUser().isShowCall();
                }
                if (!isFromVoice) {
                    if (!UserCenter.isVip()) {
                        ivMoreIcon.setVisibility(View.VISIBLE);
                    }
                }

                HashMap<String, String> trackMap = new HashMap<>(1);
                trackMap.put("t_uid", teacher.getId());
                trackMap.put("grade", String.valueOf(UserCenter.getGrade()));
                trackMap.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));
                EventTracker.onEvent("chat_room_uv", "\u54a8\u8be2\u5ba4_uv", trackMap);
                // Passes the current hasService value; service info that arrives after this call
                // is not sent to the helper again from here.
                chatStateHelper.setRoomInfo(teacherUser, toUser, hasService);
                refreshCallEntry(teacher);
                // The remain-info and personal-info requests issued here both call refreshCoupon
                // when they respond, so the coupon read from the room data just below is already
                // set by then.
                requestCallPrice(teacher.getId());
                teacherRankView.setRoomId(teacher.getId(), getActivity(), null);
                teacherRankView.setType(4);
                newcomerCoupon = roomInfo.getData().getFromUser() != null
                        ? roomInfo.getData().getFromUser().getNewcomerCouponInfo() : null;
                // Only runs the countdown when the room reports a positive newcomer time.
                startNewcomerCountdown();
                if (autoCallFlag) {
                    // Auto-call is opened straight after the room data loads, before the
                    // personal-info request below has answered.
                    CallService.openCall(activity, teacherUser.getId());
                }
                requestRoomInfo();
            }


            @Override
            public void onConnecting() {
                chatStateHelper.showState(getStringRes(R.string.answer_ask_teacher_chat_connecting));
            }

            @Override
            public void onConnected() {
                chatStateHelper.showState(getStringRes(R.string.answer_ask_teacher_chat_connected));
            }

            @Override
            public void onConnectFail() {
                chatStateHelper.showState(getStringRes(R.string.answer_ask_teacher_connect_chat_room_fail_tip));
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onUnread(UnreadNumModel unreadNumModel) {
                if (unreadNumModel != null) {
                    // A null unread payload is ignored, leaving the last shown count as it was.
                    chatStateHelper.showUnread(unreadNumModel.getUnreadNum());
                }
            }

            @Override
            public void onServiceInfo(SendMsghighServiceInfoModel info) {
                showServiceInfo(info);
            }

            @Override
            public void onUserOnline(ToUserOnlineModel model) {
            }

        });
        // Registered after the chat listener so IM messages can show the call entry; onDestroy
        // removes the same listener instance.
        ImController.INSTANCE.addMessageListener(imListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chat fragment sees every result first, including ones for request codes this
        // presenter does not handle.
        if (chatFragmentView != null) {
            chatFragmentView.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            // A successful settings result with no data finishes the chat; otherwise only the
            // pinned flag is taken back.
            if (data == null) {
                getActivity().finish();
            } else {
                isTopChat = data.getBooleanExtra("ext_data", false);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (chatFragmentView != null) {
            chatFragmentView.release();
        }
        // Stops the once-a-second service countdown so it does not run on after the page is gone.
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        ImController.INSTANCE.removeMessageListener(imListener);
    }

    /**
     * Shows the newcomer coupon bar when a coupon exists, otherwise the private-consult bar; each
     * bar's order button leads to onNewUserCouponClick.
     */
    private void refreshCoupon() {
        if (newcomerCoupon != null) {
            llNewUserDiscount.setVisibility(View.VISIBLE);
            llPrivateConsult.setVisibility(View.GONE);
            String discount = newcomerCoupon.getDiscount();
            // The discount string must parse as a number; a positive value shows the discount
            // text, while empty or non-positive shows the minimum and amount instead.
            if (!TextUtils.isEmpty(discount) && Double.parseDouble(discount) > 0) {
                tvDiscount.setText(getStringWithArgs(R.string.answer_chat_discount_txt, StringUtils.formatDiscount(Double.parseDouble(discount))));
            } else {
                tvDiscount.setText(getStringWithArgs(R.string.answer_chat_coupon_price, newcomerCoupon.getMininum(), newcomerCoupon.getAmount()));
            }
            // endTime is in seconds, so it is scaled to milliseconds; the validity label is hidden
            // when the coupon ends within a day or has already ended, and kept when endTime is 0.
            if (newcomerCoupon.getEndTime() != 0 &&
                    newcomerCoupon.getEndTime() * 1000 - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(1)) {
                tvIndate.setVisibility(View.GONE);
            } else {
                tvIndate.setVisibility(View.VISIBLE);
                // Integer division turns expired seconds into whole days, e.g. 172800 gives 2 and
                // 100000 gives 1.
                long day = newcomerCoupon.getExpired() / 3600 / 24;
                tvIndate.setText(getStringWithArgs(R.string.answer_chat_coupon_expired, String.valueOf(day)));
            }

            ivOrderNow.setOnClickListener(new BaseClickListener() {
                @Override
                public void onViewClick(View v) {
                    EventTracker.onEvent("chat_room_new_order",
                            "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u7acb\u5373\u4e0b\u5355");
                    onNewUserCouponClick();
                }
            });
        } else {
            llNewUserDiscount.setVisibility(View.GONE);
            llPrivateConsult.setVisibility(View.VISIBLE);
            tvOrderNow.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    EventTracker.onEvent("chat_room_new_order",
                            "\u54a8\u8be2\u5ba4_\u65b0\u4eba\u60ac\u6d6e\u680f_\u7acb\u5373\u4e0b\u5355");
                    onNewUserCouponClick();
                }
            });
        }
    }

    /**
     * Without a coupon that has a positive discount the user goes straight to the teacher's
     * package page; otherwise the coupon is claimed first.
     */
    private void onNewUserCouponClick() {
        CallService callService = (CallService) Router.navigate("/calls/main");
        if (newcomerCoupon == null || TextUtils.isEmpty(newcomerCoupon.getDiscount())
                || Double.parseDouble(newcomerCoupon.getDiscount()) <= 0) {
            if (callService != null && teacherUser != null) {
                callService.routerSetmeal(teacherUser.getId());
            }
            return;
        }
        // A success response shows a toast and routes, a failed request routes anyway, and a
        // response that is not successful leaves the user on the page.
        AdvertHelper.getCouponGrant(getActivity(), "FreeChatLayout", "0")
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(httpModel -> {
                            if (HttpUtils.isDataSuccess(httpModel)) {
                                ToastUtil.show(getActivity(), getStringRes(R.string.answer_chat_coupon_get_success));
                                if (callService != null && teacherUser != null) {
                                    callService.routerSetmeal(teacherUser.getId());
                                }
                            }
                        },
                        throwable -> {
                            if (callService != null && teacherUser != null) {
                                callService.routerSetmeal(teacherUser.getId());
                            }
                        });

    }


    /**
     * The IM error badge is shown on an IM error and hidden on reconnect; both callbacks return
     * early once the activity is destroyed.
     */
    private void initImListener() {
        ImHelper.addListener(new SimpleImListener() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                if (ActivityUtil.isActivityDestroyed(getActivity())) return;
                imStatesView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnected() {
                super.onConnected();
                if (ActivityUtil.isActivityDestroyed(getActivity())) return;
                imStatesView.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Shows the remaining newcomer time in the input hint and, when free consulting is no longer
     * valid, keeps it updated from a per-second interval.
     */
    private void startNewcomerCountdown() {
        RoomInfoModel data = roomInfo.getData();
        ChatBottomView chatBottomView = chatFragmentView.getChatBottomView();
        newcomerOverTime = data.getNewcomerOverTime();
        // Zero or negative means there is no newcomer window, so the bottom view is left
        // unchanged.
        if (newcomerOverTime <= 0) {
            return;
        }
        // Resets the bottom view's free-time display before the hint text takes over.
        chatBottomView.updateFreeTime(0, 0, 0L);
        String timeHint = TimeUtil.formatSeconds(newcomerOverTime);
        chatBottomView.setInputHint(getStringWithArgs(R.string.answer_chat_free_time, timeHint));
        if (!data.isFreeConsultValid()) {
            // The cast to int limits the interval count to the int range.
            RxUtil.interval(0L, 1L, (int) newcomerOverTime, TimeUnit.SECONDS)
                    .compose(RxSchedulerUtil.io())
                    .observeOn(RxFunc.mainThread(activity))
                    .subscribe(value -> updateFreeTimeHint(chatBottomView, value), RxUtil.errorHandler());

        }

    }

    private void updateFreeTimeHint(ChatBottomView chatBottomView, Integer value) throws Exception {
        chatBottomView.setInputHint(getStringWithArgs(R.string.answer_chat_free_time, TimeUtil.formatSeconds(value)));
    }

    private void refreshCallEntry(RoomUserModel teacher) {
        // The non-short-circuit & still evaluates both sides, and the entry appears only when the
        // teacher allows calls, the user did not come from voice, and the room allows showing it.
        if(teacher.isEnableCall() & !isFromVoice && isShowCall){
            callDragHelper.attach(flDragContainer, callLayoutRoot);
            callLayoutRoot.setVisibility(View.VISIBLE);
            callPrice.setText(activity.getString(R.string.answer_chat_call_price_min, teacher.getVocMinutePrice()));
        }else{
            callLayoutRoot.setVisibility(View.GONE);
        }

        // The listener is set even when the entry is hidden, so an IM instruct that later reveals
        // the entry needs no further setup.
        callLayoutRoot.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                chatFragmentView.onCallClick();
                // Increments a persisted call counter on every tap before logging and opening the
                // call.
                AnswerPrefs.setCallCount(AnswerPrefs.getCallCount() + 1);
                HashMap<String, String> trackMap = new HashMap<>(3);
                trackMap.put("t_uid", teacherUser.getId());
                trackMap.put("grade", String.valueOf(UserCenter.getGrade()));
                trackMap.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));
                EventTracker.onEvent("chat_room_call", "\u54a8\u8be2\u5ba4_\u901a\u8bdd", trackMap);
                CallService.openCall(activity, teacherUser.getId());
            }
        });
    }

    /**
     * Errors are discarded, so a failed request leaves the price and free-time labels as they
     * were.
     */
    private void requestCallPrice(String teacherId) {
        AdvertHelper.getRemainInfo(getActivity(), "FreeChatLayout", teacherId)
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::onRemainInfoLoaded, this::ignoreError);
    }

    /**
     * An SVIP tip, when present, replaces the free-time text and timestamp entirely.
     */
    private void setFreeTimeLabel(String svipTip, String freeTimeText, long freeTimestamp) {
        if (!TextUtils.isEmpty(svipTip)) {
            tvFreeTime.setText(AnswerSpanHelper.buildSvipLabel(activity, svipTip, R.drawable.answer_svip_call_label));
        } else {
            SpanBuilder sb = buildFreeTimeText(freeTimeText, freeTimestamp);
            tvFreeTime.setText(sb);
        }
    }

    private SpanBuilder buildFreeTimeText(String freeTimeText, long freeTimestamp) {
        SpanBuilder freeTimeSpan = new SpanBuilder();
        freeTimeSpan.append(freeTimeText);
        // A positive timestamp adds a highlighted badge padded with spaces, coloured and sized 11
        // dip through the spans; zero or negative adds nothing.
        if (freeTimestamp > 0) {
            String formatText = getStringWithArgs(R.string.answer_latest_free_time_txt, TimeUtil.formatFreeTime(freeTimestamp));
            int color = getActivity().getResources().getColor(R.color.base_color_efb802);
            freeTimeSpan.append(" ")
                    .append(" " + formatText + " ", new BackgroundColorSpan(color), new AbsoluteSizeSpan(11, true));
        }
        return freeTimeSpan;
    }


    /**
     * Action "1" stores the tip and marks the service active; any other action clears the flag and
     * leaves the label unchanged.
     */
    private void handleLimitMessage(LimitMsgModel limitMsgModel) throws Exception {
        if ("1".equals(limitMsgModel.getAction())) {
            freeTipText = limitMsgModel.getText();
            setFreeTimeLabel(sVipTip, freeTipText, freeCallTime);
            serviceActive = true;
        } else {
            serviceActive = false;
        }
    }

    private void requestAdvert() {
        // Uses the class name as the request tag; the response fills both bannerList and the ad
        // layout.
        AdvertHelper.getAdvert(getActivity(), getClass().getName())
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::onAdLoaded, RxUtil.errorHandler());
    }

    /**
     * Does nothing unless a last service exists; then it hides the status tip, shows the end time
     * in the input hint and starts the countdown.
     */
    private void showServiceInfo(SendMsghighServiceInfoModel serviceInfo) {
        if (serviceInfo != null && serviceInfo.getLastService() != null) {
            hasService = true;
            chatStateHelper.setTipVisible(false);
            // serviceEndAt is in seconds and is scaled to milliseconds for formatting.
            String time = TimeUtil.format("MM月dd日HH:mm", serviceInfo.getServiceEndAt() * 1000L);
            chatFragmentView.getChatBottomView().setInputHint(getStringWithArgs(R.string.answer_chat_end_at, time));

            rlServer.setVisibility(View.VISIBLE);
            tvServerName.setText(serviceInfo.getLastService().getServiceName());
            // With more than one service the name text also carries the count, e.g. three services
            // show the last service name together with 3.
            if (serviceInfo.getServiceList() != null && serviceInfo.getServiceList().size() > 1) {
                tvServerName.setText(getStringWithArgs(R.string.answer_chat_order_size_service, serviceInfo.getLastService().getServiceName(), serviceInfo.getServiceList().size()));

            }
            serviceEndAt = serviceInfo.getServiceEndAt();
            // Posting with zero delay runs the first tick at once, and each tick schedules the
            // next one itself.
            handler.postDelayed(countdownTask, 0L);
        }
    }

    /**
     * Newcomer free seconds from the room data or from onTimeChanged; feeds the interval count and
     * the hint text.
     */
    private long newcomerOverTime;

    private void requestUserStatus() {
        // Any error finishes the activity through onPersonalInfoError, so the user can still leave
        // when the popup cannot load.
        FreeChatUserRequests.getReturnPop(getActivity(), this.getClass().getName(), fragmentTag)
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::onReturnPopLoaded, this::onPersonalInfoError);
    }

    private void requestOldPutOrder() {
        FreeChatUserRequests.getOldPutOrder(getActivity(), this.getClass().getName(), fragmentTag)
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(getActivity()))
                .subscribe(this::onOldPutOrderLoaded, this::onOldPutOrderError);
    }


    /**
     * Despite its name it fetches the personal-info prompt for the room and teacher, and only once
     * both are known.
     */
    private void requestRoomInfo() {
        if (roomInfo != null && roomInfo.getData() != null && teacherUser != null) {
            FreeChatUserRequests.getPerfectPersonalInfo(getActivity(), this.getClass().getName(), roomInfo.getData().getRoomId(), teacherUser.getId())
                    .compose(RxSchedulerUtil.io())
                    .observeOn(RxFunc.mainThread(activity))
                    .subscribe(this::onPersonalInfoLoaded, RxUtil.errorHandler());
        }
    }

    private void onRemainInfoLoaded(HttpModel<RemainInfoModel> model) throws Exception {
        boolean success = HttpUtils.isDataSuccess(model);
        // While a service is active, a successful response keeps the earlier limit text and
        // changes nothing else.
        if (serviceActive && success) {
            setFreeTimeLabel(sVipTip, freeTipText, freeCallTime);
            return;
        }
        String freeTimeText = getStringRes(R.string.answer_chat_call_free_time);
        // A failed response skips all updates but still rebuilds the label with the default text
        // and the stored values.
        if (success) {
            freeCallTime = model.getData().getVocFreeCallTime();
            sVipTip = model.getData().getsVipTip();

            refreshCoupon();

            AppPrefs.setVocMinutePrice(model.getData().getVocMinutePrice());

            int vidStatus = model.getData().getVidStatus();
            // vidStatus 1 picks the video animation; every other value picks the voice one.
            if (vidStatus == 1) {
                lottieView.setAnimation("shipin.json");
            } else {
                lottieView.setAnimation("yuyin.json");
            }
            lottieView.playAnimation();
            long time = freeCallTime;
            long freeRemainTime = time / 60;
            // Example: 300 seconds gives 5 minutes and shows the free duration; 90 gives 1, which
            // is not above 1, so the label shows the dial text when vidStatus is 1 and otherwise
            // the teacher's per-minute price.
            if(time > 0 && freeRemainTime > 1){
                callPrice.setText(activity.getResources().getString(R.string.answer_free_duration, freeRemainTime));
            } else if (vidStatus == 1) {
                callPrice.setText(R.string.answer_dial_txt);
            } else {
                if(time == 0 || freeRemainTime <= 1){
                    if(teacherUser != null){
                        callPrice.setText(activity.getString(R.string.answer_chat_call_price_min, teacherUser.getVocMinutePrice()));
                    }
                }
            }
        }
        setFreeTimeLabel(sVipTip, freeTimeText, freeCallTime);
    }

    private static void ignoreResponseAlt(HttpModel org) throws Exception {
    }

    /**
     * The payload is not read; every payment event triggers the same report request.
     */
    private void onPaymentEvent(String payEvent) throws Exception {
        requestPaymentRefresh();
    }

    private void requestPaymentRefresh() {
        FreeChatUserRequests.reportPaymentEvent(getActivity(), this.getClass().getName(), fragmentTag)
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(FreeChatUserPresenter::ignoreResponseAlt, RxUtil.errorHandler());
    }

    /**
     * Formats through Resources, so args fill the format placeholders of the string resource.
     */
    private String getStringWithArgs(int strRes, Object... args) {
        return getActivity().getString(strRes, args);
    }

    private String getStringRes(int strRes) {
        return getActivity().getString(strRes);
    }

    /**
     * Records the tip as shown before hiding it, so the new-user check in initView skips it from
     * then on.
     */
    private static void hideImageView(ImageView imageView, Long tick) throws Exception {
        AnswerPrefs.setPrivacyTipShown();
        imageView.setVisibility(View.GONE);
    }

    private void onPersonalInfoLoaded(HttpModel<PerfectPersonalInfoModel> httpModel) throws Exception {
        // These flags decide later back-press behaviour and what the chat fragment allows.
        if (HttpModel.dataSuccess(httpModel)) {
            int type = httpModel.getData().getType();
            userHaveSendMsg = httpModel.getData().isUserHaveSendMsg(); //用户是否发送过消息
            chatFragmentView.setUserHaveSendMsg(userHaveSendMsg);
            dispatchUrl = httpModel.getData().getDispatchUrl();
            isPutOrder = httpModel.getData().isPutOrder();
            isNewUser = httpModel.getData().isNewUser();
            chatFragmentView.setPutOrder(isPutOrder);
            refreshCoupon();
            // Type 1 with a content bean opens the popup; its callback submits the filled form and
            // returns null for the Kotlin Unit type.
            if (httpModel.getData().getContentBean() != null && type == 1) {
                if (httpModel.getData().getContentBean() != null) {
                    if (personalInfoPopup != null && personalInfoPopup.isShow()) {
                        return;
                    }
                    personalInfoPopup = PerfectPersonalInfoDialog.show(getActivity(), httpModel.getData(),
                            httpModel.getData().isCanClose(), infoParams -> {
                                submitPerfectInfo(infoParams);
                                return null;
                            });
                }

            }
        }
    }

    private void submitPerfectInfo(PerfectPersonalInfoParams infoParams) {
        // Needs teacherUser and roomInfo, which are both set by the time the popup could open; the
        // response is ignored and errors are only passed to the shared handler.
        infoParams.setTeacherId(teacherUser.getId());
        FreeChatUserRequests.submitPerfectInfo(getActivity(), this.getClass().getName(), roomInfo.getData().getRoomId(), infoParams)
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(FreeChatUserPresenter::ignoreResponse, RxUtil.errorHandler());
    }

    /**
     * Used as the error handler for the return-popup request, so a failed request closes the page.
     */
    private void onPersonalInfoError(Throwable throwable) throws Exception {
        getActivity().finish();
    }

    private void onOldPutOrderLoaded(HttpModel<OldPutOrderModel> httpModel) throws Exception {
        if (HttpUtils.isDataSuccess(httpModel)) {
            OldPutOrderModel.ContentsBean contents = httpModel.getData().getContents();

            // Only a teacher who answered and a user who listened lead to the rating dialog; every
            // other outcome closes the page.
            if (contents != null) {
                if (contents.isAnswer() && contents.isListen()) {
                    EvaluateDialog.show(activity, teacherUser.getAvatar(), teacherUser.getNickname(), starCount -> {
                        return onEvaluateRating(starCount);
                    });
                } else {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * The star count is passed on as the question type, so 1 or 2 stars open the first question
     * list and any other count opens the second list flagged as an old order; an already evaluated
     * chat requests nothing.
     */
    private Unit onEvaluateRating(Integer starCount) {
        if (!chatFragmentView.isEvaluated()) {
            requestFreeQuestions(starCount);
        }
        return null;
    }

    private void onOldPutOrderError(Throwable throwable) throws Exception {
        getActivity().finish();
    }

    private void onAdLoaded(HttpModel bannerModel) throws Exception {
        if (bannerModel != null && bannerModel.getData() != null) {
            // bannerList is only replaced when data is present; the keyboard handler uses it to
            // decide whether to toggle the ad container.
            bannerList = (List) bannerModel.getData();
        }
        HttpModel<AdModel> adHttpModel = new HttpModel<>();
        AdModel adModel = new AdModel();
        AdModel.SizeModel sizeModel = new AdModel.SizeModel();
        // The ad size is fixed at 60 by 60; code, message and list are copied from the banner
        // response.
        sizeModel.setWidth(60);
        sizeModel.setHeight(60);
        adHttpModel.setCode(bannerModel.getCode());
        adHttpModel.setMsg(bannerModel.getMsg());
        adModel.setSize(sizeModel);
        adModel.setList((List) bannerModel.getData());
        adHttpModel.setData(adModel);
        adLayout.setData(adHttpModel);
    }

    /**
     * Unlike the typed variant, any error here finishes the activity.
     */
    private void requestFreeQuestions() {
        FreeChatUserRequests.getFreeQuestions(activity, this.getClass().getName())
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(this::onFreeQuestionsLoaded, this::onQuestionError);
    }

    private void onFreeQuestionsLoaded(HttpModel<FreeQuestionModel> httpModel) throws Exception {
        if (HttpUtils.isSuccessful(httpModel)) {
            List questionOne = httpModel.getData().getQuestionOne();
            // An empty first list finishes the page; otherwise picking a question posts it for
            // sending, and the dialog's second callback moves on to the second list.
            if (ListUtils.isEmpty(questionOne)) {
                activity.finish();
                return;
            }
            FreeInquiryDialog.show(getActivity(), true, questionOne, FreeChatUserPresenter::sendFreeQuestionText,
                    () -> onQuestionOneLoaded(httpModel));
        } else {
            activity.finish();
        }
    }

    /**
     * Posts the chosen text on the bus under action_send_text for whichever subscriber sends chat
     * text.
     */
    private static Unit sendQuestionText(String content) {
        RxBus.getDefault().post("action_send_text", content);
        return null;
    }

    private static Unit sendFreeQuestionText(String question) {
        RxBus.getDefault().post("action_send_text", question);
        return null;
    }


    /**
     * Second callback for the first-list dialog in the typed flow, closing the page.
     */
    private Unit finishOnDismiss() {
        activity.finish();
        return null;
    }

    private void onQuestionError(Throwable throwable) throws Exception {
        activity.finish();
    }


    /**
     * Shows the second list as a private-chat dialog marked as not an old order, or finishes when
     * that list is empty.
     */
    private Unit onQuestionOneLoaded(HttpModel<FreeQuestionModel> httpModel) {
        List<FreeQuestionModel.QuestionTwoBean> questionTwo = httpModel.getData().getQuestionTwo();
        if (ListUtils.isEmpty(questionTwo)) {
            activity.finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) questionTwo);
            bundle.putBoolean("isOldPutOrder", false);
            PrivateChatDialogFragment dialogFragment = PrivateChatDialogFragment.newInstance(bundle);
            dialogFragment.show(activity.getSupportFragmentManager(), "PrivateChatDialogFragment");
        }
        return null;
    }


    private void onQuestionListLoaded(int type, HttpModel<FreeQuestionModel> httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            // Types 1 and 2 use the first list and finish on dismiss; any other type shows the
            // second list with isOldPutOrder set to true.
            if (type == 1 || type == 2) {
                List questionOne = httpModel.getData().getQuestionOne();
                if (ListUtils.isEmpty(questionOne)) {
                    activity.finish();
                    return;
                }
                FreeInquiryDialog.show(getActivity(), true, questionOne, FreeChatUserPresenter::sendQuestionText, this::finishOnDismiss);
            } else {
                List<FreeQuestionModel.QuestionTwoBean> list = httpModel.getData().getQuestionTwo();
                if (ListUtils.isEmpty(list)) {
                    activity.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) list);
                    bundle.putBoolean("isOldPutOrder", true);
                    PrivateChatDialogFragment svipChooseDialogFragment = PrivateChatDialogFragment.newInstance(bundle);
                    svipChooseDialogFragment.show(activity.getSupportFragmentManager(), "PrivateChatDialogFragment");
                }
            }
        } else {
            activity.finish();
        }
    }

    /**
     * The type is captured by the lambda and handed to onQuestionListLoaded; errors only reach the
     * shared handler, so the page stays open.
     */
    private void requestFreeQuestions(int type) {
        FreeChatUserRequests.getFreeQuestions(activity, this.getClass().getName())
                .compose(RxSchedulerUtil.io())
                .observeOn(RxFunc.mainThread(activity))
                .subscribe(httpModel -> onQuestionListLoaded(type, httpModel), RxUtil.errorHandler());
    }

    private void onReturnPopLoaded(HttpModel<NewReturnPopModel> httpModel) throws Exception {
        // Type 12 carries system info and 13 room info; other types finish, and an unsuccessful
        // response leaves the page open.
        if (HttpUtils.isSuccessful(httpModel)) {
            NewReturnPopModel data = httpModel.getData();
            NewReturnPopModel.ContentsBean contentsBean = data.getContents();
            int type = data.getType();
            if (type == 12) {
                handleReturnPopSystemInfo(contentsBean);
            } else if (type == 13) {
                handleReturnPopRoomInfo(contentsBean);
            } else {
                activity.finish();
            }
        }

    }

    private void handleReturnPopSystemInfo(NewReturnPopModel.ContentsBean contentsBean) { //系统消息
        if (contentsBean == null) {
            activity.finish();
            return;
        }
        NewReturnPopModel.ContentsBean.SystemInfoBean systemInfoBean = contentsBean.getSystemInfo();
        if (systemInfoBean != null) {
            // A finished answer leads to rating, needing teacherUser for its avatar and name;
            // otherwise the server text is shown in an analysing dialog.
            if (systemInfoBean.isAnswerOver()) {
                if (teacherUser == null) {
                    activity.finish();
                    return;
                }
                EvaluateDialog.show(activity, teacherUser.getAvatar(), teacherUser.getNickname(), integer -> {
                    return onEvaluateResult(contentsBean, integer);
                });
            } else {
                String returnPopText = systemInfoBean.getText();
                AnalysingDialog.show(getActivity(), returnPopText);
            }
        } else {
            activity.finish();
        }

    }

    private void handleReturnPopRoomInfo(NewReturnPopModel.ContentsBean contentsBean) {//房间消息
        if (contentsBean == null) {
            activity.finish();
            return;
        }
        NewReturnPopModel.ContentsBean.RoomInfoBean roomInfoBean = contentsBean.getRoomInfoBean();
        if (roomInfoBean != null) {
            // Rating needs both the user's listen flag and the teacher's answer; a teacher answer
            // alone shows the unread-answer image, and neither finishes the page.
            boolean msgUserHasSend = roomInfoBean.isListen(); //满足两个条件才弹出评价框
            boolean msgTeacherHasSend = roomInfoBean.isTeacherAnswer();
            if (msgUserHasSend && msgTeacherHasSend) {
                if (teacherUser == null) {
                    activity.finish();
                    return;
                }
                EvaluateDialog.show(activity, teacherUser.getAvatar(), teacherUser.getNickname(), integer -> {
                    return onEvaluateResult(contentsBean, integer);
                });
            } else if (msgTeacherHasSend) {
                UnReadAnswerDialog.show(activity, contentsBean.getImgSl());
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }

    }


    /**
     * With a sent message: fewer than 3 stars gives the low-grade dialog, exactly 3 the high-mark
     * dialog, 4 or 5 finishes. Without one: 3 or more requests free questions, fewer gives the
     * low-grade dialog.
     */
    private Unit onEvaluateResult(NewReturnPopModel.ContentsBean contentsBean, Integer starCount) {
        if (contentsBean.isUserHaveSend()) {
            if (starCount < 3) {
                showLowGradeDialog(contentsBean);
            } else if (starCount == 3) {
                showHighMarkDialog(contentsBean);
            } else {
                activity.finish();
            }
        } else {
            if (starCount >= 3) {
                requestFreeQuestions();
            } else {
                showLowGradeDialog(contentsBean);
            }
        }
        return null;
    }

    private void showHighMarkDialog(NewReturnPopModel.ContentsBean contentsBean) {
        NewReturnPopModel.ContentsBean.HighMarkRecommendBean highMarkBean = contentsBean.getHighMarkRecommend();
        // A missing recommendation shows nothing and leaves the page open; the boolean passed
        // differs from the low-grade dialog.
        if (highMarkBean != null) {
            ImageDialog.show(activity, highMarkBean.getImgSl(), highMarkBean.getUrl(), false);
        }
    }

    private void showLowGradeDialog(NewReturnPopModel.ContentsBean contentsBean) {
        NewReturnPopModel.ContentsBean.FreeAskOrderInfoBean lowGradeBean = contentsBean.getLowGradeDaySingInfo();
        if (lowGradeBean != null) {
            ImageDialog.show(activity, lowGradeBean.getImgSl(), lowGradeBean.getUrl(), true);
        }
    }

    private void ignoreError(Throwable throwable) throws Exception {

    }

    private static void ignoreResponse(HttpModel httpModel) throws Exception {

    }

    private void handleImMessage(ImMessageModel imMessage) {
        // Only valid chat messages carrying an IMUpVocInstruct count; they reveal the call entry
        // when calls are allowed and the user did not come from voice, then refresh the price.
        if (imMessage.isChatMsg() && imMessage.isValidMsg() && imMessage.getMsgModel() instanceof IMUpVocInstruct) {
            if (teacherUser != null && teacherUser.isEnableCall() & !isFromVoice) {
                callLayoutRoot.setVisibility(View.VISIBLE);
            }
            if (teacherUser != null) {
                requestCallPrice(teacherUser.getId());
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, which
     * is where countdownTask runs.
     */
    private Handler handler = new Handler();
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Remaining seconds equal the end second minus the current second, e.g. an end 1000
            // seconds ahead shows 1000 formatted as a countdown.
            long currentTimeMillis = serviceEndAt - System.currentTimeMillis() / 1000;
            if (currentTimeMillis > 0) {
                // The next tick is queued before the text updates, so the label refreshes once a
                // second until the remainder reaches zero.
                handler.postDelayed(countdownTask, 1000);
                SpanBuilder builder = new SpanBuilder();
                builder.append(getStringRes(R.string.answer_chat_order_service_time));
                tvServerTime.setText(TimeUtil.formatCountdown(builder, currentTimeMillis));
            } else {
                handler.removeCallbacks(countdownTask);
            }
        }
    };
    @Override
    public boolean onBackPressed() {
        // Returning true tells the host that back was consumed by the popup flow.
        if (tryShowSpecialDialog()) {
            return true;
        }
        return false;
    }

    private boolean tryShowSpecialDialog() {
        // While the user is new, every back press fetches the return popup and consumes the press,
        // so leaving depends on the popup flow.
        if (isNewUser) {
            requestUserStatus();
           return true;
        } else {
            if (teacherUser != null) {
                boolean isShowOldUserPop = AnswerPrefs.isShowForPutOldUser(teacherUser.getId());
                // An old user with an order sees this popup once per teacher, since the preference
                // is marked before the request; later presses fall through to a normal back.
                if (isPutOrder && isShowOldUserPop) {
                    AnswerPrefs.markPutOldUser(teacherUser.getId());
                    requestOldPutOrder();
                    return true;
                }
            }
        }
        return false;
    }

    private void handleKeyboardVisibility(Boolean isOpen) throws Exception {
        // Each view is toggled only when it has content, so an empty ad or rank view is not made
        // visible when the keyboard closes.
        if (!ListUtils.isEmpty(bannerList)) {
            adContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        }
        if (teacherRankView.hasData()) {
            teacherRankView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        }
    }

}
