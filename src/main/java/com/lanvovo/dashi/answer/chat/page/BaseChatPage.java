/*
 * Shows one consulting-room chat: websocket frames from the room arrive as callbacks on this class
 * and become rows in a reversed RecyclerView, where index 0 of items is the newest row, drawn at
 * the bottom. The host must call onCreate first, which stores the activity and ids, resolves the
 * services through the router and builds the socket handler; then onViewCreated, which builds the
 * views, adapter, presenter and input helper on top of it; then startConnect, which registers this
 * object and subscribes. On connect the page joins the room, and onRoomInfo stores the room info
 * and requests the first history page, which onMsgList appends at the end of items, the top of the
 * screen. Live messages go in at index 0, and finishConsultListener routes clicks from every
 * message row back into the page's services. isShowCloseButton, fixed at construction, makes many
 * click handlers do nothing or show a toast, and subclasses supply the other party and the room
 * key.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerEvents;
import com.lanvovo.dashi.answer.AnswerNavigator;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.CouponServiceFragment;
import com.lanvovo.dashi.answer.chat.enums.CouponState;
import com.lanvovo.dashi.answer.chat.item.BaseMsgViewBinder;
import com.lanvovo.dashi.answer.chat.item.CallResultReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.CallResultSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.ChatNoMoreViewBinder;
import com.lanvovo.dashi.answer.consult.item.ConsultTimeTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.CouponReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.CouponSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.EvaluationSuccessTipViewBinder;
import com.lanvovo.dashi.answer.consult.item.FinishConsultViewBinder;
import com.lanvovo.dashi.answer.chat.item.ImageReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.ImageMsgSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerFailTipViewBinder;
import com.lanvovo.dashi.answer.consult.item.PayServerSuccessTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendGoodsReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendGoodsSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendServerReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendServerSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.ReportCardViewBinder;
import com.lanvovo.dashi.answer.chat.item.RewardReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.RewardSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.SendingVoiceViewBinder;
import com.lanvovo.dashi.answer.chat.item.TextMsgReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.TextMsgSenderViewBinder;
import com.lanvovo.dashi.answer.consult.item.ChatTimestampViewBinder;
import com.lanvovo.dashi.answer.chat.item.VersionTooLowViewBinder;
import com.lanvovo.dashi.answer.chat.item.VoiceReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.VoiceSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.WarnTipViewBinder;
import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.answer.enums.IsMeEnum;
import com.lanvovo.dashi.answer.report.ReportResultModel;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.answer.widget.ChatUnreadView;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.listener.ConnectionListener;
import com.lanvovo.dashi.websocket.listener.MessageListener;
import com.lanvovo.dashi.answer.consult.model.ChatNoMoreModel;
import com.lanvovo.dashi.answer.consult.model.ChatTimestampModel;
import com.lanvovo.dashi.answer.consult.model.ConsultTimeTipModel;
import com.lanvovo.dashi.answer.consult.model.EvaluationSuccessTipModel;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.PayServerFailTipModel;
import com.lanvovo.dashi.answer.consult.model.PayServerSuccessTipModel;
import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ErrorMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel.MsgItem;
import com.lanvovo.dashi.answer.consult.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.PhraseListModel;
import com.lanvovo.dashi.websocket.model.response.RecommendGoodsMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.ReportCardModel;
import com.lanvovo.dashi.websocket.model.response.RewardMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgLimitModel;
import com.lanvovo.dashi.answer.consult.model.response.SendMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendTextMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.answer.consult.model.response.WarningMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.ConsultRefreshFlag;
import com.talvavan.lingjidashi.base.lib.common.ClickUtils;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.lifecycle.LifecycleHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.lanvovo.dashi.service.login.Images;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardLifecycleObserver;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import mmc.image.ImagePicker;

/**
 * 聊天详情页的抽象实现类型
 */
public abstract class BaseChatPage implements ChatPageHost, AskChatPage, ConnectionListener, MessageListener, ChatBottomView.ChatBottomEvent {
    private static final String TAG = "ChatPage";
    /**
     * Fixed at construction; when true, initViews sets up the top bar with its back or close
     * action, unread badge and online indicator, and onUnreadNum updates the badge only in that
     * case.
     */
    private boolean isTeacherSide;

    /**
     * One listener instance is handed to the message binders, FinishConsultViewBinder,
     * PayServerFailTipViewBinder and SendingVoiceViewBinder; it is created with the object, so the
     * services and helpers it uses are read when a click happens, after onCreate and onViewCreated
     * have set them.
     */
    private BaseMsgViewBinder.OnFinishConsultListener finishConsultListener = new BaseMsgViewBinder.OnFinishConsultListener() {
        /**
         * 点击结束咨询事件
         *
         * @param finishConsultModel 结束咨询的UI表现模型
         */
        @Override
        public void onFinishConsultClick(FinishConsultModel finishConsultModel) {
            // When the page was built with isShowCloseButton set, this click is ignored; most
            // handlers below follow the same rule, some of them showing a no-operation toast
            // instead.
            if (isShowCloseButton) {
                return;
            }
            AnswerEvents.onFinishConsult(getActivity());
            // The teacher from the finish-consult row is copied into a User with userType 2, and
            // the evaluation screen gets the room id, the recommended service's name and intro and
            // that user; finishChat then leaves the room and closes this page.
            RecommendServerMsg serverInfoModel = finishConsultModel.getServerInfoModel();
            RoomUserModel teacher = finishConsultModel.getRoomUser();
            User user = new User();
            user.setId(teacher.getId());
            user.setUserType(2);
            user.setAvatar(teacher.getAvatar());
            user.setNickname(teacher.getNickname());
            user.setJobTitle(teacher.getJobTitle());
            user.setScore(teacher.getScore());
            AnswerNavigator.openEvaluateTeacher(10002, finishConsultModel.getRoomId(), null, serverInfoModel.getName(), serverInfoModel.getIntro(), user);
            finishChat();
        }

        /**
         * 点击头像事件
         *
         * @param isMe   是否是自己的头像
         * @param userId 用户ID
         */
        @Override
        public void onAvatarClick(boolean isMe, String userId, boolean isVip) {
            if (isShowCloseButton) {
                return;
            }
            // The user's own avatar opens the avatar-editing route; any other avatar opens that
            // user's center page, and either is skipped when its service was not resolved in
            // onCreate.
            if (isMe) {
                if (loginService != null) {
                    loginService.routerUserAvatarModify(getActivity(), false, true, false);
                }
            } else {
                if (uCenterService != null) {
                    uCenterService.goUCenter(userId);
                }
            }
        }

        /**
         * 点击老师事件
         *
         * @param finishConsultModel 结束咨询的UI表现模型
         */
        @Override
        public void onTeacherClick(FinishConsultModel finishConsultModel) {
            if (isShowCloseButton) {
                return;
            }
            RoomUserModel teacher = finishConsultModel.getRoomUser();
            // Navigation happens only for a teacher with a non-empty id, and the chat is closed in
            // onArrival, so the page stays open if navigation never arrives.
            if (uCenterService != null && teacher != null && !TextUtils.isEmpty(teacher.getId())) {
                AnswerEvents.onTeacherProfile(getActivity());
                uCenterService.goUCenter(teacher.getId(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finishChat();
                    }
                });
            }
        }

