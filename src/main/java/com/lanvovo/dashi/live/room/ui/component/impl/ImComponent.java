/*
 * Drives the chat feed of a live room: it joins the IM group, loads recent history, routes each
 * incoming message either to a room controller or into the RecyclerView list, and builds and sends
 * outgoing messages. Incoming messages pass through dispatchMessage, which sets sender, self and
 * host flags, filters with isMessageForCurrentUser, then branches on the model type to
 * imMessageHandler or to a controller from getRoomHost(); displayable types end in addMessage.
 * Outgoing messages go through sendMessage, whose ImChat callback feeds the echoed messages back
 * into dispatchMessage with hasAdded true. onLifecycleCreate creates ImChat, initView finds the
 * views, initData builds the adapter, and a successful login attaches the IM listeners.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.ImMessageHandler;
import com.lanvovo.dashi.live.room.ui.component.contract.MicController;
import com.lanvovo.dashi.live.room.ui.component.contract.ServerCardController;
import com.lanvovo.dashi.live.room.ui.component.contract.ViewController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHost;
import com.lanvovo.dashi.live.room.ui.component.contract.LiveRoomImCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.MessageSender;
import com.lanvovo.dashi.live.room.ui.component.contract.QuestionController;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import androidx.annotation.NonNull;
import com.lanvovo.dashi.livestream.im.chat.MessageCallback;
import com.lanvovo.dashi.live.room.ui.component.impl.im.OnShareClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.google.gson.Gson;
import com.lanvovo.dashi.live.LiveGoodsApi;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.LiveSeatHelper;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.enums.TeacherConnTypeEnum;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.recommend.RoomDefaultServerDialogFragment;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ActivityViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.AnnualFeastBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.BaseViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.BaziCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.CollectCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.EnterQuestionViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.EnterTipViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.EnterWarningViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.FollowCardBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.FollowUserViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.IMFreeConnectTipBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.IMClassViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.IMGoodsViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ImageViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ReservedViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.RewardCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.RewardCoinViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.RewardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ServerCardViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ShareCardPickSuccessViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ShareViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.SystemBroadcastViewBinder;
import com.lanvovo.dashi.live.room.ui.component.impl.im.TextViewBinder;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuItem;
import com.lanvovo.dashi.live.room.widget.danmu.enter.EnterDanMuModel;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuModel;
import com.lanvovo.dashi.live.util.EnterTextUtils;
import com.lanvovo.dashi.livestream.business.LiveStreamStatus;
import com.lanvovo.dashi.livestream.im.ImClient;
import com.lanvovo.dashi.livestream.im.chat.ImChat;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgEnum;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMAnnualFeastModel;
import com.lanvovo.dashi.livestream.model.IMAnnualFestivalModel;
import com.lanvovo.dashi.livestream.model.IMAnnualModel;
import com.lanvovo.dashi.livestream.model.IMBaziAnimationModel;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel;
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMClassModel;
import com.lanvovo.dashi.livestream.model.IMControlCameraModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMEnterQuestionModel;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectTipModel;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.livestream.model.IMGroupJoinSuccessModel;
import com.lanvovo.dashi.livestream.model.IMHostUnreadMsgModel;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMLivePKRankModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnRespondModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnToSwitchSoundModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMMoneyNotEnoughModel;
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMPauseLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbFrameUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMQuitTipModel;
import com.lanvovo.dashi.livestream.model.IMRestoreLiveModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel;
import com.lanvovo.dashi.livestream.model.IMShareModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMSystemBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMToastMsgModel;
import com.lanvovo.dashi.livestream.model.IMUserBuyServerModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserPbModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.lanvovo.dashi.livestream.model.IMUserUnreadMsgModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.dialog.GuideStreamWelfareDialog;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.talvavan.lingjidashi.base.lib.ImageSelector;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.GuideSettings;
import com.talvavan.lingjidashi.base.lib.core.LiveConfig;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ThreadUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kotlin.Unit;

import me.drakeet.multitype.Items;

import oms.mmc.util.LogUtils;

/**
 * 房间IM组件
 */
public class ImComponent extends BaseRoomComponent implements LiveRoomImCallback, MessageSender {
    /**
     * Created in onLifecycleCreate and read by sendFollowCard and sendRewardCard, which each draw
     * one index from 0 to 4 and use it for both a title array and a text array, so the two strings
     * come from the same position.
     */
    private Random random;
    /**
     * Created in onLifecycleCreate and released in onLifecycleDestroy. Every outgoing message goes
     * through it in sendMessage, and its group id is set by initImListeners and by
     * joinConversation before messages for a room are sent or received.
     */
    private ImChat imChat;
    /**
     * Set back to false by resetImState each time a new conversation is joined.
     */
    private boolean joinInProgress;

    /**
     * 已经展示过进房警告
     */
    private boolean hasShownEnterWarning;
    /**
     * Found in initView; initData, bindTouchListeners and scrollToBottom all dereference it, so
     * initView must run first. Its layout manager is the LinearLayoutManager set in initData,
     * which scrollToBottom casts back.
     */
    private RecyclerView imList;
    /**
     * Maps each message model class to its view binder; the registrations are made in initData and
     * the rows come from imItems.
     */
    private RAdapter imAdapter;
    /**
     * The adapter's backing list, created in initData and handed to imAdapter by setItems, so
     * appending here and calling notifyDataSetChanged is how a message appears on screen.
     * resetImState clears it when a new room is joined.
     */
    private Items imItems;
    /**
     * Passed together with imList to ViewController.bindList in initData.
     */
    private ViewGroup inputContainer;
    /**
     * Queue of image file paths still to be sent. pickAndSendImages replaces the whole list with
     * the picker's result, and sendPendingImages sends the head, removes it and then moves on to
     * the next one.
     */
    private List<String> pendingImagePaths = new ArrayList<>();

    /**
     * Optional view; bindTouchListeners attaches the shared touch listener to it only when the
     * layout has it.
     */
    private View slideContent;
    /**
     * The paint, gradient and layer id belong to the fade decoration from initFadeDecoration.
     * fadeLayerId carries the id returned by saveLayer in onDraw over to restoreToCount in
     * onDrawOver, so the two calls must run in that order within one frame.
     */
    private Paint fadePaint;
    private LinearGradient fadeGradient;
    private int fadeLayerId;
    /**
     * One-shot flag so the fade decoration scrolls the list to position 0 on its first onDrawOver
     * only.
     */
    private boolean initialScrollDone;
    /**
     * Looked up by route path in onLifecycleCreate; the item-click callback checks it for null
     * before opening the avatar editor.
     */
    private LoginService loginService;

    /**
     * Shared by slideContent and imList. It delegates to onRootTouch, which returns false in every
     * case, so the event is not consumed and the list can still scroll and its rows can still
     * receive taps.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = (v, event) -> ImComponent.this.onRootTouch(v, event);

    /**
     * 监听IM消息
     */
    private ImMessageHandler imMessageHandler = new ImMessageHandler() {
        // dispatchMessage calls these callbacks after it has set the sender, self and host flags
        // on the model; click handlers in this class also call some of them directly. This one and
        // the next two only republish the received value to the live data store so observers
        // elsewhere in the room can react.
        @Override
        public void onPbTimeUpdated(IMPbTimeUpdateModel timeUpdateModel) {
            getRoomDataStore().getLiveDataStore().sharePbTimeLiveData(timeUpdateModel);
        }

        @Override
        public void onPbStateUpdated(IMPbStateUpdateModel stateUpdateModel) {
            getRoomDataStore().getLiveDataStore().sharePbStateLiveData(stateUpdateModel);
        }

        @Override
        public void onUserPbUpdated(IMUserPbModel userPbModel) {
            int pbNumber = userPbModel.getPbNumber();
            getRoomDataStore().getLiveDataStore().shareUserPbNumModelLiveData(pbNumber);
        }

        // Fed by both host and user unread-count messages from dispatchMessage; when the room host
        // or its view controller is not available the count is dropped.
        @Override
        public void onUnreadCountChanged(int num) {
            // 设置未回复消息数量
            RoomHost host = getRoomHost();
            if (host == null) {
                return;
            }
            ViewController viewController = host.getViewController();
            if (viewController == null) {
                return;
            }
            viewController.setUnreadCount(num);
        }

        // dispatchMessage calls this only when the logged-in uid is in the message's target list.
        // The host's nickname is tracked before the room controller shows the message content.
        @Override
        public void onMoneyNotEnough(IMMoneyNotEnoughModel msgInfo) {
            LiveRoomApi.trackNotEnough(getImRoomInfo().getHostInfo().getNickname());
            getRoomHost().getRoomController().showNotEnough(msgInfo.getContent());
        }

        // Acts only when a user is signed in, a mic controller exists and the message's uid equals
        // the current user's uid; controlCamera sends to the whole group, so this uid check is
        // what picks out the addressed user. The event value is not read here; refreshCamera is
        // called either way.
        @Override
        public void onControlCamera(IMControlCameraModel model) {
            if (getCurrentUser() == null || TextUtils.isEmpty(getCurrentUser().getUid())) {
                return;
            }

            MicController micCtrl = getRoomHost().getMicController();
            if (micCtrl == null) {
                return;
            }

            String uid = model.getUid();
            if (!getCurrentUser().getUid().equals(uid)) {
                return;
            }

            micCtrl.refreshCamera();
        }

        @Override
        public void onToastMsg(IMToastMsgModel msgInfo) {
            ToastUtil.showMessage(getContext(), msgInfo.getMsg());
        }

        // Same three guards as onControlCamera: a signed-in user, a mic controller, and a uid that
        // matches the current user.
        @Override
        public void onControlMic(IMControlmicModel model) {
            if (getCurrentUser() == null || TextUtils.isEmpty(getCurrentUser().getUid())) {
                return;
            }

            MicController micCtrl = getRoomHost().getMicController();
            if (micCtrl == null) {
                return;
            }

            String uid = model.getUid();
            if (!getCurrentUser().getUid().equals(uid)) {
                return;
            }

            boolean currentMicOn = micCtrl.isMicOn();
            String state = "被主播操作-开关麦，当前麦克风状态：" + (currentMicOn ? "开" : "关");
            // The mic is toggled only when newMicOn ends up true. Mic on with closeMic() true
            // gives true, so the toggle turns it off; mic off with closeMic() false gives true, so
            // the toggle turns it on; the other two cases give false and leave the mic alone.
            boolean newMicOn;
            if (model.closeMic()) {
                newMicOn = currentMicOn;
            } else {
                newMicOn = !currentMicOn;
            }

            if (newMicOn) {
                micCtrl.toggleMic()
                        .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                boolean micOn = micCtrl.isMicOn();
                                if (aBoolean) {
                                    String message = "切换麦克风：成功";
                                } else {
                                    String message = "切换麦克风：失败，当前为" + (micOn ? "开" : "关");
                                }
                            }
                        });
            }
        }

        // Broadcasts are dropped when the room has no event controller.
        @Override
        public void onChannelBroadcast(IMChannalBroadcastModel msgInfo) {
            if (getRoomHost().getEventController() == null) {
                return;
            }
            getRoomHost().getEventController().showBroadcast(msgInfo);
        }

        // The invitation is tracked before the readiness check, so it is recorded even when no
        // room controller exists to show it. The invite user id was filled in by dispatchMessage
        // from the first uid in the target list.
        @Override
        public void onInviteSit(IMInviteSitModel msgInfo) {
            LiveRoomApi.trackInviteSit(getContext(),
                    msgInfo.getInviteUserId(),
                    getImRoomInfo().getId());

            RoomController roomCtrl = getRoomHost().getRoomController();
            if (!ImComponent.isReady(roomCtrl)) {
                return;
            }
            roomCtrl.showInviteSit(msgInfo, null);
        }

        // Marks the view as out of seat and stores the model on the room info before notifying the
        // room controller, so code that reads the room info afterwards sees the out-of-seat state.
        @Override
        public void onOutSit(IMOutSitModel msgInfo) {
            getRoomHost().getViewController().setOutSit(true);
            LiveRoomApi.trackOutSit(getContext(),
                    msgInfo.getUid(),
                    getImRoomInfo().getId());

            RoomController roomCtrl = getRoomHost().getRoomController();
            getImRoomInfo().setOutSitModel(msgInfo);

            if (ImComponent.isReady(roomCtrl)) {
                roomCtrl.onOutSit(msgInfo);
            }
            // If the guide is on screen, its flag is cleared before the welfare dialog opens, so
            // the dialog follows a showing guide at most once.
            if (GuideSettings.isGuideShowing()) {
                GuideSettings.setGuideShowing(false);
                GuideStreamWelfareDialog.show(getActivity());
            }
        }

        // setSeatList returns the RoomInformationModel itself, which is then republished whole
        // through the view model.
        @Override
        public void onSeatList(IMSeatListModel msgInfo) {
            final RoomInformationModel dto = getRoomInformation()
                    .setSeatList(msgInfo);
            getRoomViewModel().shareRoomInformation(dto);
        }

        @Override
        public void onBaziAnimation(IMBaziAnimationModel msgInfo) {
            UserRoleEnum role = UserRoleEnum.TEACHER;
            getUserRole();
        }

        // The nickname and first-consume flag used here were copied from the message's user info
        // by dispatchMessage. The sender's level, avatar, secret, entry animation and VIP fields
        // are packed into an enter danmu and queued on the animation component; without that
        // component the entry is dropped.
        @Override
        public void onEnterTip(IMEnterTipModel msgInfo) {
            String enterText = EnterTextUtils.buildEnterText(getContext(), msgInfo.getNickname());

            IMSendUserModel sendUser = msgInfo.getSendUser();
            int level = sendUser.getLevel();
            String levelImage = sendUser.getLevelImage();

            EnterDanMuModel model = new EnterDanMuModel(enterText, msgInfo.isUserIsFirstConsume(), sendUser.getAvatar(), level, levelImage, sendUser.isSecret());
            model.setSvgaUrl(sendUser.getEnterSvgaUrl());
            model.setVip(sendUser.isSVip());
            DanMuItem<EnterDanMuModel> wrapper = new DanMuItem<>(model);
            AnimComponent component = getRoomHost().getAnimComponent();
            if (!ImComponent.isReady(component)) {
                return;
            }
            component.enqueueUserEnter(wrapper);
        }

        // Kick-out is handed to the room controller; nothing happens here when no controller
        // exists.
        @Override
        public void onKickOut(IMKickOutModel msgInfo) {
            RoomController roomCtrl = getRoomHost().getRoomController();
            if (!ImComponent.isReady(roomCtrl)) {
                return;
            }
            roomCtrl.kickOut();
        }

        // Pause and restore only show a toast in this class.
        @Override
        public void onPauseLive(IMPauseLiveModel msgInfo) {
            ToastUtil.showToast(getActivity(), "暂停直播");
        }

        // Statistics go through reportStatistics, which forwards them to the room controller when
        // one exists.
        @Override
        public void onStatistics(StatisticsourceModel model) {
            ImComponent.this.reportStatistics(model);
        }

        @Override
        public void onCallTipsPop(IMCallTipsPopModel model) {
            getRoomHost().getRoomController().showCallTipsPop(model);
        }

        // The alert text is shown first; the source is then compared with two known sources to
        // track a matching event, and any other source gets the alert only.
        @Override
        public void onAlertMsg(IMAlertMsgModel model) {
            ThreadUtils.sleep(20L);
            RoomController roomCtrl = getRoomHost().getRoomController();
            if (ImComponent.isReady(roomCtrl)) {
                roomCtrl.showAlert(model.getMsg());
            }

            String source = model.getSource();

            if (IMAlertMsgEnum.APPLY_CALL_BUSY.getSource().equals(source)) {
                LiveRoomApi.trackApplyCallBusy();
                return;
            }

            if (IMAlertMsgEnum.GUIDE_REWARD.getSource().equals(source)) {
                LiveRoomApi.trackGuideReward();
                return;
            }
        }

        // The coin balance is stored globally in UserCenter as well as in the live data store. For
        // paid-call rooms an app broadcast with action "action_update_ingot" is also sent so
        // listeners for it can refresh.
        @Override
        public void onUserCoin(IMUserCoinModel model) {
            String coinNum = model.getCoinNum();
            UserCenter.setCoin(coinNum);
            getRoomDataStore().getLiveDataStore().shareUserCoinModelLiveData(coinNum);
            if (getImRoomInfo().isPaidCall()) {
                AppBroadcastManager.send("action_update_ingot");
            }
        }

        // Nothing happens without room information. The room status is set to CLOSED, and the
        // follow flag passed to the live-over page comes from the view model when it has one, else
        // from the host info; for example a null view-model state with host isFollow true passes
        // true.
        @Override
        public void onOverLive(IMOverLiveModel model) {
            RoomInformationModel liveInfo = getRoomInformation();

            if (liveInfo != null) {
                IMRoomInfoModel roomInfoModel = liveInfo.getRoomInfo();
                roomInfoModel.setStatus(LiveStatusEnum.CLOSED.getCode());
                Boolean isFollowed = getRoomViewModel().getFollowHostState();
                if (isFollowed == null) {
                    isFollowed = liveInfo.getRoomInfo().getHostInfo().isFollow();
                }

                RoomController roomCtrl = getRoomHost().getRoomController();
                if (ImComponent.isReady(roomCtrl)) {
                    roomCtrl.onLiveOver();
                }
                // The live-over page is opened after the controller is told, and the global stream
                // status is updated only once navigation has arrived.
                LiveRouter.openLiveOver(roomInfoModel, model, isFollowed, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        LiveStreamStatus.getInstance().setStatus(1001);
                    }
                });
            }
        }

        @Override
        public void onRestoreLive(IMRestoreLiveModel msgInfo) {
            ToastUtil.showToast(getActivity(), "恢复直播");
        }

        @Override
        public void onRewardList(IMRewardListModel msgInfo) {
            getRoomViewModel().shareContributeList(msgInfo);
        }

        // Shows the card with a fixed order source; onServerCardClick also calls this when a card
        // in the list is tapped.
        @Override
        public void onServerCard(IMServerCardModel msgInfo) {
            ServerCardController ctrl = getRoomHost().getServerCardController();
            if (!ImComponent.isReady(ctrl)) {
                return;
            }
            ctrl.showServerCard(msgInfo, OrderSourceEnum.LJDS_ZBFWKPXD);
        }

        // Called from the follow-card click path. The follow request runs on the io scheduler and
        // the success toast appears only when the result is true.
        @Override
        public void onFollowCardClick() {
            RoomController roomCtrl = getRoomHost().getRoomController();
            if (!ImComponent.isReady(roomCtrl)) {
                return;
            }
            roomCtrl.followHost()
                    .compose(RxSchedulerUtil.io())
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean b) throws Exception {
                            if (b) {
                                ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.live.R.string.live_room_follow_success);
                            }
                        }
                    });
        }

        // Reservations need the animation component and the online switch "enable_live_service",
        // which defaults to true when the config has no value.
        @Override
        public void onServiceReservation(IMServiceReservationModel msgInfo) {
            AnimComponent component = getRoomHost().getAnimComponent();
            if (!ImComponent.isReady(component)) {
                return;
            }
            boolean serviceReservationEnable = OnlineConfig.getInstance().getBooleanParam("enable_live_service", true);
            if (serviceReservationEnable) {
                showServiceReservation(msgInfo);
            }
        }

        // Reward danmu needs the animation component; showRewardDanMu does the conversion.
        @Override
        public void onUserRewardCoin(IMUserRewardCoinModel msgInfo) {
            AnimComponent component = getRoomHost().getAnimComponent();
            if (!ImComponent.isReady(component)) {
                return;
            }
            showRewardDanMu(msgInfo);
        }

        @Override
        public void onUserBuyServer(IMUserBuyServerModel msgInfo) {

        }

        @Override
        public void onUserReward(IMUserRewardModel msgInfo) {

        }

        // Replaces the room info inside the shared RoomInformationModel and republishes the whole
        // model.
        @Override
        public void onRoomInfo(IMRoomInfoModel msgInfo) {
            String vocJson = "" + GsonUtil.toJson(msgInfo.getVoc());
            final RoomInformationModel dto = getRoomInformation()
                    .setRoomInfo(msgInfo);
            getRoomViewModel().shareRoomInformation(dto);
        }

        // Matches the message's group id against GroupInfo.getId(), whereas onQuitTip matches the
        // IM group id, so the two callbacks compare different fields. On a match the group is
        // marked joined, observers are told and the host panel is notified.
        @Override
        public void onGroupJoinSuccess(IMGroupJoinSuccessModel msgInfo) {
            GroupInfo groupInfo = getImRoomInfo().getGroupInfo();
            if (groupInfo != null && msgInfo.getGroupId().equals(groupInfo.getId())) {
                groupInfo.setIsJoin(1);
                getRoomDataStore().getLiveDataStore().shareGroupLiveData();
                getRoomHost().getHostPanelController().onJoinSuccess();
            }
        }

        // Only the logged-in user's own quit counts. groupId is the session peer passed by
        // dispatchMessage; when it equals the group's IM id the group is marked not joined and
        // republished.
        @Override
        public void onQuitTip(IMSendUserModel sendUser, String groupId) {
            if (sendUser.getUid().equals(UserCenter.getUid())) {
                GroupInfo groupInfo = getImRoomInfo().getGroupInfo();
                if (groupInfo != null && groupId.equals(groupInfo.getImGroupId())) {
                    groupInfo.setIsJoin(0);
                    getRoomDataStore().getLiveDataStore().shareGroupLiveData();
                }
            }
        }

        // The new bubble and frame images are written onto the current user model in place, so
        // later messages sent with that user carry them, and the user is then republished.
        @Override
        public void onPbFrameUpdate(IMPbFrameUpdateModel msgInfo) {
            IMSendUserModel user = getCurrentUser();
            user.setBubblesImageiOS(msgInfo.getBubblesImageiOS());
            user.setBubblesImageAndroid(msgInfo.getBubblesImageAndroid());
            user.setFrameImage(msgInfo.getFrameImage());
            user.setBubblesDecoratived(msgInfo.getBubblesDecoratived());

            getRoomViewModel().shareCurrentUser(user);
        }

        // Shop-cart messages go to the animation component and are dropped without it.
        @Override
        public void onShopCart(IMShopCartModel msgInfo) {
            AnimComponent component = getRoomHost().getAnimComponent();
            if (!ImComponent.isReady(component)) {
                return;
            }
            component.onShopCartReceived(msgInfo);
        }

        // Besides publishing the counts, popularity and online number are copied onto the room
        // info so later readers of getImRoomInfo see the current values.
        @Override
        public void onPopularity(IMRoomPopularityModel msgInfo) {
            getRoomViewModel().sharePopularityCount(msgInfo);
            getImRoomInfo().setPopularity(msgInfo.getPopularity());
            getImRoomInfo().setOnlineNum(msgInfo.getOnlineNum());
        }

        // Reached only when the logged-in uid is in the target list. For a user who is not on a
        // seat the nickname is cleared before the room controller sees it, then the paid state is
        // refreshed.
        @Override
        public void onPaidConnect(IMPaidConnectModel msgInfo) {
            //非上麦用户抹去nickname
            if (!getRoomHost().getSeatDataController().isUserOnSeat(getCurrentUser().getUid())) {
                msgInfo.setNickname("");
            }

            getRoomHost().getRoomController().onPaidConnect(msgInfo);
            getRoomHost().getRoomController().refreshPaidState();
        }

        // Free-connect messages go to the room controller when one exists.
        @Override
        public void onFreeConnect(IMFreeConnectModel msgInfo) {
            RoomController roomCtrl = getRoomHost().getRoomController();
            if (ImComponent.isReady(roomCtrl)) {
                roomCtrl.onFreeConnect(msgInfo);
            }
        }
    };


    /**
     * Called after a successful login. It needs room information and a current user, then points
     * ImChat at the room's IM group, installs the live listener and loads history.
     */
    private void initImListeners() {
        RoomInformationModel liveInfo = getRoomInformation();

        if (liveInfo == null) {
            return;
        }

        IMSendUserModel user = getCurrentUser();
        if (user == null) {
            return;
        }

        IMRoomInfoModel roomInfoModel = liveInfo.getRoomInfo();

        // 初始化IM通道
        imChat.setGroupId(roomInfoModel.getImGroupId());
        // Live messages are dispatched with hasAdded false, so they pass through the per-user
        // filter in dispatchMessage.
        imChat.setMessageListener(new MessageCallback() {
            @Override
            public void onLoadStart() {
                RoomController roomCtrl = getRoomHost().getRoomController();
                if (ImComponent.isReady(roomCtrl)) {
                    roomCtrl.onLoadStart();
                }
            }

            @Override
            public void onMessages(List<IMMessageInfoModel> messages) {
                for (IMMessageInfoModel m : messages) {
                    dispatchMessage(m, false);
                }
            }
        });

        // 获取历史消息
        imChat.loadHistory(10, new MessageCallback() {
            // History callback for the last 10 messages. It sets the same sender, self and host
            // flags as dispatchMessage but calls addMessage directly, so no handler side effects
            // such as coin updates or seat changes are replayed from history.
            @Override
            public void onMessages(List<IMMessageInfoModel> messages) {
                for (IMMessageInfoModel infoModel : messages) {
                    IIMBaseModel baseModel = infoModel.getMsgInfo();
                    if (baseModel == null) {
                        continue;
                    }
                    IMSendUserModel sendUserModel = infoModel.getUserInfo();
                    if (sendUserModel == null) {
                        continue;
                    }
                    // 设置用户信息
                    baseModel.setSendUser(sendUserModel);
                    // 设置是不是自己
                    baseModel.setSelf(user.getUid().equals(baseModel.getSendUser().getUid()));
                    // 设置是不是主播
                    baseModel.setHost(roomInfoModel.getHostInfo().getUid().equals(user.getUid()));

                    // 历史消息只加载文字消息
                    boolean isTextMsg = baseModel instanceof IMTextModel
                            || baseModel instanceof IMImageModel
                            || baseModel instanceof IMRewardCardModel
                            || baseModel instanceof IMServerCardModel
                            || baseModel instanceof IMFollowCardModel
                            || baseModel instanceof IMUserRewardCoinModel
                            || baseModel instanceof IMShareModel;

                    // Only the seven listed types are kept, and only when the message belongs to
                    // this group and addresses this user. The host flag set above reflects whether
                    // the current user is the room host, not who sent the message.
                    if (!isTextMsg || !isMessageForCurrentUser(infoModel)) {
                        continue;
                    }
                    // Passing false lets addMessage sync the follow state before display.
                    addMessage(baseModel, false);
                }
            }
        });

        // 注册事件
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    /**
     * 绑定触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        // slideContent is optional; imList must already exist, which initView provides.
        if (slideContent != null) {
            slideContent.setOnTouchListener(touchListener);
        }
        imList.setOnTouchListener(touchListener);
    }

    @Override
    public void showUserReward(IMUserRewardModel model) {

    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type CollectCardViewBinder
     * expects; the value returned is null.
     */
    private Unit sendCollectCardAction(String link, String cardName) {
        getRoomHost().getEventController().sendCollectCard(link, cardName);
        return null;
    }

    /**
     * Runs 3 seconds after initView when free consult is enabled. Only the first
     * IMEnterQuestionModel found is updated and the loop stops after it; the whole adapter is
     * refreshed even if the host or view controller was missing.
     */
    private void refreshFreeConsultCard() {
        for (Object item : imItems) {
            if (!(item instanceof IMEnterQuestionModel)) {
                continue;
            }
            IMEnterQuestionModel card = (IMEnterQuestionModel) item;
            if (getRoomHost() != null && getRoomHost().getViewController() != null) {
                card.setHasFreeConsultCard(getRoomHost().getViewController().canUseFreeConsult());
            }
            imAdapter.notifyDataSetChanged();
            break;
        }
    }

    /**
     * 触摸事件
     */
    private boolean onRootTouch(View view, MotionEvent event) {
        // Only ACTION_UP is handled. The tap is tracked when room and host info exist, a praise
        // animation is added at the touch point, and the room controller is told.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // 上报点击
            RoomInformationModel liveInfo = getRoomInformation();
            if (liveInfo != null) {
                IMRoomInfoModel roomInfoModel = liveInfo.getRoomInfo();

                IMSendUserModel hostUser = roomInfoModel.getHostInfo();
                if (hostUser != null) {
                    LiveRoomApi.trackRootTouch(getContext(),
                            roomInfoModel.getLiveId(),
                            hostUser.getUid(),
                            roomInfoModel.getId());
                }
            }

            // Raw coordinates are relative to the screen, not to the touched view, so the
            // animation component receives screen positions.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            // The tap is tracked before this check, so tracking still happens when no room host
            // exists.
            RoomHost host = getRoomHost();
            if (host == null) {
                return false;
            }

            // 动画组件
            AnimComponent animComponent = host.getAnimComponent();
            if (animComponent != null) {
                animComponent.addPraiseAt(x, y);
            }

            RoomController roomCtrl = host.getRoomController();
            if (roomCtrl != null) {
                roomCtrl.onRootTouch(MotionEvent.ACTION_UP);
            }
        }
        return false;
    }

    /**
     * 发送图片
     */
    private void sendPendingImages() {
        // Sends the queue one image at a time. sendMessage returns its Observable right after
        // handing the message to ImChat, so the consumer runs at once and the recursion depth
        // equals the number of images; with paths a, b, c: send a, remove a, send b, remove b,
        // send c, remove c, stop.
        RoomInformationModel liveInfo = getRoomInformation();
        if (liveInfo == null) {
            return;
        }

        // 发送图片消息
        if (pendingImagePaths.size() == 0) {
            return;
        }

        try {
            IMImageModel imageModel = new IMImageModel(pendingImagePaths.get(0));
            IMRoomInfoModel roomInfoModel = getImRoomInfo();
            IMSendUserModel userInfo = getCurrentUser();

            sendGroupMessage(roomInfoModel.getImGroupId(), userInfo, imageModel)
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(new Consumer<Boolean>() {
                        // The head is removed whatever the Boolean says, so a failed image is not
                        // retried and the rest still go out.
                        @Override
                        public void accept(Boolean isSuccess) throws Exception {
                            // 删除已经发送的消息
                            pendingImagePaths.remove(0);
                            // 继续发送
                            if (pendingImagePaths.size() > 0) {
                                sendPendingImages();
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("IMImageModel", e.getMessage());
        }
    }

    /**
     * 处理IM新消息
     */
    private void dispatchMessage(IMMessageInfoModel messageInfo, boolean hasAdded) {
        // hasAdded is true for echoes of this client's own sends coming back through sendMessage
        // and false for live pushes. Messages of type "up_voc_instruct" are handled by type alone
        // before the payload is read.
        final String msgType = messageInfo.getMsgType();
        if ("up_voc_instruct".equals(msgType)) {
            if (getRoomHost().getRoomController() != null) {
                getRoomHost().getRoomController().onVocInstruct();
            }
            return;
        }

        // Payload, sender, room information, current user and room host are all required; a
        // missing one drops the message.
        IIMBaseModel baseModel = messageInfo.getMsgInfo();
        if (baseModel == null) {
            return;
        }
        IMSendUserModel sendUserModel = messageInfo.getUserInfo();
        if (sendUserModel == null) {
            return;
        }

        RoomInformationModel liveInfo = getRoomInformation();
        if (liveInfo == null) {
            return;
        }

        IMSendUserModel roomHostUser = getImRoomInfo().getHostInfo();

        IMSendUserModel user = getCurrentUser();
        if (user == null || roomHostUser == null) {
            return;
        }
        // 设置用户信息
        baseModel.setSendUser(sendUserModel);
        // 设置是不是自己
        baseModel.setSelf(user.getUid().equals(baseModel.getSendUser().getUid()));
        // 设置是不是主播
        baseModel.setHost(roomHostUser.getUid().equals(user.getUid()));


        // 非自己发送且不是发给当前用户的消息，只处理部分状态消息
        if (!hasAdded && !isMessageForCurrentUser(messageInfo)) {
            // Pushes from another group or addressed to other users are dropped, except these
            // state updates, which still reach their handlers; own echoes skip this filter. For
            // example a text addressed to ["u2"] arriving at u1 is discarded, while a coin update
            // with the same target still runs onUserCoin.
            if (baseModel instanceof IMUserCoinModel) {
                final IMUserCoinModel msg = (IMUserCoinModel) baseModel;
                imMessageHandler.onUserCoin(msg);
            } else if (baseModel instanceof IMUserPbModel) {
                final IMUserPbModel msgInfo = (IMUserPbModel) baseModel;
                imMessageHandler.onUserPbUpdated(msgInfo);
            } else if (baseModel instanceof IMPbFrameUpdateModel) {
                final IMPbFrameUpdateModel msgInfo = (IMPbFrameUpdateModel) baseModel;
                imMessageHandler.onPbFrameUpdate(msgInfo);
            } else if (baseModel instanceof IMHostUnreadMsgModel) {
                IMHostUnreadMsgModel msgInfo = (IMHostUnreadMsgModel) baseModel;
                imMessageHandler.onUnreadCountChanged(msgInfo.getNum());
            } else if (baseModel instanceof IMUserUnreadMsgModel) {
                IMUserUnreadMsgModel msgInfo = (IMUserUnreadMsgModel) baseModel;
                imMessageHandler.onUnreadCountChanged(msgInfo.getNum());
            } else if (baseModel instanceof IMGroupJoinSuccessModel) {
                IMGroupJoinSuccessModel msgInfo = (IMGroupJoinSuccessModel) baseModel;
                imMessageHandler.onGroupJoinSuccess(msgInfo);
            } else if (baseModel instanceof IMQuitTipModel) {
                IMQuitTipModel msgInfo = (IMQuitTipModel) baseModel;
                // The group id for a quit tip is the session peer, so this branch needs session
                // info.
                imMessageHandler.onQuitTip(msgInfo.getSendUser(), messageInfo.getSessionInfo().getPeer());
            }
            // Any other type on this filtered path is ignored.
            return;
        }

        // Branches that return are fully handled here. Enter tip, user reward, user reward coin,
        // service reservation, annual festival and call-tips messages fall through, as do types
        // with no branch, and reach the goods check and the display list below.
        if (baseModel instanceof IMEnterTipModel) {
            final IMEnterTipModel msgInfo = (IMEnterTipModel) baseModel;
            // onUserRoleReady sends the enter tip with no fields set, so the nickname and
            // first-consume flag are taken from the message's user info.
            msgInfo.setNickname(messageInfo.getUserInfo().getNickname());
            msgInfo.setUserIsFirstConsume(messageInfo.getUserInfo().isUserIsFirstConsume());

            imMessageHandler.onEnterTip(msgInfo);
        } else if (baseModel instanceof IMRoomInfoModel) {
            final IMRoomInfoModel msgInfo = (IMRoomInfoModel) baseModel;
            imMessageHandler.onRoomInfo(msgInfo);
            return;
        } else if (baseModel instanceof IMRoomPopularityModel) {
            final IMRoomPopularityModel msgInfo = (IMRoomPopularityModel) baseModel;
            imMessageHandler.onPopularity(msgInfo);
            return;
        } else if (baseModel instanceof IMUserRewardModel) {
            // 打赏消息不做处理
        } else if (baseModel instanceof IMUserRewardCoinModel) {
            final IMUserRewardCoinModel msgInfo = (IMUserRewardCoinModel) baseModel;
            imMessageHandler.onUserRewardCoin(msgInfo);
        } else if (baseModel instanceof IMUserBuyServerModel) {
            final IMUserBuyServerModel msgInfo = (IMUserBuyServerModel) baseModel;
            imMessageHandler.onUserBuyServer(msgInfo);
            return;
        } else if (baseModel instanceof IMBaziAnimationModel) {
            final IMBaziAnimationModel msgInfo = (IMBaziAnimationModel) baseModel;
            imMessageHandler.onBaziAnimation(msgInfo);
            return;
        } else if (baseModel instanceof IMSeatListModel) {
            final IMSeatListModel msgInfo = (IMSeatListModel) baseModel;
            imMessageHandler.onSeatList(msgInfo);
            return;
        } else if (baseModel instanceof IMInviteSitModel) {// 邀请上麦
            // The first uid in the target list becomes the invite user id; the apply id is tracked
            // before the handler runs.
            IMInviteSitModel msgInfo = (IMInviteSitModel) baseModel;
            IMToUserModel toUserModel = messageInfo.getToUserInfo();
            if (toUserModel != null && toUserModel.getList() != null && !toUserModel.getList().isEmpty()) {
                msgInfo.setInviteUserId(messageInfo.getToUserInfo().getList().get(0));
            }
            LiveSeatHelper.trackInviteApply(msgInfo.getApplyId());

            imMessageHandler.onInviteSit(msgInfo);
            return;
        } else if (baseModel instanceof IMFreeConnectModel) {// 免费连线
            final IMFreeConnectModel msgInfo = (IMFreeConnectModel) baseModel;
            imMessageHandler.onFreeConnect(msgInfo);
            return;
        } else if (baseModel instanceof IMOutSitModel) { // 麦位下麦
            final IMOutSitModel msgInfo = (IMOutSitModel) baseModel;
            imMessageHandler.onOutSit(msgInfo);
            return;
        } else if (baseModel instanceof IMKickOutModel) {// 踢出
            final IMKickOutModel msgInfo = (IMKickOutModel) baseModel;
            imMessageHandler.onKickOut(msgInfo);
            return;
        } else if (baseModel instanceof IMPauseLiveModel) {// 暂停直播
            final IMPauseLiveModel msgInfo = (IMPauseLiveModel) baseModel;
            imMessageHandler.onPauseLive(msgInfo);
            return;
        } else if (baseModel instanceof IMRestoreLiveModel) {// 恢复直播
            final IMRestoreLiveModel msgInfo = (IMRestoreLiveModel) baseModel;
            imMessageHandler.onRestoreLive(msgInfo);
            return;
        } else if (baseModel instanceof IMOverLiveModel) {// 直播结束
            final IMOverLiveModel msgInfo = (IMOverLiveModel) baseModel;
            imMessageHandler.onOverLive(msgInfo);
            return;
        } else if (baseModel instanceof IMControlmicModel) {
            final IMControlmicModel msgInfo = (IMControlmicModel) baseModel;
            imMessageHandler.onControlMic(msgInfo);
            return;
        } else if (baseModel instanceof IMControlCameraModel) {
            final IMControlCameraModel msgInfo = (IMControlCameraModel) baseModel;
            imMessageHandler.onControlCamera(msgInfo);
            return;
        } else if (baseModel instanceof IMAlertMsgModel) {
            final IMAlertMsgModel msgInfo = (IMAlertMsgModel) baseModel;
            imMessageHandler.onAlertMsg(msgInfo);
            return;
        } else if (baseModel instanceof IMToastMsgModel) {
            final IMToastMsgModel msgInfo = (IMToastMsgModel) baseModel;
            imMessageHandler.onToastMsg(msgInfo);
            return;
        } else if (baseModel instanceof IMShopCartModel) {
            final IMShopCartModel msgInfo = (IMShopCartModel) baseModel;
            imMessageHandler.onShopCart(msgInfo);
            return;
        } else if (baseModel instanceof IMRewardListModel) {
            final IMRewardListModel msgInfo = (IMRewardListModel) baseModel;
            imMessageHandler.onRewardList(msgInfo);
            return;
        } else if (baseModel instanceof IMServiceReservationModel) {
            final IMServiceReservationModel msgInfo = (IMServiceReservationModel) baseModel;
            imMessageHandler.onServiceReservation(msgInfo);
        } else if (baseModel instanceof IMPbStateUpdateModel) {
            final IMPbStateUpdateModel msgInfo = (IMPbStateUpdateModel) baseModel;
            imMessageHandler.onPbStateUpdated(msgInfo);
            return;
        } else if (baseModel instanceof IMPbTimeUpdateModel) {
            final IMPbTimeUpdateModel msgInfo = (IMPbTimeUpdateModel) baseModel;
            imMessageHandler.onPbTimeUpdated(msgInfo);
            return;
        } else if (baseModel instanceof IMMoneyNotEnoughModel) {
            // Handled only when the logged-in uid is in a non-empty target list; a missing or
            // empty list means no action.
            IMToUserModel toUserModel = messageInfo.getToUserInfo();
            if (toUserModel != null && toUserModel.getList() != null
                    && !toUserModel.getList().isEmpty()) {
                if (toUserModel.getList().contains(UserCenter.getUid())) {
                    final IMMoneyNotEnoughModel msgInfo = (IMMoneyNotEnoughModel) baseModel;
                    imMessageHandler.onMoneyNotEnough(msgInfo);
                }
            }
            return;
        } else if (baseModel instanceof IMPaidConnectModel) {
            // Same target-list rule as the money branch above.
            IMToUserModel toUserModel = messageInfo.getToUserInfo();
            if (toUserModel != null && toUserModel.getList() != null
                    && !toUserModel.getList().isEmpty()) {
                if (toUserModel.getList().contains(UserCenter.getUid())) {
                    final IMPaidConnectModel msgInfo = (IMPaidConnectModel) baseModel;
                    imMessageHandler.onPaidConnect(msgInfo);
                }
            }
            return;
        } else if (baseModel instanceof IMChannalBroadcastModel) {
            final IMChannalBroadcastModel msgInfo = (IMChannalBroadcastModel) baseModel;
            imMessageHandler.onChannelBroadcast(msgInfo);
            return;
        } else if (baseModel instanceof IMAnnualModel) {
            IMAnnualModel msgInfo = (IMAnnualModel) baseModel;
            // Annual messages go straight to the event controller rather than through
            // imMessageHandler.
            getRoomHost().getEventController().onAnnual(msgInfo);
            return;
        } else if (baseModel instanceof IMAnnualFestivalModel) {
            IMAnnualFestivalModel msgInfo = (IMAnnualFestivalModel) baseModel;
            // Annual festival messages fall through after this, but the type is not in the display
            // list, so nothing is added to the chat.
            getRoomHost().getEventController().onAnnualFestival(msgInfo);

        } else if (baseModel instanceof IMChannalBroadcastModel) {
            final IMChannalBroadcastModel msgInfo = (IMChannalBroadcastModel) baseModel;
            imMessageHandler.onChannelBroadcast(msgInfo);
            return;
        } else if (baseModel instanceof IMLiveTeacherConnInvitationModel) {
            // 老师连线邀请
            IMLiveTeacherConnInvitationModel msgInfo = (IMLiveTeacherConnInvitationModel) baseModel;
            getRoomHost().getTeacherConnController().onInvitation(msgInfo);
            return;
        } else if (baseModel instanceof IMLiveTeacherConnRespondModel) {
            // 老师连线响应
            IMLiveTeacherConnRespondModel msgInfo = (IMLiveTeacherConnRespondModel) baseModel;
            // A refusal goes to the teacher-connection controller; an accepted response is routed
            // by type, DEFAULT to the mic controller and PK to the PK start, and any other type is
            // ignored.
            if (msgInfo.isOk()) {
                String type = msgInfo.getType();
                if (TeacherConnTypeEnum.DEFAULT.getType().equals(type)) {
                    getRoomHost().getMicController().onRespond(msgInfo);
                } else if (TeacherConnTypeEnum.PK.getType().equals(type)) {
                    getRoomHost().getTeacherConnController().onPkStart(msgInfo.getResult(), msgInfo.getType(), msgInfo.getEndTime());
                }
            } else {
                getRoomHost().getTeacherConnController().onRefuse();
            }
            return;
        } else if (baseModel instanceof IMLiveTeacherConnEndModel) {
            // 老师连线结束
            IMLiveTeacherConnEndModel msgInfo = (IMLiveTeacherConnEndModel) baseModel;
            // The end of a teacher connection is handed to the mic controller.
            getRoomHost().getMicController().sometimesNaive(msgInfo);
            return;
        } else if (baseModel instanceof IMLivePKRankModel) {
            // pk 排名
            IMLivePKRankModel msgInfo = (IMLivePKRankModel) baseModel;
            // The PK rank is copied into a fresh PKRankInfoModel carrying only the from and to
            // sides.
            PKRankInfoModel pkRankInfoModel = new PKRankInfoModel();
            pkRankInfoModel.setFromInfo(msgInfo.getFromInfo());
            pkRankInfoModel.setToInfo(msgInfo.getToInfo());
            getRoomHost().getTeacherConnController().onPkRank(pkRankInfoModel);
            return;
        } else if (baseModel instanceof IMLiveTeacherConnToSwitchSoundModel) {
            // 老师连线-切换声音
            IMLiveTeacherConnToSwitchSoundModel msgInfo = (IMLiveTeacherConnToSwitchSoundModel) baseModel;
            String oldRoom = msgInfo.getRoomId();
            int state = msgInfo.getState();
            // State 1 is passed as true and any other value as false, together with the room id
            // from the message.
            getRoomHost().getMicController().switchSound(oldRoom, state == 1);
            return;
        } else if (baseModel instanceof IMCallTipsPopModel) {
            final IMCallTipsPopModel msg = (IMCallTipsPopModel) baseModel;
            imMessageHandler.onCallTipsPop(msg);
        }

        boolean isGoodsMsg = baseModel instanceof IMGoodsModel;
        // Any goods message sets the shared loading flag and refreshes the goods list, then still
        // falls through to be shown in the chat.
        if (isGoodsMsg) {
            LiveRoomManager.getInstance().setLoading(true);
            getRoomHost().getGoodsController().refreshGoods();
        }

        // 添加到消息显示框
        boolean isTextMsg = baseModel instanceof IMTextModel
                || baseModel instanceof IMImageModel
                || baseModel instanceof IMEnterWarningModel
                || baseModel instanceof IMFollowUserModel
                || baseModel instanceof IMRewardCardModel
                || baseModel instanceof IMFollowCardModel
                || baseModel instanceof IMServerCardModel
                || baseModel instanceof IMSystemBroadcastModel
                || baseModel instanceof IMUserRewardCoinModel
                || baseModel instanceof IMShareModel
                || baseModel instanceof IMServiceReservationModel
                || baseModel instanceof IMClassModel
                || isGoodsMsg
                || baseModel instanceof IMEnterTipModel
                || baseModel instanceof IMNewYearCardModel
                || baseModel instanceof IMShareCardPickSuccessCardModel
                || baseModel instanceof IMActivityModel;

        // Types not listed above are not displayed. Follow cards are listed, but addMessage only
        // syncs their follow state and does not append them.
        if (isTextMsg) {
            addMessage(baseModel, false);
        }
    }

    /**
     * Null events and relogins are ignored; a successful login installs the IM listeners and then
     * the touch listeners.
     */
    @Override
    public void onLoginStateChanged(LoginStateModel model) {
        if (model == null) {
            return;
        }

        if (model.isRelogin()) {
            return;
        }

        if (model.isLoginSuccess()) {
            initImListeners();
            bindTouchListeners();
        }
    }


    /**
     * Runs once per joined room: the flag is set first and only resetImState clears it. Needs room
     * information; a user whose role is TEACHER counts as a mic user below.
     */
    @Override
    public void onUserRoleReady(UserRoleState userRoleState) {
        if (hasShownEnterWarning) {
            return;
        }
        hasShownEnterWarning = true;

        IMRoomInfoModel liveInfo = getRoomInformation().getRoomInfo();
        IMSendUserModel user = getCurrentUser();
        boolean isMicUser = userRoleState.getRole() == UserRoleEnum.TEACHER;

        // 设置主播信息
        IMSendUserModel hostInfo = liveInfo.getHostInfo();
        // The host info gets role "host", which the item-click callback uses to open the host card
        // instead of a user card.
        hostInfo.setRole("host");

        // The warning carries the room's system tip and appears as coming from the host with the
        // civilized-pledge section on; it is added locally and not sent to the group.
        IMEnterWarningModel warningMessage = new IMEnterWarningModel(liveInfo.getSystemTip());
        new IMToUserModel().setList(Collections.singletonList(user.getUid()));
        warningMessage.setSendUser(hostInfo);
        warningMessage.setSelf(false);
        warningMessage.setHost(false);
        warningMessage.setShowLiveCivilizedPledge(true);
        addMessage(warningMessage, true);
        onEnterWarningAdded();

        // 初始进入时未关注主播，提醒关注
        if (!liveInfo.getHostInfo().isFollow() && !isMicUser) {
            // A follow card is built only for users who are not teachers and don't follow the
            // host, and only when LiveConfig has not closed follow cards.
            if (!LiveConfig.getInstance().isFollowCardClosed()) {
                IMFollowCardModel followCardModel = new IMFollowCardModel();
                followCardModel.setTitle(getContext().getString(com.lanvovo.dashi.live.R.string.live_room_im_follow_title));
                followCardModel.setMsg(getContext().getString(com.lanvovo.dashi.live.R.string.live_room_im_follow_msg));
                followCardModel.setFollow(false);

                followCardModel.setSendUser(hostInfo);
                followCardModel.setSelf(false);
                followCardModel.setHost(false);

                addMessage(followCardModel, true);
            }
        }

        // Non-teachers announce their entry to the group; the echo returns through sendMessage
        // into dispatchMessage with hasAdded true, which runs onEnterTip and shows the tip.
        if (!isMicUser) {
            // 发送进入房间消息,老师不发送
            IMEnterTipModel enterTipModel = new IMEnterTipModel();
            sendGroupMessage(liveInfo.getImGroupId(), user, enterTipModel)
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(RxUtil.getEmptyConsumer());
        }
    }

    /**
     * resetImState runs when this method is called, not on subscription; the login and join steps
     * only run once the returned Observable is subscribed.
     */
    @Override
    public Observable<IMResultModel> joinConversation(IMSendUserModel user, String groupId) {
        resetImState();

        // Chain: log in with uid and sign; on success point ImChat at the group and join it; on
        // failure the failed result is passed down unchanged. For example a failed login emits
        // that login result and no join is attempted.
        return Observable.just(Boolean.TRUE)
                .flatMap(new Function<Boolean, ObservableSource<IMResultModel>>() {
                    @Override
                    public ObservableSource<IMResultModel> apply(Boolean aBoolean) throws Exception {
                        LogUtils.logInfo("joinConversation", "  " + user.getUid());

                        // 登录IM
                        return ImClient.login(user.getUid(), user.getSign());
                    }
                })
                .flatMap(new Function<IMResultModel, ObservableSource<IMResultModel>>() {
                    @Override
                    public ObservableSource<IMResultModel> apply(IMResultModel resultModel) throws Exception {
                        if (resultModel.isSuccess()) {
                            LogUtils.logInfo("joinConversation", "  " + groupId);
                            imChat.setGroupId(groupId);
                            // 加入群
                            return ImClient.joinGroup(groupId);
                        }
                        LogUtils.logInfo("joinConversation", "  " + resultModel);

                        return Observable.just(resultModel);
                    }
                });
    }

    /**
     * Request code 567 matches the recommend branch of onActivityResult, which sends the chosen
     * card, course, activity or goods recommendation.
     */
    @Override
    public void showRecommendServer() {
        RoomInformationModel liveInfo = getRoomInformation();

        if (liveInfo == null) {
            return;
        }

        IMRoomInfoModel roomInfoModel = getImRoomInfo();

        LiveRouter.openRoomServer(getActivity(),
                roomInfoModel.getId(),
                roomInfoModel.getHostInfo().getUid(),
                roomInfoModel.getRecommendServerId(),
                567);
    }

    /**
     * The IM client reconnects with the new token and ImChat is refreshed if it exists.
     */
    @Override
    public void reconnectIm(String token) {
        ImClient.reconnect(token);
        if (imChat != null) {
            imChat.refresh();
        }
    }

    /**
     * The message is addressed to the given uid only and carries "on" or "off"; without room info
     * the Observable errors with NullPointerException instead of sending.
     */
    @Override
    public ObservableSource<Boolean> controlMic(boolean press, String uid) {
        IMSendUserModel user = getCurrentUser();

        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        if (roomInfoModel == null) {
            return Observable.error(new NullPointerException("liveInfo为null"));
        }

        IMControlmicModel toModel = new IMControlmicModel();
        toModel.setUid(uid);
        toModel.setEvent(press ? "on" : "off");

        IMToUserModel toUserModel = new IMToUserModel();
        toUserModel.setList(Collections.singletonList(uid));

        return sendMessage(roomInfoModel.getImGroupId(), user, toModel, toUserModel);
    }

    /**
     * Unlike controlMic this sends with no target list, so every member receives it and
     * onControlCamera on each client checks the uid.
     */
    @Override
    public ObservableSource<Boolean> controlCamera(boolean open, String uid) {
        IMSendUserModel user = getCurrentUser();

        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        if (roomInfoModel == null) {
            return Observable.error(new NullPointerException("liveInfo为null"));
        }

        IMControlCameraModel toModel = new IMControlCameraModel();
        toModel.setUid(uid);
        toModel.setEvent(open ? "on" : "off");

        new IMToUserModel().setList(Collections.singletonList(uid));

        return sendMessage(roomInfoModel.getImGroupId(), user, toModel, null);
    }


    /**
     * Adds a host-styled text locally without sending it. The host info's role is set to "host" in
     * place so tapping the message opens the host card.
     */
    @Override
    public void addHostTextMessage(String title) {
        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        if (roomInfoModel == null) {
            return;
        }

        IMSendUserModel hostInfo = roomInfoModel.getHostInfo();
        hostInfo.setRole("host");

        IIMBaseModel shareModel = new IMTextModel(title);
        shareModel.setSendUser(hostInfo);
        shareModel.setSelf(false);
        shareModel.setHost(true);

        addMessage(shareModel, true);
    }

    /**
     * Appended directly rather than through addMessage, so no follow-state sync happens.
     */
    @Override
    public void addAnnualFeast() {
        IMAnnualFeastModel model = new IMAnnualFeastModel();
        imItems.add(model);
        imAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Without room information nothing is sent. The quit tip is a group message subscribed on the
     * io scheduler within the activity's scope.
     */
    @Override
    public void sendQuitTip() {
        if (getRoomInformation() == null) {
            return;
        }

        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        IMSendUserModel user = getCurrentUser();
        sendGroupMessage(roomInfoModel.getImGroupId(), user, new IMQuitTipModel())
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                .subscribe(RxUtil.getEmptyConsumer());
    }


    /**
     * Nothing is shown when the reward has no sender. The reward item id is the message id, or the
     * gift id when that is empty; the same wrapper goes to both the danmu and the reward
     * animation.
     */
    private void showRewardDanMu(IMUserRewardCoinModel rewardCoinModel) {
        IMSendUserModel sendUser = rewardCoinModel.getSendUser();
        if (sendUser != null) {
            String uid = sendUser.getUid();
            String avatar = sendUser.getAvatar();
            String nickname = sendUser.getNickname();

            RewardDanMuModel model = new RewardDanMuModel();
            model.setUid(uid);
            model.setAvatarUrl(avatar);
            model.setUserName(nickname);
            String giftId = rewardCoinModel.getId();
            model.setRewardItemId(TextUtils.isEmpty(giftId) ? rewardCoinModel.getGiftId() : giftId);

            // Double.parseDouble throws on a null or non-numeric coin value; "12.5" becomes 12.5.
            model.setCoin(Double.parseDouble(rewardCoinModel.getCoin()));
            model.setIcon(rewardCoinModel.getIcon());
            model.setCount(rewardCoinModel.getCount());
            model.setDuration(rewardCoinModel.getDuration());
            model.setCoinDesc(rewardCoinModel.getCoinDesc());
            model.setDescription(rewardCoinModel.getDescription());
            model.setAnimationType(String.valueOf(rewardCoinModel.getAnimationType()));
            model.setAnimationResourceUrl(rewardCoinModel.getAnimationResourceUrl());
            // The teacher name is the host nickname followed by the base_teacher string.
            model.setTeacherName(getImRoomInfo().getHostInfo().getNickname() + getString2(com.lanvovo.dashi.live.R.string.base_teacher));
            model.setAlertType(String.valueOf(rewardCoinModel.getAlertType()));
            model.setMedia(rewardCoinModel.getMedia());
            DanMuItem<RewardDanMuModel> wrapper = new DanMuItem<>(model);
            getRoomHost().getAnimComponent().dispatchRewardDanMu(wrapper);
            getRoomHost().getAnimComponent().playRewardAnimation(wrapper);
        }
    }

    /**
     * Reservation lists are scheduled only when the message has a sender.
     */
    private void showServiceReservation(IMServiceReservationModel model) {
        IMSendUserModel userModel = model.getSendUser();
        if (userModel != null) {
            List<IMServiceReservationModel.ReservationModel> list = model.getList();
            getRoomHost().getAnimComponent().scheduleReservations(list);
        }
    }


    /**
     * Called at the start of joinConversation so a new room starts with an empty list and the
     * enter warning can be shown again.
     */
    private void resetImState() {
        imItems.clear();
        hasShownEnterWarning = false;
        joinInProgress = false;
    }

    /**
     * checkLoginOrRedirect returning true means the user was sent to log in, so the click stops
     * there. Otherwise the card is shown and the click tracked when room and host info exist.
     */
    private void onServerCardClick(int position, IMServerCardModel item) {
        if (checkLoginOrRedirect()) {
            return;
        }

        imMessageHandler.onServerCard(item);

        RoomInformationModel liveInfo = getRoomInformation();

        if (liveInfo != null) {
            IMRoomInfoModel roomInfoModel = liveInfo.getRoomInfo();

            IMSendUserModel hostInfo = roomInfoModel.getHostInfo();
            if (hostInfo != null) {
                LiveRoomApi.trackServerCardClick(getContext(),
                        roomInfoModel.getLiveId(),
                        hostInfo.getUid(),
                        roomInfoModel.getId(),
                        item.getId());
            }
        }

    }

    /**
     * A host's own card opens the analysis page for a result with request code 891;
     * onActivityResult then sends the returned image path as an image message. Other cards open
     * the plain user analysis.
     */
    private void onBaziCardClick(int position, IMBaziCardModel item) {
        RoomInformationModel liveInfo = getRoomInformation();
        if (liveInfo != null) {
            IMRoomInfoModel roomInfoModel = liveInfo.getRoomInfo();

            IMSendUserModel hostInfo = roomInfoModel.getHostInfo();
            LiveRoomApi.trackBaziCardClick(getContext(),
                    roomInfoModel.getLiveId(),
                    hostInfo.getUid(),
                    roomInfoModel.getId());
        }
        if (item.isHost()) {
            LiveRouter.openLiveBaziForResult(getActivity(), item.getGender(), item.getBirthday(), AnalyzeTypeEnum.BA_ZI, 891);
        } else {
            LiveRouter.openLiveBazi(getActivity(), item.getGender(), item.getBirthday(), AnalyzeTypeEnum.BA_ZI_USER);
        }
    }

    /**
     * Order: login check, already-followed toast, self-follow toast, tracking, then the follow
     * request through imMessageHandler.
     */
    private void onFollowCardClick(int position, IMFollowCardModel item) {
        if (checkLoginOrRedirect()) {
            return;
        }

        String uid = getCurrentUser().getUid();
        IMRoomInfoModel liveInfo = getImRoomInfo();
        IMSendUserModel hostInfo = liveInfo.getHostInfo();
        if (item.isFollow()) {
            ToastUtil.showToastRes(getActivity(), com.lanvovo.dashi.live.R.string.live_room_im_follow_already);
            return;
        }

        if (hostInfo != null) {
            String hostUid = hostInfo.getUid();
            if (uid.equals(hostUid)) {
                ToastUtil.showToastRes(getActivity(), com.lanvovo.dashi.live.R.string.live_room_im_follow_self);
                return;
            }
            LiveRoomApi.trackFollowCardClick(getContext(),
                    liveInfo.getLiveId(),
                    hostUid);
        }
        // 关注主播
        imMessageHandler.onFollowCardClick();
    }

    /**
     * Reward cards from the host get a toast instead. The success statistic is reported when the
     * card is tapped, followed by click tracking when room and host info exist.
     */
    private void onRewardCardClick(int position, IMRewardCardModel item) {
        if (checkLoginOrRedirect()) {
            return;
        }
        if (item.isHost()) {
            ToastUtil.showToastRes(getActivity(),
                    com.lanvovo.dashi.live.R.string.live_room_im_reward_no_need);
            return;
        }

        imMessageHandler.onStatistics(new StatisticsourceModel("V140_live_room_reward_card_reward_succ", "直播间-推荐打赏卡片-打赏成功"));

        RoomInformationModel liveInfo = getRoomInformation();
        if (liveInfo != null) {
            IMRoomInfoModel roomInfoModel = liveInfo.getRoomInfo();

            IMSendUserModel hostInfo = roomInfoModel.getHostInfo();
            if (hostInfo != null) {
                LiveRoomApi.trackRewardCardClick(getContext(),
                        roomInfoModel.getLiveId(),
                        hostInfo.getUid(),
                        roomInfoModel.getId());
            }
        }
    }

    /**
     * 添加一条消息，不限定最大数量
     */
    private void addMessage(IIMBaseModel messageInfo, boolean selfMessage) {
        // Messages from others get their follow state synced before display. Follow cards are not
        // appended. Each add refreshes the whole adapter and then calls scrollToBottom, which only
        // moves if the user is near the bottom.
        if (!selfMessage) {
            syncFollowState(messageInfo);
        }

        //不显示关注卡片
        if (messageInfo instanceof IMFollowCardModel) {
            return;
        }

        imItems.add(messageInfo);
        imAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * 发送图片消息
     */
    private void sendImageMessage(String imgFilePath) {
        // Shared by sendImage and the bazi and tarot branches of onActivityResult. Build or send
        // failures are logged, not thrown.
        RoomInformationModel liveInfo = getRoomInformation();

        if (liveInfo == null) {
            return;
        }

        try {
            IMImageModel imageModel = new IMImageModel(imgFilePath);
            IMRoomInfoModel roomInfoModel = getImRoomInfo();
            IMSendUserModel userInfo = getCurrentUser();

            sendGroupMessage(roomInfoModel.getImGroupId(), userInfo, imageModel)
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(RxUtil.getEmptyConsumer());
        } catch (Exception e) {
            Log.e("IMImageModel", e.getMessage());
        }
    }

    /**
     * 直播时发送服务卡片
     *
     * @param cardModel 服务卡片
     */
    private void sendServerCardMessage(IMServerCardModel cardModel) {
        // Used by onActivityResult with the first recommended card; errors go to the shared error
        // consumer.
        RoomInformationModel liveInfo = getRoomInformation();

        if (liveInfo == null) {
            return;
        }

        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        IMSendUserModel userInfo = getCurrentUser();

        sendGroupMessage(roomInfoModel.getImGroupId(), userInfo, cardModel)
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {

                    }
                }, RxUtil.getErrorConsumer());
    }

    /**
     * 消息是否属于当前群组并且发给当前用户
     */
    private boolean isMessageForCurrentUser(IMMessageInfoModel messageInfo) {
        // A message is rejected when its session peer is a different group; no session info
        // passes. A non-empty target list must contain the current uid, and a missing or empty
        // list means everyone. For example targets ["a","b"] pass for "b" and fail for "c".
        IMSessionInfoModel sessionInfo = messageInfo.getSessionInfo();
        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        if (sessionInfo != null && !roomInfoModel.getImGroupId().equals(sessionInfo.getPeer())) {
            return false;
        }
        IMToUserModel toUserModel = messageInfo.getToUserInfo();
        String uid = getCurrentUser().getUid();
        if (toUserModel != null && toUserModel.getList() != null && !toUserModel.getList().isEmpty()) {
            for (String toUid : toUserModel.getList()) {
                if (toUid.equals(uid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 同步关注卡片的关注状态
     *
     * @param item 消息
     */
    private void syncFollowState(IIMBaseModel item) {
        // A null follow state from the view model means unknown, so the card is left as it is.
        if (item instanceof IMFollowCardModel) {
            if (getRoomViewModel().getFollowHostState() == null) {
                return;
            }
            boolean isFollow = getRoomViewModel().getFollowHostState();
            ((IMFollowCardModel) item).setFollow(isFollow);
        }
    }

    @Override
    public void showFreeConnectTip() {
        // Teachers never get this tip. It is added locally for paid-call rooms whose vocFreeTime
        // is above 60, so 61 shows the tip and 60 does not.
        final UserRoleEnum userRole = getUserRole();
        if (userRole == UserRoleEnum.TEACHER) {
            return;
        }

        String userName = getCurrentUser().getNickname();
        final IMRoomInfoModel liveInfo = getImRoomInfo();
        if (liveInfo != null && liveInfo.getVocFreeTime() > 60 && liveInfo.isPaidCall()) {
            IMSendUserModel hostInfo = liveInfo.getHostInfo();
            hostInfo.setRole("host");
            IIMBaseModel defaultMsg = new IMFreeConnectTipModel(userName);
            defaultMsg.setSendUser(hostInfo);
            defaultMsg.setSelf(false);
            defaultMsg.setHost(true);
            IMFreeConnectTipModel freeConnectTipModel = (IMFreeConnectTipModel) defaultMsg;
            freeConnectTipModel.setVocFreeTime(liveInfo.getVocFreeTime());
            addMessage(defaultMsg, true);
        }
    }

    @Override
    public void sendImage(String filePath) {
        sendImageMessage(filePath);
    }

    @Override
    public void sendFollowCard() {
        RoomInformationModel liveInfo = getRoomInformation();
        IMSendUserModel user = getCurrentUser();

        if (liveInfo == null) {
            return;
        }

        IMRoomInfoModel roomInfoModel = getImRoomInfo();

        IMFollowCardModel model = new IMFollowCardModel();

        // One index from 0 to 4 is used for both arrays, so the title and message come from the
        // same position.
        int radomNum = random.nextInt(5);
        model.setTitle(getStringArrayItem(com.lanvovo.dashi.live.R.array.live_room_follow_title, radomNum));
        model.setMsg(getStringArrayItem(com.lanvovo.dashi.live.R.array.live_room_follow_text, radomNum));

        sendGroupMessage(roomInfoModel.getImGroupId(), user, model)
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                .subscribe(RxUtil.getEmptyConsumer());
    }

    /**
     * hot and popularCount both carry the count as a string. The send is subscribed without a
     * lifecycle scope; sendMessage returns a just Observable, which completes on subscription.
     */
    @Override
    public void sendShareMessage(int popularCount) {
        RoomInformationModel liveInfo = getRoomInformation();
        IMSendUserModel user = getCurrentUser();

        IMShareModel model = new IMShareModel();
        model.setButton(getString2(com.lanvovo.dashi.live.R.string.live_room_share_me));
        model.setHot(String.valueOf(popularCount));
        model.setPopularCount(String.valueOf(popularCount));
        sendGroupMessage(liveInfo.getRoomInfo().getImGroupId(), user, model).subscribe();
    }

    /**
     * Sent to the room's IM group without a lifecycle scope.
     */
    @Override
    public void sendBaziCard(IMBaziCardModel model) {
        RoomInformationModel liveInfo = getRoomInformation();
        IMSendUserModel user = getCurrentUser();

        sendGroupMessage(liveInfo.getRoomInfo().getImGroupId(), user, model).subscribe();
    }

    /**
     * The user must be logged in and the host's own click is ignored. With a question controller
     * present, free consult opens when the view component allows it and LiveConfig enables it;
     * otherwise the question dialog opens with the card title and the click is tracked.
     */
    @Override
    public void onQuestionClick(final int position, final IMShopCartModel.QuestionModel item) {
        if (checkLoginOrRedirect()) {
            return;
        }
        String uid = getCurrentUser().getUid();
        IMRoomInfoModel liveInfo = getImRoomInfo();
        if (uid.equals(liveInfo.getHostInfo().getUid())) {
            return;
        }

        QuestionController controller = getRoomHost().getQuestionController();
        if (controller != null) {
            // The view controller is cast to ViewComponent, so getViewController() must return a
            // ViewComponent or null here.
            ViewComponent viewComponent = (ViewComponent) getRoomHost().getViewController();
            // 开启了免费问答并且用户有免费问答卡片
            if (viewComponent != null && viewComponent.canUseFreeConsult() && LiveConfig.getInstance().isFreeConsultEnabled()) {
                viewComponent.openConsult();
            } else {
                controller.showQuestion(item.getTitle());
                LiveRoomApi.trackQuestionCardClick(getContext(), liveInfo.getId(), item.getTitle());
            }
        }
    }

    /**
     * The dialog is shown with its class name as tag, which onServerBought uses to find and
     * dismiss it. The recommended-question list is added only when recommend is false.
     */
    @Override
    public void showServerDialog(final FragmentActivity context, final boolean recommend) {
        LiveRoomApi.trackOpenServerDialog(getActivity());

        IMRoomInfoModel liveInfo = getImRoomInfo();

        Bundle extras = new Bundle();
        extras.putString("extra_id", liveInfo.getHostInfo().getUid());
        extras.putString("extra_live_id", liveInfo.getLiveId());
        extras.putString("extra_l_id", liveInfo.getId());
        extras.putString("extra_server_id", liveInfo.getRecommendServerId());
        if (!recommend) {
            // The cast requires the list returned by getRecommendQuestion to be Serializable.
            extras.putSerializable("extra_server_question_list", (Serializable) liveInfo.getRecommendQuestion());
        }
        final RoomDefaultServerDialogFragment fragment = RoomDefaultServerDialogFragment.newInstance(extras);
        fragment.show(context.getSupportFragmentManager(), RoomDefaultServerDialogFragment.class.getName());
    }

    /**
     * Sent to the group; dispatchMessage hands received bazi animation messages to
     * onBaziAnimation.
     */
    @Override
    public void sendBaziAnimation() {
        IMSendUserModel userModel = getCurrentUser();

        IMRoomInfoModel imRoomInfoModel = getImRoomInfo();
        if (imRoomInfoModel == null) {
            return;
        }

        IIMBaseModel baseModel = new IMBaziAnimationModel();

        sendGroupMessage(imRoomInfoModel.getImGroupId(), userModel, baseModel)
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer());
    }

    @Override
    public void onServerBought(String orderId, IMServerCardModel cardModel) {
        // Dialogs are dismissed only when the server dialog is found by its tag.
        if (getActivity().findFragmentByTag(RoomDefaultServerDialogFragment.class.getName()) != null) {
            getActivity().dismissDialogs();
        }
        IMSendUserModel user = getCurrentUser();
        if (user == null) {
            return;
        }
        if (getRoomInformation() == null) {
            return;
        }

        // The purchase is announced to the group with buyer, teacher, server, price and order id;
        // receivers route it to onUserBuyServer.
        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        IMUserBuyServerModel buyServerModel = new IMUserBuyServerModel();
        buyServerModel.setUid(user.getUid());
        buyServerModel.setTeacherUid(roomInfoModel.getHostInfo().getUid());
        buyServerModel.setServerId(cardModel.getId());
        buyServerModel.setServerName(cardModel.getName());
        buyServerModel.setPrice(cardModel.getPrice());
        buyServerModel.setOrderId(orderId);
        sendGroupMessage(roomInfoModel.getImGroupId(), user, buyServerModel)
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer());
    }

    /**
     * The apply-call cursor is hidden in every case and republished. An apply-call gift also marks
     * the user as a first consumer, clears the gift flag and reports the call reward.
     */
    @Override
    public void onRewardCoinSent(String orderId, IMUserRewardCoinModel rewardCoinModel) {
        IMSendUserModel user = getCurrentUser();
        IMRoomInfoModel roomInfoModel = getImRoomInfo();
        if (roomInfoModel == null) {
            return;
        }

        ApplyCallCursorModel applyCallCursorModel = getRoomViewModel().getApplyCallCursorModel();
        applyCallCursorModel.setCursorState("hide");
        if (rewardCoinModel.isApplyCall()) {
            getCurrentUser().setUserIsFirstConsume(true);
            applyCallCursorModel.setHasApplyCallGift(false);
            getRoomViewModel().callRewardReport(getTag(), getImRoomInfo().getId())
                    .compose(RxSchedulerUtil.io())
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel model) throws Exception {

                        }
                    }, RxUtil.getErrorConsumer());
        }
        getRoomViewModel().shareApplyCallCursorState(applyCallCursorModel);

        // With an order id the reward is verified over HTTP and no group message is sent here;
        // with an empty order id the reward message goes straight to the group. For example ""
        // sends the message, while a non-empty id goes to callRewardVerify.
        if (!TextUtils.isEmpty(orderId)) {
            // The order id is set before serialising, so the JSON sent for verification includes
            // it.
            rewardCoinModel.setOrderId(orderId);
            String rewardJson = new Gson().toJson(rewardCoinModel);
            getRoomViewModel().callRewardVerify(getTag(), orderId, rewardJson)
                    .compose(RxSchedulerUtil.io())
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(ImComponent::onRewardVerified, RxUtil.getErrorConsumer());
        } else {
            sendGroupMessage(roomInfoModel.getImGroupId(), user, rewardCoinModel)
                    .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                    .subscribe(RxUtil.getEmptyConsumer());
        }
    }

    /**
     * On a successful send the reward restore time is republished; send errors reach an empty
     * error consumer.
     */
    @Override
    public void sendRewardCard() {
        if (getRoomInformation() == null) {
            return;
        }

        IMRoomInfoModel liveInfo = getImRoomInfo();
        IMSendUserModel user = getCurrentUser();
        IMRewardCardModel model = new IMRewardCardModel();

        // Same pairing as sendFollowCard: one draw from 0 to 4 picks matching title and message.
        int radomNum = random.nextInt(5);

        model.setTitle(getStringArrayItem(com.lanvovo.dashi.live.R.array.live_room_reward_title, radomNum));
        model.setMsg(getStringArrayItem(com.lanvovo.dashi.live.R.array.live_room_reward_text, radomNum));
        sendGroupMessage(liveInfo.getImGroupId(), user, model)
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        getRoomDataStore().getRewardDataStore().shareRewardRestoreTime();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Needs room info, host info and a current user. The title uses the two-argument string when
     * the host has no job title and the three-argument one otherwise, then it is broadcast and
     * follow cards are refreshed with scrolling.
     */
    @Override
    public void sendFollowHostMessage() {
        IMSendUserModel user = getCurrentUser();
        RoomInformationModel liveInfo = getRoomInformation();

        if (liveInfo == null || liveInfo.getRoomInfo() == null) {
            return;
        }
        if (user == null) {
            return;
        }
        String sendUserName = user.getNickname();
        String hostNickname;
        String category;
        String title;

        // 关注主播
        IMSendUserModel hostInfo = liveInfo.getRoomInfo().getHostInfo();
        if (hostInfo == null) {
            return;
        }
        hostNickname = hostInfo.getNickname();
        category = hostInfo.getJobTitle();

        if (category == null) {
            title = getContext().getString(com.lanvovo.dashi.live.R.string.live_room_im_follow_host2, sendUserName, hostNickname);
        } else {
            title = getContext().getString(com.lanvovo.dashi.live.R.string.live_room_im_follow_host3, sendUserName, hostNickname, category);
        }

        // 系统消息
        sendSystemBroadcast("follow_user", title);
        // 刷新关注状态
        refreshFollowState(true);
    }

    /**
     * refreshMessages and onUserInfoChanged both rebind every row, so changes to models already in
     * imItems become visible.
     */
    @Override
    public void refreshMessages() {
        imAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserInfoChanged(IMSendUserModel sender) {
        imAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a photo or picks up to 9 images; cancelled or empty results are filtered out. The
     * chosen paths replace the pending queue and sending starts from the first.
     */
    @Override
    public void pickAndSendImages(final boolean takePhoto) {
        ImageSelector selector = new ImageSelector();
        Observable.just(takePhoto)
                .flatMap(new Function<Boolean, ObservableSource<ImageSelector.Result>>() {
                    @Override
                    public ObservableSource<ImageSelector.Result> apply(Boolean b) throws Exception {
                        BaseLingJiActivity baseLingJiActivity = getActivity();
                        if (b) {
                            return selector.takePhoto(baseLingJiActivity);
                        }
                        return selector.selectImages(baseLingJiActivity, 9);
                    }
                })
                .filter(new Predicate<ImageSelector.Result>() {
                    @Override
                    public boolean test(ImageSelector.Result result) throws Exception {
                        return !result.isCancel()
                                && result.getPaths() != null
                                && result.getPaths().size() > 0;
                    }
                })
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                .subscribe(new Consumer<ImageSelector.Result>() {
                    @Override
                    public void accept(ImageSelector.Result result) throws Exception {
                        pendingImagePaths = result.getPaths();
                        sendPendingImages();
                    }
                });
    }

    /**
     * Auto-scroll happens only when the user is near the bottom. With more than 3 items the list
     * stays put if the last visible position is below itemCount - 3: with 20 items, last visible
     * 15 means the user scrolled up, while 17 or more scrolls.
     */
    public void scrollToBottom() {
        if (imList.getAdapter() == null) {
            return;
        }
        final int itemCount = imList.getAdapter().getItemCount();
        // 用户已向上滚动，不处理
        if (itemCount > 3) {
            RecyclerView.LayoutManager layoutManager = imList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem < itemCount - 3) {
                    return;
                }
            }
        }
        // 手动滚动到底部
        if (isSelfOnSeat()) {
            // 上麦状态
            LinearLayoutManager layoutManager = (LinearLayoutManager) imList.getLayoutManager();
            // On a seat the layout stacks from the end and jumps to the last item with an offset;
            // otherwise a plain scroll to the last item is used. The cast relies on the
            // LinearLayoutManager set in initData.
            layoutManager.setStackFromEnd(true);
            layoutManager.scrollToPositionWithOffset(itemCount - 1, Integer.MIN_VALUE);
        } else {
            imList.scrollToPosition(itemCount - 1);
        }
    }

    /**
     * Forwarded to the room controller with fixed extra arguments when a controller exists.
     */
    @Override
    public void reportStatistics(StatisticsourceModel model) {
        RoomController roomCtrl = getRoomHost().getRoomController();
        if (ImComponent.isReady(roomCtrl)) {
            roomCtrl.reportStatistics(model, false, null);
        }
    }

    /**
     * Re-syncs every follow card in the list with the view model's follow state and rebinds the
     * list; only hasFollowed true also scrolls. An empty list does nothing.
     */
    public void refreshFollowState(boolean hasFollowed) {
        if (imItems.size() > 0) {
            int size = imItems.size();
            for (int i = 0; i < size; i++) {
                Object item = imItems.get(i);
                if (item instanceof IMFollowCardModel) {
                    syncFollowState((IMFollowCardModel) item);
                }
            }
            imAdapter.notifyDataSetChanged();
            if (hasFollowed) {
                scrollToBottom();
            }
        }
    }


    /**
     * The groupId argument is not passed on; ImChat uses the group id set earlier by setGroupId,
     * so that must happen before any send. The returned Observable emits TRUE at once whatever the
     * send outcome, and echoed messages from the callback are dispatched with hasAdded true.
     */
    @Override
    public Observable<Boolean> sendMessage(String groupId, IMSendUserModel sendUser, IIMBaseModel baseModel, IMToUserModel toUsers) {
        imChat.sendMessage(sendUser, baseModel, toUsers, new MessageCallback() {
            @Override
            public void onMessages(List<IMMessageInfoModel> messages) {
                for (IMMessageInfoModel m : messages) {
                    dispatchMessage(m, true);
                }
            }
        });
        return Observable.just(Boolean.TRUE);
    }

    /**
     * No target list means the message is for every member of the group.
     */
    @Override
    public Observable<Boolean> sendGroupMessage(String groupId, IMSendUserModel sendUser, IIMBaseModel baseModel) {
        return sendMessage(groupId, sendUser, baseModel, null);
    }

    /**
     * A follow change from elsewhere re-syncs follow cards without scrolling.
     */
    @Override
    public void onFollowStateChanged(Boolean followed) {
        refreshFollowState(false);
    }

    /**
     * Refreshes ImChat only after onLifecycleCreate has created it.
     */
    @Override
    public void refreshIm() {
        if (imChat != null) {
            imChat.refresh();
        }
    }

    /**
     * Random and ImChat are created here, before any view or IM setup, since later methods use
     * both without null checks. The login service is looked up by route path and may be null.
     */
    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        random = new Random();

        // 初始化IM
        imChat = new ImChat();

        // 注册事件
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);

        loginService = (LoginService) Router.getService("/logins/main");
    }

    @Override
    protected void initData() {
        // Shared by the binders for avatar and item taps.
        BaseViewBinder.ViewBinderCallback binderCallback = new BaseViewBinder.ViewBinderCallback() {
            @Override
            public void onItemClick(IIMBaseModel item) {
                IMSendUserModel user = item.getSendUser();
                if (user == null) {
                    return;
                }
                IMSendUserModel imCurrentUser = getCurrentUser();

                // Secret users' profiles are blocked for viewers who are not admin, not host and
                // not that user.
                if (!imCurrentUser.isAdminRole() && !imCurrentUser.isHostRole() && !imCurrentUser.getUid().equals(user.getUid()) && user.isSecret()) {
                    ToastUtil.showToast(getActivity(), getActivity().getString(com.lanvovo.dashi.live.R.string.live_room_can_not_view_info));
                    return;
                }
                String uid = user.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                // Items whose sender has role "host" open the host card when the host panel
                // exists.
                if ("host".equals(user.getRole())) {
                    if (getRoomHost().getHostPanelController() != null) {
                        getRoomHost().getHostPanelController().showHostCard();
                    }
                    return;
                }
                // Tapping one's own item while logged in opens the avatar editor instead of a user
                // card.
                if (getCurrentUser().getUid().equals(uid) && UserCenter.isLogin()) {
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(getActivity(), true, false, false);
                    }
                    return;
                }
                // Anyone else's tap is tracked and their user card is requested from the room
                // controller.
                LiveRoomApi.trackUserAvatarClick(getContext(), getImRoomInfo().getId(), uid);
                // 请求用户资料
                getRoomHost().getRoomController().requestUserCard(uid, false)
                        .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                        .subscribe(RxUtil.getEmptyConsumer());
            }

            // True only when the current user exists and its role is "host".
            @Override
            public boolean isHostOnly() {
                if (getCurrentUser() != null) {
                    return getCurrentUser().getRole().equals("host");
                }
                return false;
            }
        };

        // 初始化信息列表
        imItems = new Items();
        // Each message model class gets one binder; clickable cards get method references to the
        // handlers in this class.
        imAdapter = new RAdapter();
        imAdapter.register(IMAnnualFeastModel.class, new AnnualFeastBinder());
        imAdapter.register(IMTextModel.class, new TextViewBinder(getActivity(), binderCallback));
        imAdapter.register(IMImageModel.class, new ImageViewBinder(getActivity(), binderCallback));
        imAdapter.register(IMEnterWarningModel.class, new EnterWarningViewBinder());

        imAdapter.register(IMEnterQuestionModel.class, new EnterQuestionViewBinder(getActivity(), binderCallback, this::onQuestionClick));
        imAdapter.register(IMFreeConnectTipModel.class, new IMFreeConnectTipBinder(getActivity(), binderCallback));
        imAdapter.register(IMFollowUserModel.class, new FollowUserViewBinder());
        OnShareClickListener onShareClickListener = new OnShareClickListener() {
            @Override
            public void onShareClick() {
                getRoomHost().getRoomController().trackShare();
            }
        };
        ShareViewBinder shareViewBinder = new ShareViewBinder(getActivity(), binderCallback, onShareClickListener);
        imAdapter.register(IMShareModel.class, shareViewBinder);
        imAdapter.register(IMUserRewardModel.class, new RewardViewBinder(getActivity()));
        imAdapter.register(IMUserRewardCoinModel.class, new RewardCoinViewBinder(getActivity()));
        imAdapter.register(
                IMRewardCardModel.class,
                new RewardCardViewBinder(getActivity(), binderCallback, this::onRewardCardClick));
        imAdapter.register(
                IMFollowCardModel.class,
                new FollowCardBinder(getActivity(), binderCallback, this::onFollowCardClick));
        imAdapter.register(IMServerCardModel.class, new ServerCardViewBinder(getActivity(), binderCallback, this::onServerCardClick));
        imAdapter.register(IMSystemBroadcastModel.class, new SystemBroadcastViewBinder());
        imAdapter.register(IMBaziCardModel.class, new BaziCardViewBinder(getActivity(), binderCallback, this::onBaziCardClick));
        imAdapter.register(IMEnterTipModel.class, new EnterTipViewBinder(getActivity()));
        imAdapter.register(IMServiceReservationModel.class, new ReservedViewBinder(getActivity()));
        imAdapter.register(IMClassModel.class, new IMClassViewBinder(getActivity(), binderCallback));
        imAdapter.register(IMGoodsModel.class, new IMGoodsViewBinder(getActivity(), binderCallback));
        imAdapter.register(IMNewYearCardModel.class, new CollectCardViewBinder(getActivity(), binderCallback, this::sendCollectCardAction));
        imAdapter.register(IMActivityModel.class, new ActivityViewBinder(getActivity(), binderCallback));
        imAdapter.register(IMShareCardPickSuccessCardModel.class, new ShareCardPickSuccessViewBinder());

        // scrollToBottom casts the layout manager back to LinearLayoutManager, so this must stay a
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        imList.setLayoutManager(linearLayoutManager);
        imAdapter.setItems(imItems);
        imList.setAdapter(imAdapter);

        // The view controller, when present, links the input container with the list.
        ViewController viewController = getRoomHost().getViewController();
        if (viewController != null) {
            viewController.bindList(inputContainer, imList);
        }

        registerAvatarChangeReceiver();
    }


    /**
     * The receiver is registered through a registry bound to the lifecycle owner and republishes
     * an avatar change to the view model whenever the "avatar_change" action arrives.
     */
    private void registerAvatarChangeReceiver() {
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(getLifecycleOwner());
        broadcastRegistry.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getRoomViewModel().shareAvatarChange();
            }
        }, "avatar_change");

    }

    /**
     * Must run before initData, which uses imList. The fade decoration is added only when the user
     * is on a seat, and a free-consult refresh is posted 3 seconds later when a view controller
     * exists and free consult is enabled.
     */
    @Override
    protected void initView(View rootView) {
        inputContainer = (ViewGroup) rootView.findViewById(com.lanvovo.dashi.live.R.id.input_container);
        imList = (RecyclerView) rootView.findViewById(com.lanvovo.dashi.live.R.id.im_list);
        slideContent = rootView.findViewById(com.lanvovo.dashi.live.R.id.slide_content);

        if (isSelfOnSeat()) {
            initFadeDecoration();
        }

        if (getRoomHost().getViewController() != null
                && LiveConfig.getInstance().isFreeConsultEnabled()) {
            imList.postDelayed(this::refreshFreeConsultCard, 3000L);
        }
    }

    /**
     * Nothing is sent without room info. The types used in this class are "follow_user" and
     * "apply_seat".
     */
    @Override
    public void sendSystemBroadcast(String type, String message) {
        IMSendUserModel user = getCurrentUser();

        IMRoomInfoModel liveInfo = getImRoomInfo();
        if (liveInfo == null) {
            return;
        }

        // 系统消息
        IMSystemBroadcastModel broadcastModel = new IMSystemBroadcastModel();
        broadcastModel.setType(type);
        broadcastModel.setMsg(message);

        sendGroupMessage(liveInfo.getImGroupId(), user, broadcastModel)
                .as(RxLifecycleUtil.getLifecycleOwnerScope(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer());
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result the base class handles stops here.
        if (super.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }

        // Request code 567 comes from showRecommendServer. Each extra is optional; only the first
        // server card is sent, and course and activity sends show a success toast.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            final List<IMServerCardModel> recommendGoods = (List<IMServerCardModel>) data.getSerializableExtra("extra_server_card_info_list");
            final IMClassModel recommendCourse = (IMClassModel) data.getSerializableExtra("extra_recommend_course");
            final IMGoodsModel goodsModel = (IMGoodsModel) data.getSerializableExtra("extra_recommend_goods");
            IMActivityModel activityModel = (IMActivityModel) data.getSerializableExtra("extra_recommend_activity");
            if (recommendGoods != null && !recommendGoods.isEmpty()) {
                sendServerCardMessage(recommendGoods.get(0));
            }
            if (recommendCourse != null) {
                sendGroupMessage(getImRoomInfo().getImGroupId(), getCurrentUser(), recommendCourse)
                        .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                ToastUtil.showToast(getContext(), getString2(com.lanvovo.dashi.live.R.string.base_send_success));
                                getRoomDataStore();
                            }
                        }, RxUtil.getErrorConsumer());
            }

            if (activityModel != null) {
                sendGroupMessage(getImRoomInfo().getImGroupId(), getCurrentUser(), activityModel)
                        .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean aBoolean) throws Exception {
                                           ToastUtil.showToast(getContext(), getString2(com.lanvovo.dashi.live.R.string.base_send_success));
                                       }
                                   }
                                , RxUtil.getErrorConsumer());
            }


            if (goodsModel != null) {
                // The goods recommend flag toggles: isRec 1 shows the cancel toast, any other
                // value the success toast, and only after BaseClient reports success.
                LiveGoodsApi.trackRecommendGoods(getActivity(), "TAG", goodsModel.getId(), goodsModel.getIsRec())
                        .compose(RxSchedulerUtil.io())
                        .as(RxLifecycleUtil.getLifecycleOwnerScope(getActivity()))
                        .subscribe(new HttpObserver<HttpModel>() {
                            @Override
                            public void onNext(HttpModel model) {
                                if (BaseClient.isSuccess(model)) {
                                    if (goodsModel.getIsRec() == 1) {
                                        //原来已经推荐过，设置成未推荐
                                        ToastUtil.showToast(getActivity(), getString2(com.lanvovo.dashi.live.R.string.live_room_recommend_shop_cancel_toast));
                                    } else {
                                        //原来没有推荐过，设置成推荐
                                        ToastUtil.showToast(getActivity(), getString2(com.lanvovo.dashi.live.R.string.live_room_recommend_shop_success_toast));
                                    }
                                }
                            }
                        });
            }
            return true;
        } else if (requestCode == 891 && resultCode == Activity.RESULT_OK && data != null) {
            final String imgFilePath = data.getStringExtra("extra_ba_zi_analyze_result_path");
            sendImageMessage(imgFilePath);
            return true;
        } else if (requestCode == 345 && resultCode == Activity.RESULT_OK && data != null) {
            String imgFilePath = data.getStringExtra("extra_tarot_path");
            sendImageMessage(imgFilePath);
            return true;
        }
        // Any other code, a non-OK result or missing data is reported as not handled.
        return false;
    }

    /**
     * ImChat is released after the base class tears down.
     */
    @Override
    protected void onLifecycleDestroy() {
        super.onLifecycleDestroy();
        if (imChat != null) {
            imChat.release();
        }
    }

    /**
     * Needs imList, so it must run after initView. DST_IN keeps the list pixels already drawn and
     * scales their alpha by the gradient's alpha, which fades the top strip. The gradient spans 0
     * to 100 pixels and CLAMP extends its end colour down to the 140-pixel strip.
     */
    public void initFadeDecoration() {
        if (imList == null) {
            return;
        }
        fadePaint = new Paint();
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        fadeGradient = new LinearGradient(0, 0, 0, 100,
                new int[]{0x0000, 0xFFFFFFFF},
                null,
                Shader.TileMode.CLAMP);

        imList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // RecyclerView calls onDraw before the children and onDrawOver after them, so the
                // layer saved here captures the items and is composited when onDrawOver restores
                // it.
                fadeLayerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), fadePaint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // The xfermode is cleared after the rect so the paint does not carry the mode past
                // this draw.
                fadePaint.setXfermode(xfermode);
                fadePaint.setShader(fadeGradient);
                int top = 0;
                int bottom = 140; // 淡出区域的高度
                c.drawRect(0, top, parent.getRight(), bottom, fadePaint);
                fadePaint.setXfermode(null);
                c.restoreToCount(fadeLayerId);

                // On the first frame only, the list is scrolled to position 0.
                if (!initialScrollDone) {
                    initialScrollDone = true;
                    imList.scrollToPosition(0);
                }
            }
        });
    }


    /**
     * Skipped when there is no user or no nickname; the tip is broadcast as an "apply_seat" system
     * message.
     */
    @Override
    public void sendApplySeatTip() {
        IMSendUserModel user = getCurrentUser();
        if (user == null || TextUtils.isEmpty(user.getNickname())) {
            return;
        }

        String tip = getContext().getString(com.lanvovo.dashi.live.R.string.live_apply_seat_tip_msg, user.getNickname());
        sendSystemBroadcast("apply_seat", tip);
    }

    /**
     * The simple class name, used as the request tag for the view-model HTTP calls in
     * onRewardCoinSent.
     */
    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Static so it can be passed as ImComponent::onRewardVerified to the verify subscription.
     */
    private static void onRewardVerified(HttpModel model) throws Exception {
    }

    /**
     * Readiness is only a null check.
     */
    public static boolean isReady(RoomComponent component) {
        return component != null;
    }

    /**
     * Hook called by onUserRoleReady right after the enter warning is added; it does nothing here.
     */
    @Override
    public void onEnterWarningAdded() {
    }

    /**
     * 打赏抽屉的事件：打赏成功时事件带着打赏订单号，按打赏成功处理
     */
    public void dispatchRewardEvent(String event, IMUserRewardCoinModel model) {
        // The event string is used as the order id, so an empty one sends the reward to the group
        // and a non-empty one goes to verification; a null model is ignored.
        if (model == null) {
            return;
        }
        onRewardCoinSent(event, model);
    }
}