        /**
         * 点击支付服务事件
         *
         * @param payServerOrderMsg 支付服务订单消息
         */
        @Override
        public void onPayServerClick(PayServerOrderMsg payServerOrderMsg) {
            if (answerService != null) {
                // Unlike most handlers this one is not blocked by isShowCloseButton; the flag is
                // passed on to the payment route instead.
                answerService.routerPayConsultingRoom(payServerOrderMsg.getFromUid(), payServerOrderMsg.getRoomId(), isShowCloseButton);
            }
        }

        /**
         * 点击推荐服务事件
         *
         * @param recommendServerMsg 推荐服务消息
         */
        @Override
        public void onRecommendServerClick(RecommendServerMsg recommendServerMsg) {
            // getTeacherUser returns null until onRoomInfo has stored the room info, so a click
            // before that does nothing.
            RoomUserModel user = getTeacherUser();
            if (user != null) {
                String teacherId = user.getId();
                inputHelper.openRecommendServer(teacherId, recommendServerMsg);
            }
        }

        /**
         * 点击url事件，用于链接跳转
         *
         * @param url 链接
         */
        @Override
        public void onUrlClick(String url) {
            if (isShowCloseButton) {
                return;
            }
            if (homeService != null) {
                homeService.routerUrl(url);
            }
        }

        @Override
        public void onCopyClick(String text) {
            if (isShowCloseButton) {
                // With isShowCloseButton set, copying is refused with a toast; otherwise the
                // presenter copies the text.
                ToastUtil.show(getActivity(), R.string.base_no_operate);
                return;
            }
            presenter.copyText(text);
        }

        @Override
        public void onLongClick(int isMe, String msg) {
            // Passes the message text to the room API's reportMsg; onReport calls this after its
            // report request succeeds.
            getSocketHandler().getRoomApi().reportMsg(msg);
        }

        /**
         * 点击通话
         */
        @Override
        public void onCallClick() {
            // Rapid repeat clicks are dropped first, then the close-button mode is refused with a
            // toast, and no call starts when the teacher is unknown or isLiving reports true.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (isShowCloseButton) {
                ToastUtil.show(getActivity(), R.string.base_no_operate);
                return;
            }
            RoomUserModel teacher = getTeacherUser();
            if (teacher == null || teacher.isLiving()) {
                return;
            }
            String teacherId = teacher.getId();
            AnswerEvents.onCall(getActivity(), teacherId);
            CallService.openCall(getActivity(), teacherId);
        }

        /**
         * 点击举报事件
         *
         * @param isMe 是否为自己的消息
         * @param msg  消息内容
         */
        @Override
        public void onReport(int isMe, String msg) {
            // Sends an HTTP report for the teacher, passing roomId in two argument slots, on the
            // io scheduler and bound to the activity lifecycle; success also reports the message
            // over the socket through onLongClick and shows the server's message, while a failed
            // model or a thrown error shows the network error toast.
            RoomUserModel teacher = getTeacherUser();
            if (teacher == null) {
                return;
            }
            AnswerApi
                    .report(getActivity(), "ChatPage", teacher.getId(), roomId, roomId, null)
                    .compose(RxSchedulerUtil.io())
                    .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                    .subscribe(new Consumer<HttpModel<ReportResultModel>>() {
                        @Override
                        public void accept(HttpModel<ReportResultModel> httpModel) throws Exception {
                            if (BaseClient.isSuccess(httpModel)) {
                                onLongClick(isMe, msg);
                                ToastUtil.showText(getActivity(), httpModel.getData().getMessage());
                            } else {
                                ToastUtil.show(getActivity(), R.string.base_net_error);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.show(getActivity(), R.string.base_net_error);
                        }
                    });
        }

        /**
         * 点击使用优惠券
         *
         * @param isMe        是否为自己的消息
         * @param coupon      优惠券信息
         * @param isCanAdvice true：可用，查询可用的服务 false：跳转至老师主页
         */
        @Override
        public void onCouponClick(int isMe, CouponMsg coupon, boolean isCanAdvice) {
            // Fast repeat clicks are dropped; a usable coupon goes to useCoupon to look up
            // services, otherwise the teacher's center page opens, which needs getTeacherUser to
            // be non-null.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (isCanAdvice) {
                useCoupon(isMe, coupon);
            } else {
                if (uCenterService != null) {
                    uCenterService.goUCenter(getTeacherUser().getId());
                }
            }
        }
    };

    /**
     * Built in onCreate under getSubscribeKey and used for every room request; nearly every method
     * below needs it.
     */
    private ConsultingRoomSocketHandler socketHandler;
    private FragmentActivity activity;
    private ChatRoomPresenter presenter;
    private ChatBottomView chatBottomView;
    private ChatPageInputHelper inputHelper;
    private ConsultingRoomOnlineIndicator onlineIndicator;
    private ChatUnreadView unreadView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    /**
     * Backing list of the adapter, holding MsgItem rows and the marker models; index 0 is the
     * newest row and higher indexes are older rows, drawn higher up.
     */
    private Items items;
    /**
     * True until the first onMsgList, which then sends the auto messages once and clears it.
     */
    private boolean isFirstLoad = true;
    private LoginService loginService;
    private UCenterService uCenterService;
    /**
     * Set only in the constructor; when true, most click handlers and onRefreshList do nothing and
     * the picker setup gets false.
     */
    private boolean isShowCloseButton;

    /**
     * 初始化{@link RecyclerView}
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        // Reverse layout with stack-from-end draws position 0 at the bottom, so rows inserted at
        // index 0 appear as the newest message and rows appended to the end of items appear above,
        // as older history.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the insert and remove notifications below take effect without
        // animation.
        recyclerView.setItemAnimator(null);
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(ChatTimestampModel.class, new ChatTimestampViewBinder());
        // MsgItem is a one-to-many registration: every binder the class linker can return must be
        // listed here. The reward binders read getTeacherUser once, at this point, and it is null
        // until onRoomInfo has stored the room info.
        adapter.register(MsgItem.class)
                .to(new TextMsgReceiverViewBinder(getActivity(), finishConsultListener),
                        new TextMsgSenderViewBinder(getActivity(), finishConsultListener),
                        new ImageReceiverViewBinder(getActivity(), items, finishConsultListener),
                        new ImageMsgSenderViewBinder(getActivity(), items, finishConsultListener),
                        new VoiceReceiverViewBinder(getActivity(), finishConsultListener),
                        new VoiceSenderViewBinder(getActivity(), finishConsultListener),
                        new RecommendServerReceiverViewBinder(getActivity(), finishConsultListener),
                        new RecommendServerSenderViewBinder(getActivity(), finishConsultListener),
                        new RecommendGoodsReceiverViewBinder(getActivity(), finishConsultListener),
                        new RecommendGoodsSenderViewBinder(getActivity(), finishConsultListener),
                        new PayServerSenderViewBinder(finishConsultListener),
                        new RewardReceiverViewBinder(getActivity(), getTeacherUser(), finishConsultListener),
                        new RewardSenderViewBinder(getActivity(), getTeacherUser(), finishConsultListener),
                        new CallResultReceiverViewBinder(getActivity(), finishConsultListener),
                        new CallResultSenderViewBinder(getActivity(), finishConsultListener),
                        new CouponReceiverViewBinder(getActivity(), finishConsultListener),
                        new CouponSenderViewBinder(getActivity(), finishConsultListener),
                        new WarnTipViewBinder(finishConsultListener),
                        new ReportCardViewBinder(finishConsultListener),
                        new VersionTooLowViewBinder(finishConsultListener)
                )
                .withClassLinker(new ClassLinker<MsgItem>() {
                    /**
                     * 依据类型进行返回对应的 {@link ItemViewBinder}
                     *
                     * @param position position
                     * @param item     数据
                     * @return {@link ItemViewBinder}
                     */
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<MsgItem, ?>> index(int position, @NonNull MsgItem item) {
                        // Chooses the binder from the message type and from whether the sender is
                        // the current user; for example a TEXT item whose isMe equals IS_ME's code
                        // gets TextMsgSenderViewBinder, and the same item from the other party
                        // gets TextMsgReceiverViewBinder.
                        boolean isMe = IsMeEnum.IS_ME.getCode() == item.getIsMe();
                        int msgType = item.getMsgType();
                        if (msgType == MsgType.TEXT.getCode()) {
                            return isMe ? TextMsgSenderViewBinder.class : TextMsgReceiverViewBinder.class;
                        } else if (msgType == MsgType.IMAGE.getCode()) {
                            return isMe ? ImageMsgSenderViewBinder.class : ImageReceiverViewBinder.class;
                        } else if (msgType == MsgType.VOICE.getCode()) {
                            return isMe ? VoiceSenderViewBinder.class : VoiceReceiverViewBinder.class;
                        } else if (msgType == MsgType.RECOMMEND_SERVER.getCode()) {
                            return isMe ? RecommendServerSenderViewBinder.class : RecommendServerReceiverViewBinder.class;
                        } else if (msgType == MsgType.RECOMMEND_GOODS.getCode()) {
                            return isMe ? RecommendGoodsSenderViewBinder.class : RecommendGoodsReceiverViewBinder.class;
                        } else if (msgType == MsgType.PAY_SERVER.getCode()) {
                            // PAY_SERVER, WARN_TIP and REPORT_CARD each use a single binder
                            // whatever the sender.
                            return PayServerSenderViewBinder.class;
                        } else if (msgType == MsgType.REWARD.getCode()) {
                            return isMe ? RewardSenderViewBinder.class : RewardReceiverViewBinder.class;
                        } else if (msgType == MsgType.CALL_RESULT.getCode() && LoginPrefs.getInstance().isCallEnabled()) {
                            return isMe ? CallResultSenderViewBinder.class : CallResultReceiverViewBinder.class;
                        } else if (msgType == MsgType.COUPON.getCode()) {
                            return isMe ? CouponSenderViewBinder.class : CouponReceiverViewBinder.class;
                        } else if (msgType == MsgType.WARN_TIP.getCode()) {
                            return WarnTipViewBinder.class;
                        } else if (msgType == MsgType.REPORT_CARD.getCode()) {
                            return ReportCardViewBinder.class;
                        } else {
                            return VersionTooLowViewBinder.class;
                        }
                    }
                });
        // The remaining row types map one model class to one binder.
        adapter.register(ChatNoMoreModel.class, new ChatNoMoreViewBinder());
        adapter.register(FinishConsultModel.class, new FinishConsultViewBinder(finishConsultListener));
        adapter.register(ConsultTimeTipModel.class, new ConsultTimeTipViewBinder());
        adapter.register(PayServerSuccessTipModel.class, new PayServerSuccessTipViewBinder());
        adapter.register(PayServerFailTipModel.class, new PayServerFailTipViewBinder(finishConsultListener));
        adapter.register(EvaluationSuccessTipModel.class, new EvaluationSuccessTipViewBinder());
        adapter.register(SendingVoiceModel.class, new SendingVoiceViewBinder(getActivity(), finishConsultListener));
        recyclerView.setAdapter(adapter);
        // Any touch on the list hides the keyboard and collapses an open chat panel; returning
        // false leaves the touch to the RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chatBottomView.hideKeyboard();
                if (chatBottomView.isChatPanelExpand()) {
                    chatBottomView.setChatPanelExpand(false);
                }
                return false;
            }
        });
    }

    private AnswerService answerService;
    private LiveService liveService;
    private HomeService homeService;
    /**
     * Messages sent once, after the first history page has arrived; may be null, which
     * sendAutoMessages skips.
     */
    private ArrayList<AutoSendMsgModel> autoSendMsgList;
    /**
     * Set by onRoomInfo; getSelfUser, getTeacherUser and the subclasses' other-party lookups
     * return null until then.
     */
    private RoomInfoModel roomInfo;

    private void observePlayback() {
        // Requests the room record over the socket on the io scheduler, bound to the activity
        // lifecycle; the empty observer ignores the result. Called from onConnect after joining.
        socketHandler
                .getRoomApi()
                .getRoomRecord()
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(RxUtil.emptyObserver());
    }

    /**
     * 列表接近顶部时滚动到最新的聊天消息
     */
    private void scrollToLatest() {
        // Follows new rows only when the user is already near the newest ones: with the reversed
        // layout, a first visible position below 3 means one of the three newest rows is on
        // screen, so the list jumps to position 0. Reading older history at position 10 leaves the
        // scroll alone; an empty list reports -1, which also jumps.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int index = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (index < 3) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public ChatBottomView getChatBottomView() {
        return chatBottomView;
    }

    /**
     * The room's paid time is over: the room is left (no more frames arrive) and the input is
     * locked; the page stays open for reading.
     */
    protected void finishRoom() {
        unsubscribeRoom();
        chatBottomView.setInputEnabled(false, R.string.answer_ask_room_input_disable_tip);
    }

    /**
     * 关闭聊天详情
     */
    private void finishChat() {
        // Leaves the room before closing the page; unsubscribeRoom swallows its own errors, so the
        // page is closed either way.
        unsubscribeRoom();
        getActivity().closePage();
    }

    /**
     * 构造Page
     *
     * @param isTeacherSide       是否为老师的一侧
     * @param isShowCloseButton   是否展示关闭按钮
     * @param autoSendMsgArrayMsg 自动发送的消息列表
     */
    public BaseChatPage(boolean isTeacherSide, boolean isShowCloseButton, ArrayList<AutoSendMsgModel> autoSendMsgArrayMsg) {
        // Only stores the arguments; everything that needs the activity waits for onCreate.
        this.isTeacherSide = isTeacherSide;
        this.isShowCloseButton = isShowCloseButton;
        this.autoSendMsgList = autoSendMsgArrayMsg;
    }

    /**
     * @return 房间信息
     */
    public RoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    /**
     * History cursor: onRoomInfo sends the starting value 0, after which it holds the prevId of
     * the last page, and onMsgList treats a returned 0 as the end of history. Pull-to-refresh also
     * sends it.
     */
    private int prevId = 0;

    /**
     * 获取房间ID
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * 获取当前在线状态
     */
    public ConsultingRoomOnlineIndicator getOnlineIndicator() {
        return onlineIndicator;
    }

    /**
     * 获取socket的处理器
     */
    public ConsultingRoomSocketHandler getSocketHandler() {
        return socketHandler;
    }

    /**
     * 获取图片选择器
     */
    public ImagePicker getPicker() {
        return picker;
    }

    /**
     * 发送自动消息
     *
     * @param list 消息列表
     */
    private void sendAutoMessages(ArrayList<AutoSendMsgModel> list) {
        // Null or empty lists send nothing; on error the request is resubscribed up to five more
        // times, and the empty observer ignores the final result.
        if (list == null || list.isEmpty()) {
            return;
        }
        getSocketHandler().getRoomApi()
                .sendAutoMessages(list)
                .retry(5L)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(RxUtil.emptyObserver());
    }

    /**
     * Builds a WARN_TIP row whose tip text is the frame's msg and inserts it at the newest
     * position itself; callers ignore the returned item.
     */
    private MsgItem buildWarnTipItem(WssResponseModel<?> model) {
        MsgItem item = new MsgItem();
        item.setMsgType(MsgType.WARN_TIP.getCode());
        Tip tip = new Tip();
        tip.setContent(model.getMsg());
        item.setTip(tip);
        addMsgItemToTop(item);
        return item;
    }

    /**
     * Copies the fields every message type shares; callers first check with isEmptyResponse, since
     * getData is dereferenced here, and then set the type-specific payload.
     */
    private MsgItem buildMsgItem(WssResponseModel<? extends SendMsgModel> model) {
        MsgItem item = new MsgItem();
        item.setId(model.getData().getId());
        item.setIsMe(model.getData().getIsMe());
        item.setMsgType(model.getData().getMsgType());
        item.setCreateTime(model.getData().getCreateTime());
        item.setDateTime(model.getData().getDateTime());
        item.setFromUser(model.getData().getFromUser());
        return item;
    }

    private boolean isEmptyResponse(WssResponseModel<? extends SendMsgModel> model) {
        return model == null || model.getData() == null;
    }

    /**
     * Called before the message is added: both go to index 0, so the timestamp ends at index 1 and
     * is drawn just above its message. Frames with an empty dateTime get no timestamp row.
     */
    private void addTimestampIfNeeded(WssResponseModel<? extends SendMsgModel> model) {
        if (model.getData() != null && !TextUtils.isEmpty(model.getData().getDateTime())) {
            addItemToTop(new ChatTimestampModel(model.getData().getDateTime()));
        }
    }

    /**
     * 初始化控件布局
     *
     * @param rootView 根View
     */
    private void initViews(View rootView) {
        SoftKeyBoardObserveLayout observeLayout = rootView.findViewById(R.id.key_board_observe_layout);
        // Pulling the list down loads older history through onRefresh; loading more at the bottom
        // is turned off.
        refreshLayout = rootView.findViewById(R.id.tea_refresh_layout);
        recyclerView = rootView.findViewById(R.id.tea_list);
        chatBottomView = rootView.findViewById(R.id.tea_chat_bottom);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // The top bar is set up only on the teacher side; on the other side unreadView and
        // onlineIndicator stay null, which the callbacks below check for.
        if (isTeacherSide) {
            TopBar topBar = rootView.findViewById(R.id.top_bar);
            // The close icon or the plain left view is used depending on isShowCloseButton; both
            // leave the room and close the page.
            View leftView = isShowCloseButton ?
                    topBar.getLeftIconView(R.drawable.base_topview_close) :
                    topBar.getLeftView();
            leftView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    finishChat();
                }
            });
            RelativeLayout.LayoutParams unreadParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            unreadView = new ChatUnreadView(getActivity());
            unreadView.setLayoutParams(unreadParam);
            topBar.addLeftView(unreadView, R.id.topbar_item_left_more);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            onlineIndicator = new ConsultingRoomOnlineIndicator(getActivity());
            onlineIndicator.setLayoutParams(lp);
            // Shows the connecting text until onConnect or onRoomInfo replaces it; onDisconnect
            // sets it back.
            onlineIndicator.setTitle(getString(R.string.answer_ask_teacher_chat_connecting));
            topBar.setCenterView(onlineIndicator);
            topBar.setVisibility(View.VISIBLE);
        }

        /*键盘监听观测事件*/
        SoftKeyBoardLifecycleObserver.bind(getActivity(), observeLayout, new SoftKeyBoardObserveLayout.OnSoftKeyBoardListener() {
            @Override
            public void onSoftKeyBoardChanged(boolean isKeyboardShow, int keyboardHeight) {
                chatBottomView.onSoftKeyBoardChanged(isKeyboardShow, keyboardHeight);
            }
        });
        // Order matters: the presenter takes the adapter and items created in initRecyclerView,
        // and the input helper takes the socket handler created in onCreate.
        initRecyclerView();
        inputHelper = new ChatPageInputHelper(getActivity(), socketHandler);
        presenter = new ChatRoomPresenter(
                getActivity(), liveService, adapter, items, roomId, getChatType());
        // The last argument is true only when isShowCloseButton is false.
        chatBottomView.setupPicker(getActivity(), refreshLayout, !isShowCloseButton);
        chatBottomView.setChatBottomEvent(this);
        chatBottomView.setButtonTouchCallback(presenter);
        presenter.setCallback(new ChatRoomPresenter.ChatPageCallback() {
            @Override
            public void onStartRecord() {
                chatBottomView.onRecordStart();
            }

            @Override
            public void onRecordFinish(String url) {
                // Adds a sending-voice placeholder with the recorded url and the user's avatar at
                // the newest position when the user is known; onSendVoice later swaps a
                // placeholder whose voice id equals an arriving voice message's id for that
                // message. The refresh flag is set either way.
                RoomUserModel model = getSelfUser();
                if (model != null) {
                    String avatar = model.getAvatar();
                    SendingVoiceModel sendingVoiceModel = new SendingVoiceModel(url, avatar);
                    addItemToTop(sendingVoiceModel);
                }
                onSendVoiceSuccess();
            }
        });
    }

    private ImagePicker picker;
    private UploadClient uploadClient;
    /**
     * Room and teacher ids from onCreate, used for joining, rejoining and initializing the room.
     */
    private String roomId;
    private String teacherId;

    /**
     * 获取当前登录者信息
     */
    @Override
    public RoomUserModel getSelfUser() {
        // Comes from the stored room info, so it is null until onRoomInfo has run.
        RoomInfoModel roomInfo = getRoomInfo();
        if (roomInfo == null) {
            return null;
        }
        return roomInfo.getFromUser();
    }

    @Override
    public void onDelay() {
        // Status values sent to the bottom view in this class: 0 here and in onStringMessage, 1 or
        // 0 from the send-limit flag, and 2 with the reopen seconds on room close.
        chatBottomView.onRoomStatusChanged(0, 0);
    }

    protected String getString(int resId) {
        return getActivity().getString(resId);
    }

    /**
     * 获取老师信息：自己是老师时返回自己，否则返回对方
     */
    @Override
    public RoomUserModel getTeacherUser() {
        // The self user's isTeacher flag decides: a student viewer gets the other party, and a
        // teacher viewer gets themselves. Returns null before room info arrives.
        RoomUserModel selfUser = getSelfUser();
        if (getSelfUser() == null) {
            return null;
        }
        RoomUserModel toUser = getToUser();
        return !selfUser.isTeacher() ? toUser : selfUser;
    }

    /**
     * @return 获取老师的id
     */
    public String getTeacherId() {
        // The id passed to onCreate, not one read from room info.
        return teacherId;
    }

    /**
     * @return 对方的信息（房间信息到达之前为null）
     */
    public abstract RoomUserModel getToUser();

    /**
     * @return 房间的key：房间socket的地址
     */
    public abstract String getRoomKey();

    /**
     * The key the room's socket is subscribed under (and left with in unsubscribeRoom).
     */
    protected String getSubscribeKey() {
        // Read in onCreate to build the socket handler and in unsubscribeRoom to leave, so an
        // override must return the same key both times.
        return getRoomKey();
    }

    /**
     * @return 当前登录者的id
     */
    public String getUserId() {
        return LoginPrefs.getUid();
    }

    /**
     * The kind of room the page's voice messages are uploaded for.
     */
    protected AudioSourceTypeEnum getChatType() {
        // Passed to the presenter in initViews; subclasses can override it.
        return AudioSourceTypeEnum.PAY_CHAT_ROOM;
    }

    public BaseLingJiActivity getActivity() {
        // Requires the activity given to onCreate to be a BaseLingJiActivity, otherwise the cast
        // throws; it is null before onCreate.
        return (BaseLingJiActivity) activity;
    }

    @Override
    public void onClickAvatar() {
        // Opens the teacher's center page, except in close-button mode or before room info
        // arrives.
        if (isShowCloseButton) {
            return;
        }
        RoomUserModel user = getTeacherUser();
        if (user != null) {
            String teacherId = user.getId();
            if (uCenterService != null) {
                uCenterService.goUCenter(teacherId);
            }
        }
    }

    @Override
    public void onSendTextResult(final WssResponseModel<SendTextMsgModel> model) {
        // Handled the same way as onSendText: empty frames are dropped, then an optional timestamp
        // and the text row go in at the newest position.
        if (isEmptyResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setText((TextMsg) model.getData().getText());
        addMsgItemToTop(item);
    }

    private void insertMsgItem(int index, MsgItem item) {
        // Notifies the adapter of the single insert and then calls scrollToLatest, which follows
        // it only when the newest rows are in view.
        items.add(index, item);
        adapter.notifyItemInserted(index);
        scrollToLatest();
    }

    protected void addItemToTop(Object item) {
        // Index 0 is the newest row, drawn at the bottom; used for non-message rows such as
        // timestamps and tip markers.
        items.add(0, item);
        adapter.notifyItemInserted(0);
        scrollToLatest();
    }

    private void addMsgItemToTop(final MsgItem item) {
        insertMsgItem(0, item);
    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {
        // Room info is stored first, since getToUser and the other user lookups read it. toUser
        // must be non-null here, and the indicator exists only on the teacher side.
        this.roomInfo = model.getData();
        getSocketHandler().getRoomApi()
                .initRoom(teacherId, roomId);
        RoomUserModel toUser = getToUser();
        ConsultingRoomOnlineIndicator onlineIndicator = getOnlineIndicator();
        if (onlineIndicator != null) {
            onlineIndicator.setTitle(toUser.getNickname());
            onlineIndicator.setPersonOnline(toUser.online());
        }
        // Asks the socket for the unread count, result ignored; the history request below uses the
        // current cursor.
        socketHandler.getRoomApi()
                .getUnreadNum()
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(RxUtil.emptyObserver());
        loadMore(prevId);
    }

    @Override
    public void onSendText(WssResponseModel<SendTextMsgModel> model) {
        // Live frame: optional timestamp, then the text row at the newest position.
        if (isEmptyResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setText((TextMsg) model.getData().getText());
        addMsgItemToTop(item);
    }

    @Override
    public void onOpenAlbum() {
        openPhotoPicker(false);
    }

    private void loadMore(int prevId) {
        // The success value is ignored, because onMsgList, which handles the list frame, stops the
        // refresh and adds the rows; only on error is the refresh stopped here, with a network
        // toast.
        socketHandler.getRoomApi().loadMore(prevId)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(result -> {
                }, throwable -> {
                    refreshLayout.finishRefresh();
                    ToastUtil.show(getActivity(), R.string.base_net_error);
                });
    }

    @Override
    public void onRefreshList() {
        // Does nothing in close-button mode; otherwise the input helper loads with the current
        // teacher, which may be null before room info.
        if (isShowCloseButton) {
            return;
        }
        inputHelper.loadMore(getTeacherUser());
    }

    @Override
    public void onSendMessage(String text) {
        // Empty text is refused with a toast. A true result clears the input and sets the refresh
        // flag; false or an error shows the send-failed toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(getActivity(), R.string.answer_ask_send_not_content_tip);
            return;
        }
        socketHandler.getRoomApi()
                .sendText(text)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            chatBottomView.clearInput();
                            onSendTextSuccess();
                        } else {
                            // show error
                            ToastUtil.show(getActivity(), R.string.answer_ask_send_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // show error
                        ToastUtil.show(getActivity(), R.string.answer_ask_send_fail);
                    }
                });
    }

    @Override
    public void onSendVoice(WssResponseModel<SendVoiceMsgModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        String id = model.getData().getId();
        SendingVoiceModel existSendAudioData = null;
        int existIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof SendingVoiceModel) {
                SendingVoiceModel existSendingVoiceModel = (SendingVoiceModel) item;
                if (existSendingVoiceModel.getVoiceId().equals(id)) {
                    existSendAudioData = existSendingVoiceModel;
                    existIndex = i;
                }
            }
        }
        // Example: placeholder at index 2 is removed, the voice row is inserted at 2, and a
        // timestamp, when present, goes to 3, drawn just above it.
        MsgItem item = buildMsgItem(model);
        item.setMedia(model.getData().getMedia());
        // Matching placeholder: it is removed and the real message is inserted at the index it
        // held, with its timestamp row, if any, just above it at the next index. No placeholder:
        // the message goes to the bottom like other messages.
        if (existIndex != -1) {
            items.remove(existSendAudioData);
            adapter.notifyItemRemoved(existIndex);
            insertMsgItem(existIndex, item);
            if (!TextUtils.isEmpty(model.getData().getDateTime())) {
                items.add(existIndex + 1, new ChatTimestampModel(model.getData().getDateTime()));
                adapter.notifyItemInserted(existIndex + 1);
            }
        } else {
            addTimestampIfNeeded(model);
            addMsgItemToTop(item);
        }
    }

    @Override
    public void onDeleteMsg(WssResponseModel<DeleteMsgModel> model) {
        // Removes the first MsgItem whose id equals the deleted id and stops; timestamp and tip
        // rows next to it stay. Every MsgItem id must be non-null for equals.
        if (items.size() > 0 && model.getData() != null) {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                if (object instanceof MsgItem) {
                    MsgItem item = (MsgItem) object;
                    if (item.getId().equals(model.getData().getId())) {
                        items.remove(i);
                        adapter.notifyItemRemoved(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 刷新未读消息数量
     *
     * @param model 未读消息数量的WebSocket模型
     */
    @Override
    public void onUnreadNum(WssResponseModel<UnreadNumModel> model) {
        // Updated only on the teacher side, where the badge exists, and only when the frame has
        // data.
        if (isTeacherSide && unreadView != null && model.getData() != null) {
            unreadView.setUnread(model.getData().getUnreadNum());
        }
    }

    @Override
    public void onRoomClose(WssResponseModel<RoomCloseModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // Status 2 goes to the bottom view with the frame's reopen seconds.
        chatBottomView.onRoomStatusChanged(2, model.getData().getRoomCloseReOpenSeconds());
    }

    @Override
    public void onStringMessage(WssResponseModel<String> model) {
        // Any string frame resets the bottom view to status 0.
        chatBottomView.onRoomStatusChanged(0, 0);
    }

    /**
     * 创建图片选择器
     *
     * @param onlyCamera true:仅拍照 false:相册/拍照
     */
    private void openPhotoPicker(boolean onlyCamera) {
        // Reuses a TakePhotoDelegateFragment from LifecycleHelper; only the first picked path is
        // uploaded, the album is limited to one image, and cancelling does nothing.
        TakePhotoDelegateFragment fragment = LifecycleHelper.getInstance()
                .getFragment(getActivity(), TakePhotoDelegateFragment.class);
        TakePhotoDelegateFragment.Callback callback = new TakePhotoDelegateFragment.Callback() {
            @Override
            public void onPicked(ArrayList<String> resultList) {
                String url = resultList.get(0);
                onPhotoPicked(url);
            }

            @Override
            public void onCancel() {

            }
        };

        if (onlyCamera) {
            fragment.takePhoto(callback);
        } else {
            fragment.pickPhoto(callback, 1);
        }
    }

    @Override
    public void onError(WssResponseModel<ErrorMsgModel> model) {
        // Error frames are shown as a warning tip carrying the frame's msg.
        buildWarnTipItem(model);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh requests the page before the current cursor.
        loadMore(prevId);
    }

    @Override
    public void onReward(WssResponseModel<RewardMsgModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // The reward event is recorded before the row is added.
        AnswerEvents.onReward(getActivity());
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setRewardAmount(model.getData().getRewardAmount());
        addMsgItemToTop(item);
    }

    @Override
    public void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // A limited flag maps to status 1, otherwise 0.
        int status = model.getData().limit() ? 1 : 0;
        chatBottomView.onRoomStatusChanged(status, 0);
    }

    @Override
    public void onSendImg(WssResponseModel<SendImgMsgModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // Live frame: optional timestamp, then the image row at the newest position.
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setImg(model.getData().getImg());
        addMsgItemToTop(item);
    }

    /**
     * 上传图片之后，发送对应图片消息
     *
     * @param photoUrl 图片链接
     */
    private void onPhotoPicked(String photoUrl) {
        // Uploads the picked file, showing the loading view while subscribed and hiding it on
        // completion or error, then sends the returned image url over the socket. true sets the
        // refresh flag, false shows the send-failed toast, and an error in either the upload or
        // the send reaches the error consumer's toast.
        uploadClient
                .uploadImage("ChatPage", photoUrl)
                .doOnSubscribe((Consumer<Disposable>) disposable -> uploadClient.showLoading())
                .doOnComplete(() -> uploadClient.hideLoading())
                .doOnError((Consumer<Throwable>) throwable -> uploadClient.hideLoading())
                .flatMap(new Function<Images, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Images images) throws Exception {
                        return socketHandler
                                .getRoomApi()
                                .sendImage(images.getImageUrl())
                                .observeOn(Schedulers.io());
                    }
                })
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean state) throws Exception {
                        if (state) {
                            onSendImageSuccess();
                        } else {
                            // show error
                            ToastUtil.show(getActivity(), R.string.answer_ask_teacher_chat_room_send_msg_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // show error
                        ToastUtil.show(getActivity(), R.string.answer_ask_send_fail);
                    }
                });
    }

    @Override
    public void onDisconnect() {
        // Puts the title back to the connecting text; the indicator exists only on the teacher
        // side.
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setTitle(getString(R.string.answer_ask_teacher_chat_connecting));
        }
    }

    @Override
    public void onTakePhoto() {
        openPhotoPicker(true);
    }

    @Override
    public void onReconnect() {
        // Rejoins the same room with the ids from onCreate; the result is ignored.
        socketHandler.getRoomApi()
                .joinRoom(roomId, teacherId)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(RxUtil.emptyObserver());
    }

    @Override
    public void unsubscribeRoom() {
        // Errors while leaving are swallowed so that finishChat and finishRoom always go on to
        // their next step.
        try {
            getSocketHandler().getRoomApi().getSocket().unsubscribe(getSubscribeKey());
        } catch (Exception e) {
            // 退出时发送失败不影响关闭
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A connection failure replaces the title with the failure tip, when the indicator exists.
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setTitle(getString(R.string.answer_ask_teacher_connect_chat_room_fail_tip));
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onConnect() {
        // On connect the title changes to connected, the room is joined, and the room record is
        // requested; both results are ignored.
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setTitle(getString(R.string.answer_ask_teacher_chat_connected));
        }
        socketHandler.getRoomApi()
                .joinRoom(roomId, teacherId)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(RxUtil.emptyObserver());
        observePlayback();
    }

    @Override
    public void onToUserOnline(WssResponseModel<ToUserOnlineModel> model) {
        // getData must be non-null here, since it is not checked.
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setPersonOnline(model.getData().getToUser().online());
        }
    }

    @Override
    public void onWarning(WssResponseModel<WarningMsgModel> model) {
        // Warning frames are shown like error frames, as a tip with the frame's msg.
        buildWarnTipItem(model);
    }

    @Override
    public void onWarnTip(WssResponseModel<WarnTipModel> model) {
        // Tip rows get no timestamp row.
        if (isEmptyResponse(model)) {
            return;
        }
        MsgItem item = buildMsgItem(model);
        item.setTip(model.getData().getTip());
        addMsgItemToTop(item);
    }

    @Override
    public void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> model) {

    }

    @Override
    public void onSendMsgLimitChanged(WssResponseModel<SendMsgLimitModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        int status = model.getData().limit() ? 1 : 0;
        chatBottomView.onRoomStatusChanged(status, 0);
    }

    @Override
    public void onMsgList(WssResponseModel<MsgListModel> model) {
        // A history page ends the pull-to-refresh spinner and moves the cursor before rows are
        // added.
        refreshLayout.finishRefresh();
        prevId = model.getData().getPrevId();
        List<MsgItem> list = model.getData().getList();
        // Older rows are appended at the end of items, so they appear above what is already shown.
        // size counts every appended row for the range notification; example: a text item and a
        // PAY_SERVER item, both with dateTime, give text, timestamp, pay, success tip, timestamp,
        // so size grows from 2 to 5.
        int preSize = items.size();
        int size = list.size();
        for (MsgItem item : list) {
            // 添加推荐服务识别提示
            if (item.getMsgType() == MsgType.RECOMMEND_SERVER.getCode() && item.getFromUser() != null && !item.getFromUser().isTeacher()) {
                size++;
                items.add(new PayServerFailTipModel());
            }
            items.add(item);
            // 添加支付服务消息提示
            if (item.getMsgType() == MsgType.PAY_SERVER.getCode()) {
                size++;
                items.add(new PayServerSuccessTipModel());
            }
            if (!TextUtils.isEmpty(item.getDateTime())) {
                size++;
                items.add(new ChatTimestampModel(item.getDateTime()));
            }
        }

        // preSize is the index of the first appended row, so the range covers exactly the rows
        // added by the loop.
        adapter.notifyItemRangeInserted(preSize, size);
        // A returned cursor of 0 means no older messages: pull-to-refresh is turned off and a
        // no-more row is appended as the topmost row.
        if (prevId == 0) {
            refreshLayout.setEnableRefresh(false);
            items.add(new ChatNoMoreModel());
            adapter.notifyItemInserted(items.size() - 1);
        }
        // Runs once, on the first page: auto messages are sent and the list is moved to the newest
        // row.
        if (isFirstLoad) {
            sendAutoMessages(autoSendMsgList);
            scrollToLatest();
            isFirstLoad = false;
        }
    }

    public void onCloseTip() {
    }

    /**
     * 使用优惠券，搜索匹配服务
     *
     * @param isMe 是否为自己的消息
     * @param msg  优惠券信息
     */
    private void useCoupon(int isMe, CouponMsg msg) {
        // getTeacherUser must be non-null here. The lookup asks for the teacher's services usable
        // with this coupon: a null list returns quietly, an empty list shows a toast, and
        // otherwise a sheet opens with the teacher id and the list in its bundle.
        String userCouponId = msg.getUserCouponId();
        String teacherId = getTeacherUser().getId();
        AnswerApi
                .getCouponList(getActivity(), getClass().getSimpleName(), teacherId, userCouponId)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(new HttpObserver<HttpModel<HttpListModel<IMServerCardModel>>>(getActivity(), getActivity()) {
                    @Override
                    public void onNext(HttpModel<HttpListModel<IMServerCardModel>> httpModel) {
                        super.onNext(httpModel);
                        HttpListModel<IMServerCardModel> listModel = httpModel.getData();
                        if (listModel == null || listModel.getList() == null) {
                            return;
                        }
                        // The bundle stores the list as Serializable, so the cast requires getList
                        // to return an ArrayList.
                        ArrayList<IMServerCardModel> list = (ArrayList<IMServerCardModel>) listModel.getList();
                        // 没有可用项
                        if (StringUtils.isEmpty(list)) {
                            ToastUtil.show(getActivity(), R.string.answer_ask_coupon_no_advance);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("ext_data", teacherId);
                        bundle.putSerializable("ext_data_1", list);
                        CouponServiceFragment couponServiceFragment = CouponServiceFragment.newInstance(bundle);
                        couponServiceFragment.setCallback(getActivity(), new ChatPageInputHelper.OnUseListener() {
                            @Override
                            public void onUse() {
                                // The coupon message object is marked used in place and the whole
                                // adapter is redrawn, so the row holding it shows the new state.
                                msg.setStatus(CouponState.STATUS_USED.getCode());
                                adapter.notifyDataSetChanged();
                            }
                        }, getSocketHandler());
                        couponServiceFragment.show(getActivity().getSupportFragmentManager(), CouponServiceFragment.class.getName());
                    }
                });

    }

    @Override
    public void onPhraseList(WssResponseModel<PhraseListModel> model) {
    }

    public void onFreeCallTip() {
    }

    @Override
    public void onDelayTime(WssResponseModel<DelayTimeMsgModel> model) {

    }

    @Override
    public void onPayServerOrder(final WssResponseModel<PayServerOrderMsgModel> model) {
        // The timestamp goes in first, then the success tip, then the order row, leaving the order
        // at index 0, the tip at 1 and the timestamp at 2, the same order onMsgList builds for
        // history.
        if (isEmptyResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        addItemToTop(new PayServerSuccessTipModel());
        MsgItem item = buildMsgItem(model);
        item.setOrder(model.getData().getOrder());
        addMsgItemToTop(item);
    }

    @Override
    public void onCoupon(WssResponseModel<CouponMsgModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // Live frame: optional timestamp, then the coupon row at the newest position.
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setCoupon(model.getData().getCoupon());
        addMsgItemToTop(item);
    }

    @Override
    public void onRecommendGoods(WssResponseModel<RecommendGoodsMsgModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // Live frame: optional timestamp, then the goods row at the newest position.
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setGoods(model.getData().getGoods());
        addMsgItemToTop(item);
    }

    @Override
    public void onRecommendServer(WssResponseModel<RecommendServerMsgModel> model) {
        if (isEmptyResponse(model)) {
            return;
        }
        // For a non-teacher sender the fail tip is added before the item, so it ends at index 1,
        // just above the recommendation, with the timestamp above both.
        addTimestampIfNeeded(model);
        MsgItem item = buildMsgItem(model);
        item.setService(model.getData().getService());
        // 添加推荐服务识别提示
        if (item.getFromUser() != null && !item.getFromUser().isTeacher()) {
            addItemToTop(new PayServerFailTipModel());
        }
        addMsgItemToTop(item);
    }

    @Override
    public void onRecommendServerList(WssResponseModel<List<RecommendServerMsg>> model) {
    }

    @Override
    public void onReportCard(WssResponseModel<ReportCardModel> model) {
        // Report-card rows get no timestamp row.
        if (isEmptyResponse(model)) {
            return;
        }
        MsgItem item = buildMsgItem(model);
        item.setReportCard(model.getData().getReportCard());
        addMsgItemToTop(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The input helper exists only after onViewCreated; earlier results are dropped.
        if (inputHelper != null) {
            inputHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSendTextSuccess() {
        // Text, voice and image sends all only set the global ConsultRefreshFlag.
        ConsultRefreshFlag.setNeedRefresh(true);
    }

    @Override
    public void onSendVoiceSuccess() {
        ConsultRefreshFlag.setNeedRefresh(true);
    }

    @Override
    public void onSendImageSuccess() {
        ConsultRefreshFlag.setNeedRefresh(true);
    }

    @Override
    public void onCreate(FragmentActivity activity, String roomId, String teacherId) {
        // Ids are stored before getSubscribeKey is called below, so a subclass's room key can use
        // them. The router may return null services, which the click handlers check before use.
        this.activity = activity;
        this.roomId = roomId;
        this.teacherId = teacherId;
        this.picker = ImagePicker.getInstance();
        this.uploadClient = new UploadClient(getActivity());
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
        liveService = (LiveService) RouterUtils.navigate("/lives/main");
        answerService = (AnswerService) RouterUtils.navigate("/answers/main");
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
        loginService = (LoginService) RouterUtils.navigate("/logins/main");
        socketHandler = new ConsultingRoomSocketHandler(activity, getSubscribeKey(), activity);
    }

    @Override
    public void onViewCreated(View rootView) {
        initViews(rootView);
    }

    @Override
    public void startConnect() {
        // Listeners are registered before subscribeAll() so that events from the first connection are
        // not missed.
        socketHandler.setCallback(this);
        socketHandler.addListener(this);
        socketHandler.subscribeAll();
    }

}
