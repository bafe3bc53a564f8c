/*
 * Drives the prompts, dialogs and server calls a user meets in a live audio room: taking and
 * leaving seats, paid and free voice calls, recharging, following, sharing, user cards, closing or
 * leaving the room, and popularity reporting. It reaches the room through getRoomHost() (seat API,
 * media controller, call manager, room actions) and the LiveRoomViewModel. It turns dialog results
 * into RxJava chains bound to the lifecycle owner. initView creates the loading dialog, and
 * initData resolves the routed services and registers the pay-success receiver; methods that use
 * these rely on that setup having run. Fields such as paidId, waitingRecharge, haveShowTip,
 * lastOutSitModel and seatUpTipsDialog carry state between IM callbacks, dialog callbacks and
 * activity results.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.live.LiveApi;
import com.lanvovo.dashi.live.LiveShareStore;
import com.lanvovo.dashi.live.LiveTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.enums.SitStatus;
import com.lanvovo.dashi.live.room.model.AddRoomPopularityModel;
import com.lanvovo.dashi.live.room.model.RemainFreeTimeModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomJumpNotificationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.CannotAnswerDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ChartDialog;
import com.lanvovo.dashi.live.room.ui.dialog.CloseLiveDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ConnectApplyDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ConnectEndDialog;
import com.lanvovo.dashi.live.room.ui.dialog.EvaluateDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ExitRecommendLiveDialog;
import com.lanvovo.dashi.live.room.ui.dialog.FreeConnectDialog;
import com.lanvovo.dashi.live.room.ui.dialog.FreeVocTimeUseUpDialog;
import com.lanvovo.dashi.live.room.ui.dialog.NewCallDialog;
import com.lanvovo.dashi.live.room.ui.dialog.NextApplyDialog;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpDialogHandler;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpTipsDialog;
import com.lanvovo.dashi.live.room.ui.dialog.UserCardAction;
import com.lanvovo.dashi.live.room.ui.dialog.UserCardDialog;
import com.lanvovo.dashi.live.room.ui.dialog.UserOperationDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ClickActionChecker;
import com.lanvovo.dashi.live.room.ui.dialog.base.BaseConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.base.TipDialog;
import com.lanvovo.dashi.live.room.ui.fragment.AudioLiveRoomFragment;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomTipHelper;
import com.lanvovo.dashi.livestream.LiveStreamClient;
import com.lanvovo.dashi.livestream.business.LiveStreamManager;
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.pay.ServerPayNotifier;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.association_enter.AssociationEnterService;
import com.lanvovo.dashi.service.dialog.GuideStreamWelfareDialog;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.util.ServiceHelper;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.lanvovo.dashi.live.LiveSettings;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.core.AccountManager;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.notification.NotificationHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseTipDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.FollowSuccessDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.TipConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.lanvovo.dashi.live.room.ui.component.contract.InviteSitCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;

import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

import mmc.image.BitmapLoadCallback;
import mmc.image.ImageLoader;

import oms.mmc.util.ActivityUtil;
import oms.mmc.util.OnSingleClickListener;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomMediaController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomUserPermission;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomSession;

import com.talvavan.lingjidashi.base.lib.view.share.OnShareListener;

public class RoomTipComponent extends BaseRoomComponent implements RoomComponentCallback, RoomController {
    private static final String TAG = RoomTipComponent.class.getName();

    /**
     * Set once the reward toast has been shown on a normal leave, so onOutSit shows it only once;
     * onRoomInformation clears it again when the current user is found in the list of a paid-call
     * room.
     */
    private boolean haveShowTip;
    /**
     * Paid-call id from the last call-tips pop. The pay-success receiver registered in initData
     * rechecks the call with it, so it stays null until onCallTipsPop has stored one.
     */
    private String paidId;
    /**
     * Kept from onUserVocCall so dismissNewCallDialog can close it.
     */
    private NewCallDialog newCallDialog;
    /**
     * The forbid-talk, kick-out and manager actions in handleUserAction update it after their
     * requests return. Those map steps dereference it, so it has to be set before such an action
     * runs.
     */
    UserCardDialog.StateListener cardStateUpdater;
    /**
     * The last tap of the user operation dialog; its toast is chosen from it once the action has
     * been done.
     */
    UserOperationDialog.ConfirmResult seatState;
    /**
     * Created on demand by addPopularity the first time the user may add popularity; it batches
     * amounts before reporting them.
     */
    private PopularityReporter popularityReporter;
    /**
     * Last host-side out-sit event for which the next-applicant dialog was opened; onOutSit
     * ignores a later event with the same applyId.
     */
    private IMOutSitModel lastOutSitModel;
    /**
     * Created once by showSeatUpHandler for non-host users; refreshSeatUpHandler works only after
     * that.
     */
    private SeatUpDialogHandler seatUpDialogHandler;
    /**
     * Shared by applyForSeat and showMoneyGoneDialog. Whichever built it last is the one that
     * onSeatUpConfirm or a successful pay result dismisses.
     */
    private SeatUpTipsDialog seatUpTipsDialog;
    /**
     * Set when the user taps recharge in the money-gone dialog, and cleared on cancel or when a
     * pay result arrives. onPayResult therefore reacts only to a recharge started from that
     * dialog.
     */
    private boolean waitingRecharge;
    /**
     * Created in initView; showUserCard shows and hides it around the user status request.
     */
    private LoadingDialog loadingDialog;
    private RoomTipHelper roomTipHelper;
    private EvaluateDialog evaluateDialog;
    private LiveService liveService;
    private UCenterService uCenterService;
    /**
     * Resolved in initData through the router. While it is null, followUser emits false and sends
     * no request.
     */
    MineService mineService;
    private AnswerService answerService;
    private LoginService loginService;

    /**
     * Called from onBackPressed once checkCloseRoom has emitted true.
     */
    private void finishActivity() {
        getActivity().finish();
    }

    /**
     * Records the star rating and posts the evaluation for the current room. On a response it
     * toasts the server message and dismisses the evaluate dialog opened by onOutSit. Errors are
     * ignored, so after a failed request the dialog stays open.
     */
    private void submitEvaluate(String comment, String star, String label) {
        LiveTracker.trackEvaluateStar(star);
        getRoomViewModel().callEvaluate(getTag(), getImRoomInfo().getId(), comment, star, label).compose(RxSchedulerUtil.ioMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel>() {
            @Override
            public void accept(HttpModel httpModel) throws Exception {
                if (httpModel != null) {
                    ToastUtil.showToast(getContext(), httpModel.getMsg());
                }

                if (null != evaluateDialog) {
                    evaluateDialog.dismiss();
                }
            }
        }, RxUtil.ignoreError());
    }

    /**
     * Collects the flags the user card needs from the permission, the media controller and the
     * user's status. The manage flag is granted only when the viewer is the owner and may also
     * manage this uid. Before the card is built, baseInfo is marked with the room's paid-call
     * state, so the caller's status model is changed as a side effect.
     */
    @NonNull
    final UserCardDialog.CardConfig buildSeatState(RoomUserPermission permission, RoomUserStatusModel userStatus, String uid) {
        RoomUserStatusModel.BaseInfoBean baseInfo = userStatus.getBaseInfo();
        SeatUpUserProfileModel applyInfo = userStatus.getApplyInfo();

        IMSendUserModel currentUser = getCurrentUser();
        boolean isCurrentUser = uid.equals(currentUser.getUid());
        RoomMediaController controller = getRoomHost().mediaController();
        boolean hasMic = permission.isMicOn();
        boolean isCameraOn = controller.isCameraOn();
        // The seat flag comes from the user's own status model, not from the seat list kept in the
        // room information.
        boolean isInSeat = SitStatus.isSeatUp(userStatus.getSitStatus());
        boolean isOwner = permission.isOwner();
        boolean isManage = permission.canManage(uid);

        IMRoomInfoModel roomInfo = getImRoomInfo();
        baseInfo.setPayCall(roomInfo.isPaidCall());
        return new UserCardDialog.CardConfig(
                isInSeat,
                isCurrentUser,
                hasMic,
                isCameraOn,
                isOwner && isManage,
                isOwner,
                applyInfo,
                baseInfo,
                uid,
                roomInfo.getId(),
                roomInfo.getLiveId(),
                roomInfo.getTitle()
        );
    }

    /**
     * The card of the session's user for the user operation dialog.
     */
    final UserOperationDialog.Action buildSeatState(RoomSession session, RoomUserStatusModel userStatus, String uid) {
        // The session is cast to RoomUserPermission, so any session passed here has to implement
        // that interface too.
        return new UserOperationDialog.Action(buildSeatState((RoomUserPermission) session, userStatus, uid));
    }

    /**
     * A tap of the user operation dialog or of its operation sheet, done as the card action it
     * stands for.
     */
    final ObservableSource<Boolean> handleUserStatusClick(ClickActionChecker click, RoomSession session, String uid, RoomUserStatusModel userStatus) {
        // UserCardAction.of maps the click onto the same action set the user card uses, so both
        // dialogs go through handleUserAction.
        return handleUserAction(UserCardAction.of(click), session, uid, userStatus);
    }

    /**
     * Whether the current user is on a seat of the room.
     */
    final boolean isUserOnSeat() {
        IMSendUserModel currentUser = getCurrentUser();
        // A null current user counts as not seated.
        return currentUser != null && getRoomHost().getSeatDataController().isUserOnSeat(currentUser.getUid());
    }

    /**
     * With a question, it fetches the question by its apply id and opens the one-pan chart with
     * it. Without one, it opens the chart with an empty RoomQuestionModel and sends no request.
     */
    private void requestBaZiChart(String questionApplyId, boolean question) {
        if (question) {
            getRoomHost().seatApi().getQuestion(questionApplyId, false)
                    .compose(RxSchedulerUtil.ioMain())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<RoomQuestionModel>() {
                        @Override
                        public void accept(RoomQuestionModel questionModel) throws Exception {
                            showChartDialog(true, questionModel);
                        }
                    });
        } else {
            showChartDialog(true, new RoomQuestionModel());
        }
    }

    /**
     * isOnePan picks type 1 with the live_room_ba_zi_pai_pan title, otherwise type 2 with the
     * live_room_zi_wei_pai_pan title. Each click event from the dialog asks the room actions to
     * refresh the current question.
     */
    private void showChartDialog(boolean isOnePan, RoomQuestionModel questionModel) {
        ChartDialog dialog = new ChartDialog(getContext(), getLifecycleOwner());
        dialog.bindData(
                isOnePan ? 1 : 2,
                isOnePan ? getActivity().getString(com.lanvovo.dashi.live.R.string.live_room_ba_zi_pai_pan) : getActivity().getString(com.lanvovo.dashi.live.R.string.live_room_zi_wei_pai_pan),
                questionModel);
        dialog.setCanceledOnTouchOutside(true);
        dialog.clickObservable()
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<ChartDialog.ClickEvent>() {
                    @Override
                    public void accept(ChartDialog.ClickEvent self) throws Exception {
                        getRoomHost().roomActions().refreshQuestion();
                    }
                });
    }

    /**
     * control decides whether the question is fetched at all. question is passed through to
     * getQuestion as its second argument, while requestBaZiChart always passes false there.
     */
    private void requestZiWeiChart(String questionApplyId, boolean control, boolean question) {
        if (control) {
            getRoomHost().seatApi().getQuestion(questionApplyId, question)
                    .compose(RxSchedulerUtil.ioMain())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<RoomQuestionModel>() {
                        @Override
                        public void accept(RoomQuestionModel questionModel) throws Exception {
                            showChartDialog(false, questionModel);
                        }
                    });
        } else {
            showChartDialog(false, new RoomQuestionModel());
        }
    }

    /**
     * 点击继续付费通话中的语音通话
     */
    private void checkPaidCall(String paidId) {
        // Asks the server to continue the paid call for paidId. On success onPaidCallChecked
        // updates the free time; errors are only logged. The pay-success broadcast registered in
        // initData also runs it, with the stored paidId.
        LiveApi
                .checkPaidCall(getContext(), TAG, paidId)
                .compose(RxSchedulerUtil.ioMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> onPaidCallChecked(model), RxUtil.logError());
    }

    /**
     * On success the free time is set to 59, and the whole room information is shared again
     * through the view model so its observers see the change. With 59, refreshFreeTime returns
     * early (59 < 60) and applyForSeat takes its tips path (59 <= 60).
     */
    private void onPaidCallChecked(HttpModel model) throws Exception {
        if (model.success()) {
            IMRoomInfoModel roomInfo = getRoomInformation().getRoomInfo();
            roomInfo.setVocFreeTime(59);
            getRoomInformation().setRoomInfo(roomInfo);
            getRoomViewModel().shareRoomInformation(getRoomInformation());
        }
    }

    /**
     * Handles results forwarded by onActivityResult. It acts only in a paid-call room after a
     * recharge started from the money-gone dialog, and it clears the flag first, so it handles one
     * result per recharge. Result 1 takes the success branch: it arms the welfare guide for the
     * next normal leave in onOutSit, tracks the recharge and closes the tips dialog.
     */
    private void onPayResult(PayResultInfo payResultInfo) {
        if (payResultInfo != null) {
            if (getImRoomInfo().isPaidCall() && waitingRecharge) {
                waitingRecharge = false;
                if (payResultInfo.getResult() == 1) {
                    LiveSettings.setShowWelfareGuide(true);
                    LiveTracker.trackRechargeSuccess(getImRoomInfo().getHostInfo().getNickname(), LiveSettings.getPayChannel());
                    // Dismisses whichever SeatUpTipsDialog was built last; showMoneyGoneDialog
                    // builds it before waitingRecharge can be set.
                    seatUpTipsDialog.dismiss();
                    ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.pay.R.string.base_pay_success);
                } else {
                    ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.pay.R.string.base_pay_fail);
                }
            }
        }
    }

    private static void logBackPressedError(Throwable throwable) throws Exception {
        Log.e(TAG, "  onBackPressed" + throwable.getMessage());
    }

    /**
     * Marks the card as forbidden before the response is checked, so the card shows the new state
     * even when the response is null. The returned value only says whether a response came back.
     */
    private Boolean onForbidTalkResult(HttpModel httpModel) throws Exception {
        cardStateUpdater.setForbidTalk(true);
        return httpModel != null;
    }

    /**
     * Runs after the confirm dialog. Declining returns Observable.empty() and calls no server.
     */
    private ObservableSource confirmForbidTalk(final String applyId, ConfirmDialog2.ClickResult select) throws Exception {
        // Declining returns Observable.empty(), so the caller's chain completes without a Boolean.
        if (select.isConfirm()) {
            return getRoomHost().seatApi().forbidTalk(applyId)
                    .map(model -> onForbidTalkResult(model));
        } else {
            return Observable.empty();
        }
    }

    /**
     * Like onForbidTalkResult, it updates the card whatever the response; true only means a
     * response arrived.
     */
    private Boolean onCancelForbidTalkResult(HttpModel httpModel) throws Exception {
        cardStateUpdater.setForbidTalk(false);
        return httpModel != null;
    }

    /**
     * Unlike the forbid-talk handlers, it changes the card and baseInfo only when a response came
     * back.
     */
    private Boolean onSetupManagerResult(RoomUserStatusModel.BaseInfoBean baseInfo, HttpModel httpModel) throws Exception {
        boolean isSuccess = httpModel != null;
        if (isSuccess) {
            baseInfo.setRoomManager(true);
            cardStateUpdater.setRoomManager(true);
        }
        return isSuccess;
    }

    /**
     * Declining returns Observable.empty(), so no request is made and no Boolean is emitted.
     */
    private ObservableSource confirmSetupManager(final String applyId, RoomUserStatusModel.BaseInfoBean baseInfo, ConfirmDialog2.ClickResult select) throws Exception {
        if (select.isConfirm()) {
            return getRoomHost().seatApi().setupManager(applyId)
                    .map(model -> onSetupManagerResult(baseInfo, model));
        } else {
            return Observable.empty();
        }
    }

    /**
     * Confirm callback of the connect-end dialog. It tracks the click and runs the room's stored
     * out-sit model through onOutSit, which returns at once when that model is null.
     */
    private Unit onConnectEndConfirm() {
        LiveTracker.trackConnectEndClick(getImRoomInfo().getHostInfo().getNickname());
        IMRoomInfoModel roomInfo = getImRoomInfo();
        IMOutSitModel model = roomInfo.getOutSitModel();
        onOutSit(model);
        return null;
    }

    /**
     * A true result from the exit dialog leaves the room through exitRoom(true); any other answer
     * asks the media controller to stay in the room.
     */
    private ObservableSource onExitDialogResult(Boolean result) throws Exception {
        if (result) {
            return exitRoom(true);
        } else {
            return getRoomHost().mediaController().stayInRoom();
        }
    }

    /**
     * Completion callback for RoomTipHelper.onInviteSit; it ends the current call through the call
     * manager.
     */
    private void onInviteSitHandled() {
        hangUpCall();
    }

    /**
     * Recharge button of the free-time-used-up dialog. It picks a route in this order: web
     * recharge opens the recharge URL through the home service, ingot recharge opens its page, and
     * otherwise a native payment starts for the host's uid. Unlike onMoneyGoneRecharge it does not
     * set waitingRecharge, so onPayResult ignores the result of this payment.
     */
    private Unit onFreeTimeRecharge() {
        if (AccountManager.isWebRecharge()) {
            HomeService homeService = (HomeService) Router.navigate("/homes/main");
            homeService.routerUrl(UrlConstants.getRechargeUrl());
        } else if (AppConfig.getInstance().isIngotRecharge()) {
            Router.navigate("/pay/ingot_recharge");
        } else {
            String uid = getImRoomInfo().getHostInfo().getUid();
            PayParams payParams = PayParams.genPayParams("2", 5, true, uid);
            PayParams.startPay(getActivity(), payParams);
        }
        return null;
    }

    private Unit onContinuePaidCall(IMCallTipsPopModel payConsultPaidId) {
        checkPaidCall(payConsultPaidId.getPaidId());
        return null;
    }

    /**
     * Uses the same three recharge routes as onFreeTimeRecharge. It sets waitingRecharge first, so
     * onPayResult acts on the pay result that comes back.
     */
    private Unit onMoneyGoneRecharge() {
        LiveTracker.trackMoneyGoneRecharge(getImRoomInfo().getHostInfo().getNickname());
        LiveTracker.trackRechargeClick(getImRoomInfo().getHostInfo().getNickname());

        waitingRecharge = true;
        // 充值，跳转到充值界面
        if (AccountManager.isWebRecharge()) {
            HomeService homeService = (HomeService) Router.navigate("/homes/main");
            homeService.routerUrl(UrlConstants.getRechargeUrl());
        } else if (AppConfig.getInstance().isIngotRecharge()) {
            Router.navigate("/pay/ingot_recharge");
        } else {
            String uid = getImRoomInfo().getHostInfo().getUid();
            PayParams payParams = PayParams.genPayParams("2", 5, true, uid);
            PayParams.startPay(getActivity(), payParams);
        }

        return null;
    }

    /**
     * Cancel of the money-gone dialog. Clearing the flag makes onPayResult ignore a later pay
     * result.
     */
    private Unit onMoneyGoneCancel() {
        waitingRecharge = false;
        return null;
    }

    /**
     * Answer callback of the new-call dialog. The outgoing-answer flag on the room info sends a
     * later close-live confirm through quitAndFinish, without the close requests.
     */
    private Unit onAnswerCall() {
        IMRoomInfoModel roomInfo = getImRoomInfo();
        roomInfo.setOutGoingAnswerTheCall(true);
        LiveSettings.setOutGoingCall(true);
        return null;
    }

    /**
     * Confirm of the seat-up tips dialog shown by applyForSeat. It closes the dialog, tracks the
     * confirm and lets the caller's listener apply.
     */
    private Unit onSeatUpConfirm(ApplyForSeatComponent.SeatApplyListener listener) {
        seatUpTipsDialog.dismiss();
        LiveTracker.trackSeatUpConfirm(getImRoomInfo().getHostInfo().getNickname());
        listener.onApply();
        return null;
    }

    /**
     * Parses the server's free-time string with Integer.parseInt and stores the number on the room
     * info. The room info is set back but not shared through the view model, unlike
     * onPaidCallChecked. A non-numeric string makes parseInt throw.
     */
    private void onRemainFreeTime(HttpModel model) throws Exception {
        if (HttpModel.dataSuccess(model)) {
            IMRoomInfoModel infoModel = getRoomInformation().getRoomInfo();
            RemainFreeTimeModel timeModel = (RemainFreeTimeModel) model.getData();
            int vocFreeTime = Integer.parseInt(timeModel.getFreeTime());
            infoModel.setVocFreeTime(vocFreeTime);
            getRoomInformation().setRoomInfo(infoModel);
        }
    }

    /**
     * Agree sends applyCallTeaAgree for the sender. Any other choice sends applyCallTeaRefuse and
     * then tracks refuse or timeout, depending on which flag the choice has. Responses and errors
     * of both requests are ignored.
     */
    private void onFreeConnectChoice(final IMFreeConnectModel model, ConnectApplyDialog.Choice choice) throws Exception {
        if (choice.isAgree()) {
            LiveTracker.trackFreeConnectChoice(LiveTracker.CHOICE_AGREE);
            getRoomViewModel().applyCallTeaAgree(getTag(), getImRoomInfo().getId(), model.getSendUser().getUid())
                    .compose(RxSchedulerUtil.ioMain())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel model) throws Exception {
                        }
                    }, RxUtil.ignoreError());
        } else {
            getRoomViewModel().applyCallTeaRefuse(getTag(), getImRoomInfo().getId(), model.getSendUser().getUid())
                    .compose(RxSchedulerUtil.ioMain())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel model) throws Exception {

                        }
                    }, RxUtil.ignoreError());
            if (choice.isRefuse()) {
                LiveTracker.trackFreeConnectChoice(LiveTracker.CHOICE_REFUSE);
            } else if (choice.isIgnore()) {
                LiveTracker.trackFreeConnectChoice(LiveTracker.CHOICE_TIMEOUT);
            }
        }
    }

    /**
     * 恢复为普通用户角色
     */
    private void resetUserRole() {
        // Shares a NORMAL_USER role through the view model, so role observers see the user as an
        // ordinary listener again.
        UserRoleState userRoleEnum = new UserRoleState(UserRoleEnum.NORMAL_USER);
        getRoomViewModel().shareUserRole(userRoleEnum);
    }

    /*
     * 加载bitmap
     * */
    private Observable<Bitmap> loadBitmap(final String cover) {
        // Wraps the image loader's callback: success emits the bitmap and failure emits an error.
        // No onComplete is sent, so a subscriber sees one item or one error.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                ImageLoader.getInstance().loadBitmap(getActivity(), cover, new BitmapLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        emitter.onNext(bitmap);
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new NullPointerException("加载图片Bitmap失败"));
                    }
                });
            }
        });
    }

    /**
     * Dispatches a user card action to the matching request and maps its response to a Boolean.
     * The branches are tested in the order written, so each action runs at most one branch, and an
     * action with no branch emits false. Leave-seat and invite-seat-up need success(); jump-top
     * and kick-out-queue only need a non-null response.
     */
    final ObservableSource<Boolean> handleUserAction(UserCardAction action, final RoomUserPermission permission, final String uid, final RoomUserStatusModel userStatus) {
        SeatUpUserProfileModel applyInfo = userStatus.getApplyInfo();
        RoomUserStatusModel.BaseInfoBean baseInfo = userStatus.getBaseInfo();
        // A follow from the card passes false, so no follow-success dialog is shown and
        // onHostFollowed is not called.
        if (action.isClickFollowUser()) {
            return followUser(uid, false);
        } else if (action.isClickUserHome()) {
            // Tracking needs room information, but the jump to the user center happens either way.
            if (getRoomInformation() != null) {
                IMRoomInfoModel info = getImRoomInfo();
                LiveTracker.trackUserHomeClick(getContext(), info.getId(), uid);
            }
            goUCenter(uid);
            return Observable.just(true);
        } else if (action.isClickEnableMic() || action.isClickDisableMic()) {
            // The current mic state comes from the permission, and the request asks for its
            // opposite, so one toggle serves both the enable and the disable action.
            boolean mic = permission.isMicOn();
            return getRoomHost().roomActions().switchMic(!mic, uid);
        } else if (action.isClickEnableCamera() || action.isClickDisableCamera()) {
            boolean cameraOn;
            RoomMediaController onlineUserType = getRoomHost().mediaController();
            // The host side reads the local camera state and others read the general camera state;
            // switchCamera is then asked for the opposite.
            if (isHostSide()) {
                cameraOn = onlineUserType.isLocalCameraOn();
            } else {
                cameraOn = onlineUserType.isCameraOn();
            }
            return getRoomHost().roomActions().switchCamera(!cameraOn, uid);
        } else if (action.isClickLeaveSeat()) {
            // Uses the seat apply id from applyInfo, not the uid, so applyInfo has to be present
            // for this action.
            return getRoomHost().seatApi()
                    .removeFromSeat(applyInfo.getId())
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            return httpModel != null && httpModel.success();
                        }
                    });
        } else if (action.isClickJumpTopSeat()) {
            return getRoomHost().seatApi()
                    .jumpTopSeat(uid)
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            return httpModel != null;
                        }
                    });
        } else if (action.isClickKickOutQueue()) {
            // The nickname and avatar go with the apply id to kickOutQueue, and the last argument
            // is false.
            String applyId = applyInfo.getId();
            String nickName = baseInfo.getNickname();
            String avatar = baseInfo.getAvatar();
            return getRoomHost().seatApi()
                    .kickOutQueue(nickName, avatar, applyId, false)
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            return httpModel != null;
                        }
                    });
        } else if (action.isClickInviteSeatUp()) {
            String applyId = applyInfo.getId();
            return getRoomHost().seatApi()
                    .inviteSeatUp(applyId)
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            return httpModel != null && httpModel.success();
                        }
                    });
        } else if (action.isClickForbidTalk()) {
            // 禁言
            return new BaseConfirmDialog(getContext(), getLifecycleOwner())
                    .setTitleText(getContext(), com.lanvovo.dashi.live.R.string.base_tip_title)
                    .setContentText(getContext(), com.lanvovo.dashi.live.R.string.live_ban_permission_txt)
                    .setLeftText(getContext(), com.lanvovo.dashi.live.R.string.base_cancel)
                    .setRightText(getContext(), com.lanvovo.dashi.live.R.string.base_confirm2)
                    .showForResult()
                    .flatMap(select -> confirmForbidTalk(uid, select));
        } else if (action.isClickCancelForbidTalk()) {
            // Lifting a ban asks for no confirmation; the card is updated whatever the response.
            return getRoomHost().seatApi()
                    .cancelForbidTalk(uid)
                    .map(model -> onCancelForbidTalkResult(model));
        } else if (action.isClickKickOutRoom()) {
            // Kick-out asks for confirmation first; declining returns Observable.empty() without
            // a server call.
            return new BaseConfirmDialog(getContext(), getLifecycleOwner())
                    .setTitleText(getContext(), com.lanvovo.dashi.live.R.string.base_tip_title)
                    .setContentText(getContext(), com.lanvovo.dashi.live.R.string.live_room_confirm_user_kick_out_room)
                    .setLeftText(getContext(), com.lanvovo.dashi.live.R.string.base_cancel)
                    .setRightText(getContext(), com.lanvovo.dashi.live.R.string.base_confirm2)
                    .showForResult()
                    .flatMap(new Function<ConfirmDialog2.ClickResult, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(ConfirmDialog2.ClickResult select) throws Exception {
                            // On confirm, kickOutRoom runs and the card is marked kicked out
                            // whatever the response; true only means a response arrived.
                            if (select.isConfirm()) {
                                return getRoomHost().seatApi()
                                        .kickOutRoom(uid)
                                        .map(new Function<HttpModel, Boolean>() {
                                            @Override
                                            public Boolean apply(HttpModel model) throws Exception {
                                                cardStateUpdater.setKickedOut(true);
                                                return model != null;
                                            }
                                        });
                            } else {
                                return Observable.empty();
                            }
                        }
                    });
        } else if (action.isClickCancelKickOutRoom()) {
            // Lifting a kick-out asks for no confirmation, and the card is updated whatever the
            // response.
            return getRoomHost().seatApi().cancelKickOutRoom(uid)
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel model) throws Exception {
                            cardStateUpdater.setKickOutCancelled(true);
                            return model != null;
                        }
                    });
        } else if (action.isClickSetupManager()) {
            // Setting a manager asks first. Declining gives an empty stream; confirming runs
            // confirmSetupManager.
            return new BaseConfirmDialog(getContext(), getLifecycleOwner())
                    .setTitleText(getContext(), com.lanvovo.dashi.live.R.string.base_tip_title)
                    .setContentText(getContext(), com.lanvovo.dashi.live.R.string.live_manager_permission_txt)
                    .setLeftText(getContext(), com.lanvovo.dashi.live.R.string.base_cancel)
                    .setRightText(getContext(), com.lanvovo.dashi.live.R.string.base_confirm2)
                    .showForResult()
                    .flatMap(select -> confirmSetupManager(uid, baseInfo, select));
        } else if (action.isClickCancelSetupManager()) {
            // On a response, both the card and the caller's baseInfo lose the manager flag. On
            // null they are left as they are and false is emitted.
            return getRoomHost().seatApi()
                    .cancelSetupManager(uid)
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel model) throws Exception {
                            boolean isSuccess = model != null;
                            if (isSuccess) {
                                cardStateUpdater.setRoomManager(false);
                                baseInfo.setRoomManager(false);
                            }
                            return isSuccess;
                        }
                    });
        }
        // Reached by any action that no branch above handles.
        return Observable.just(false);
    }

    /*
     *
     *  关闭房间
     * */
    private Observable<Boolean> showCloseLiveDialog() {
        // A finishing activity gets false without a dialog, so the caller keeps the room open.
        if (ActivityUtil.isFinished(getActivity())) {
            return Observable.just(false);
        }
        // Starting from the activity builds the dialog inside the chain, at subscription time.
        return Observable.just(getActivity())
                .flatMap(new Function<FragmentActivity, ObservableSource<CloseLiveDialog.Choice>>() {
                    @Override
                    public ObservableSource<CloseLiveDialog.Choice> apply(FragmentActivity fragmentActivity) throws Exception {
                        // Here the left button confirms and the right cancels, the reverse of
                        // confirmLeaveSeat's dialog in this class.
                        return ((CloseLiveDialog) new CloseLiveDialog(getContext(), getLifecycleOwner())
                                .setTitleText(fragmentActivity, com.lanvovo.dashi.live.R.string.live_room_close_live)
                                .setContentText(fragmentActivity, com.lanvovo.dashi.live.R.string.live_room_close_live_content)
                                .setLeftText(fragmentActivity, com.lanvovo.dashi.live.R.string.base_confirm2)
                                .setRightText(fragmentActivity, com.lanvovo.dashi.live.R.string.base_cancel)
                                .setLeftStyle(ConfirmDialog2.ButtonStyle.STROKE)
                                .setRightStyle(ConfirmDialog2.ButtonStyle.SOLID))
                                .showForChoice();
                    }
                })
                .flatMap(new Function<CloseLiveDialog.Choice, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(CloseLiveDialog.Choice dialog) throws Exception {
                        // Confirm closes the live in one of three ways. An outgoing-answer call
                        // quits and finishes directly and emits true. A teacher connection ends
                        // that connection and closes the live together. Otherwise only closeLive
                        // is sent.
                        if (dialog.isConfirm()) {
                            LiveRoomViewModel viewModel = getRoomViewModel();
                            String liveId = getImRoomInfo().getLiveId();

                            if (getImRoomInfo().isOutGoingAnswerTheCall()) {
                                quitAndFinish();
                                return Observable.just(true);
                            } else if (getRoomHost().mediaController().isTeacherConnecting()) {
                                // Observable.zip waits for both requests and emits true only when
                                // both report dataSuccess; a failed end-connection response also
                                // shows its message. An error from either request fails the zip.
                                return Observable.zip(
                                        viewModel.endTeacherConn(TAG),
                                        viewModel.closeLive(TAG, liveId),
                                        new BiFunction<HttpModel<BaseEmptyModel>, HttpModel, Boolean>() {
                                            @Override
                                            @NonNull
                                            public Boolean apply(@NonNull HttpModel<BaseEmptyModel> httpModel, @NonNull HttpModel httpModel2) throws Exception {
                                                if (!httpModel.success()) {
                                                    ToastUtil.showToast(getContext(), httpModel.getMsg());
                                                }
                                                return HttpModel.dataSuccess(httpModel) && HttpModel.dataSuccess(httpModel2);
                                            }
                                        }).compose(RxSchedulerUtil.ioMain());

                            } else {
                                return viewModel.closeLive(TAG, liveId)
                                        .map(new Function<HttpModel, Boolean>() {
                                            @Override
                                            public Boolean apply(HttpModel httpModel) throws Exception {
                                                return httpModel != null && httpModel.success();
                                            }
                                        }).compose(RxSchedulerUtil.ioMain());
                            }
                        } else if (dialog.isCancel()) {
                            return Observable.just(false);
                        } else if (dialog.isMinimize()) {
                            // Minimize switches the media controller to float mode and emits
                            // false, so the caller keeps the activity.
                            LiveTracker.trackCloseLiveMinimize(getContext());
                            getRoomHost()
                                    .mediaController()
                                    .setFloatMode(true);
                            return Observable.just(false);
                        }
                        // Any other choice is treated like cancel.
                        return Observable.just(false);
                    }
                });
    }

    private Observable<Boolean> showUserExitDialog() {
        // During a paid-call connection, leaving is refused with a toast and false, before any
        // dialog opens.
        if (getRoomHost().connectState().isConnecting() && getImRoomInfo().isPaidCall()) {
            ToastUtil.showToast(getActivity(), getString2(com.lanvovo.dashi.live.R.string.live_room_in_connect_tips));
            LiveTracker.trackExitInConnect(getImRoomInfo().getHostInfo().getNickname());
            return Observable.just(false);
        }

        if (ActivityUtil.isFinished(getActivity())) {
            return Observable.just(false);
        }
        return Observable.just(getActivity())
                .flatMap(new Function<BaseLingJiActivity, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull BaseLingJiActivity baseLingJiActivity) throws Exception {
                        // The callback runs when the user picks another live in the dialog. The
                        // host fragment is told it is switching and is given the next live. Once
                        // it is ready, the current live stops and the activity finishes 1000 ms
                        // later.
                        ExitRecommendLiveDialog exitRecommendLiveDialog = new ExitRecommendLiveDialog(baseLingJiActivity, getImRoomInfo().getUid(), getImRoomInfo().getId(), (LiveInfoModel liveModel) -> {
                            AudioLiveRoomFragment liveRoomFragment = (AudioLiveRoomFragment) getHostFragment();
                            liveRoomFragment.setSwitchingLive(true);
                            liveRoomFragment.setNextLive(liveModel);
                            liveRoomFragment.setOnReadyListener(() -> {
                                liveRoomFragment.stopCurrentLive();
                                getMainHandler().postDelayed(() -> {
                                    liveRoomFragment.requireHostActivity().finish();
                                }, 1000L);
                            });
                            return null;
                        });
                        // Back press and a touch outside both dismiss the popup; the dialog
                        // decides what resultObservable then emits.
                        new XPopup.Builder(baseLingJiActivity)
                                .dismissOnBackPressed(Boolean.TRUE)
                                .dismissOnTouchOutside(Boolean.TRUE)
                                .asCustom(exitRecommendLiveDialog)
                                .show();
                        return exitRecommendLiveDialog.resultObservable();
                    }
                })
                .flatMap(b -> onExitDialogResult(b));
    }

    /**
     * Sends an app broadcast that the uid is now followed, with the user id and the follow flag as
     * extras.
     */
    private void notifyFollowChanged(String uid) {
        Intent intent = new Intent();
        intent.putExtra("extra_user_id", uid);
        intent.putExtra("extra_user_is_follow", true);
        AppBroadcastManager.send("action_modify_follow_user_state", intent);
    }

    /**
     * Resolves the message, shows the in-app notice, then hands the success flag to
     * ServerPayNotifier.
     */
    private void notifyServerPayResult(int innerMessage, final boolean isSuccess) {
        String message = getString2(innerMessage);
        showServerPayNotify(message, isSuccess);
        new ServerPayNotifier(getContext()).notifyResult(isSuccess);
    }

    /**
     * Tapping the notice tracks success or failure and opens the free consult room for the host.
     * Without answerService the tap does nothing.
     */
    private void showServerPayNotify(String message, final boolean isSuccess) {
        IMRoomInfoModel info = getImRoomInfo();
        IMSendUserModel sendUser = info.getHostInfo();
        BaseAppNotifyView.showNotify(getActivity(), message, info.getHostInfo().getAvatar(), new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (answerService != null) {
                    if (isSuccess) {
                        LiveTracker.trackServerPaySuccessClick(getContext(), info.getId());
                    } else {
                        LiveTracker.trackServerPayFailClick(getContext(), info.getId());
                    }
                    answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), sendUser.getUid(), true);
                }
            }
        });
    }

    /**
     * Refreshes only when at least 60 of free time is stored; below that the stored value stays.
     * For example, 59 returns at once, while 120 fetches the remaining time from the server.
     */
    private void refreshFreeTime() {
        IMRoomInfoModel model = getImRoomInfo();
        int vocFreeTime = model.getVocFreeTime();
        if (vocFreeTime < 60) {
            return;
        }
        LiveApi.getRemainFreeTime(getContext(), TAG, null)
                .compose(RxSchedulerUtil.ioMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model2 -> onRemainFreeTime(model2), RxUtil.logError());
    }

    /**
     * Builds a live/open_live jump payload that carries the function code, live id and IM group
     * id.
     */
    private RoomJumpNotificationModel buildJumpNotification(String functionCode, String liveId, String imGroupId) {
        RoomJumpNotificationModel notificationModel = new RoomJumpNotificationModel();
        notificationModel.setGlobalType("live");
        notificationModel.setFuncType("open_live");

        RoomJumpNotificationModel.DataModel dataModel = new RoomJumpNotificationModel.DataModel();
        dataModel.setId(functionCode);
        dataModel.setLiveId(liveId);
        dataModel.setImGroupId(imGroupId);

        notificationModel.setData(dataModel);
        return notificationModel;
    }

    /**
     * True when the current user sits on a seat or is still in the apply list. The apply list is
     * copied before seated uids are removed, so the seat list model is not changed. Any null list
     * gives false. Example: apply [a, b] and seated [a]; for user b the copy becomes [b], and b is
     * found.
     */
    final boolean isInSeatOrApplying() {
        RoomInformationModel roomInformation = getRoomInformation();
        if (roomInformation == null) {
            return false;
        }
        IMSeatListModel seatList = roomInformation.getSeatList();
        if (seatList == null) {
            return false;
        }
        List<String> applyUser = seatList.getApplyUser();
        if (applyUser == null) {
            return false;
        }
        applyUser = new ArrayList<>(applyUser);
        List<IMOutSitModel> sitUserList = seatList.getSitUserList();
        if (sitUserList == null) {
            return false;
        }
        // A seated match returns at once. Otherwise the seated uid is removed from the copy, so
        // only users still waiting remain in it.
        for (IMOutSitModel model : sitUserList) {
            String uid = model.getUid();
            if (!TextUtils.isEmpty(uid)) {
                if (uid.equals(getCurrentUser().getUid())) {
                    return true;
                }
                applyUser.remove(uid);
            }
        }
        IMSendUserModel currentUser = getCurrentUser();
        if (currentUser == null) {
            return false;
        }
        String uid = currentUser.getUid();
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        for (String waitingModel : applyUser) {
            if (uid.equals(waitingModel)) {
                return true;
            }
        }
        return false;
    }

    private void showFollowSuccess() {
        FollowSuccessDialog.show(getActivity());
    }

    /**
     * Returns false both for a null current user and for the role "host".
     */
    private boolean isNotHost() {
        IMSendUserModel currentUser = getCurrentUser();
        return currentUser != null && !"host".equals(currentUser.getRole());
    }

    /**
     * Runs quitRoom and then, whatever it emitted, either drops the data store listener (when
     * leaving the last page) or clears the room mode. It then releases the media controller and
     * re-emits quitRoom's result.
     */
    private ObservableSource<Boolean> releaseRoom(final boolean leaveLastPage) {
        return quitRoom().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean succeed) throws Exception {
                if (leaveLastPage) {
                    LiveRoomManager.getInstance()
                            .removeComponentDataStoreListener();
                } else {
                    LiveRoomManager.getInstance().getLiveRoomViewModel()
                            .setRoomMode(null);
                }
                getRoomHost().mediaController().release();
                return Observable.just(succeed);
            }
        });
    }

    @Override
    public void releaseDelegate() {
        // Delegate calls are forwarded to the helper created in initData.
        roomTipHelper.releaseDelegate();
    }


    @Override
    public Observable<Boolean> checkCloseRoom() {
        // The checks run in order. Missing room data gives false, and a closed room gives true at
        // once, so the caller finishes without a dialog. A missing role gives false. After that, a
        // teacher gets the close-live dialog and anyone else gets the exit dialog.
        EventTracker.onEvent("liveroom_close", "直播间_关闭");
        if (getRoomInformation() == null) {
            return Observable.just(false);
        }
        IMRoomInfoModel roomInfo = getImRoomInfo();
        if (roomInfo == null) {
            return Observable.just(false);
        }
        int roomStatus = roomInfo.getStatus();
        if (LiveStatusEnum.CLOSED.getCode() == roomStatus) {
            return Observable.just(true);
        }

        if (getUserRole() == null) {
            return Observable.just(false);
        }

        return Observable.just(getUserRole())
                .flatMap(new Function<UserRoleEnum, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(UserRoleEnum ure) throws Exception {
                        if (UserRoleEnum.TEACHER == ure) {
                            return showCloseLiveDialog();
                        }
                        return showUserExitDialog();
                    }
                });
    }

    /**
     * Dialogs raised by IM events use this current activity rather than the component's own
     * context.
     */
    public Context getTopContext() {
        return ActivityProvider.getInstance().getCurrentActivity();
    }

    /**
     * The lifecycle owner the component's dialogs and requests are bound to.
     */
    public androidx.lifecycle.LifecycleOwner owner() {
        return getLifecycleOwner();
    }

    @Override
    public void startDelegate() {
        roomTipHelper.startDelegate();
    }

    /**
     * Returns the user's apply id only while the user is queued and not seated. A seated user gets
     * null from the first loop. Otherwise the full list is scanned, the first entry with the
     * user's uid supplies the apply id, and an empty id also gives null. exitRoom uses the result
     * to cancel the queued application.
     */
    public String findOwnApplyId() {
        IMSeatListModel seatList = getRoomInformation().getSeatList();
        IMSendUserModel user = getCurrentUser();
        if (seatList != null && seatList.getSitUserList() != null) {
            if (user != null) {
                for (IMOutSitModel s : seatList.getSitUserList()) {
                    if (s.getUid().equals(user.getUid())) {
                        return null;
                    }
                }
            }
        }
        String applyId = null;
        boolean isContains = false;
        // The full list is scanned only when the seat list, its sitting users and the current user
        // are all present.
        if (!(seatList == null || seatList.getSitUserList() == null || user == null)) {
            Iterator<IMOutSitModel> it = seatList.getList().iterator();
            while (it.hasNext()) {
                IMOutSitModel s = it.next();
                if (s.getUid().equals(user.getUid())) {
                    isContains = true;
                    applyId = s.getApplyId();
                    break;
                }
            }
        }
        if (isContains && !TextUtils.isEmpty(applyId)) {
            return applyId;
        }
        return null;
    }


    @Override
    public void showSeatUpHandler() {
        // Host users never get a handler, and the handler is built and started only the first
        // time.
        IMSendUserModel currentUser = getCurrentUser();
        if (!getRoomHost().userChecker().isHost(currentUser.getUid())) {
            if (seatUpDialogHandler == null) {
                seatUpDialogHandler = new SeatUpDialogHandler(getActivity(), getRoomHost(), getImRoomInfo().isPaidCall());
                seatUpDialogHandler.handle();
            }
        }
    }

    @Override
    public void shareRoom() {
        // Nothing is shared without room info and a current user.
        if (getImRoomInfo() == null || getCurrentUser() == null) {
            return;
        }

        IMRoomInfoModel room = getImRoomInfo();
        String id = room.getId();
        String imGroupId = room.getImGroupId();
        String liveId = room.getLiveId();
        String title = room.getTitle();
        IMSendUserModel sendUser = room.getHostInfo();

        String cover = room.getNewCover();
        String nickname = sendUser.getNickname();

        // The online config value is used only if it is non-empty and starts with "http";
        // otherwise the built-in base URL is used.
        String baseSharUrl = OnlineConfig.getInstance().getParam("base_common_url", "");
        if (TextUtils.isEmpty(baseSharUrl) || !baseSharUrl.startsWith("http")) {
            baseSharUrl = UrlConstants.BASE_URL;
        }

        // Example: base U, id 7, group g and live 9 give
        // U/live/open_live?id=7&im_group_id=g&live_id=9&channel=lingji_live_share.
        String target = baseSharUrl + "/live/open_live?id=" + id + "&im_group_id=" + imGroupId + "&live_id=" + liveId + "&channel=lingji_live_share";
        String summary = formatResString(com.lanvovo.dashi.live.R.string.live_room_share_looking, nickname, title);

        // The mini program path carries the sharer's uid as share_uid, next to the group, live and
        // room ids.
        String miniProgramPath = "pages/live/live?groupId=" + imGroupId + "&liveId=" + liveId + "&lid=" + id + "&share_uid=" + getCurrentUser().getUid();
        ShareOptions.Extra data = new ShareOptions.Extra();
        data.setType("live");

        // A share activity with a non-empty cover replaces both the cover and the summary with its
        // own.
        if (getRoomHost().shareActivityInfo() != null && !getRoomHost().shareActivityInfo().getShareCover().isEmpty()) {
            cover = getRoomHost().shareActivityInfo().getShareCover();
            summary = getRoomHost().shareActivityInfo().getTitle();
        }
        ShareDialog.show(getActivity(), target, summary, title, cover, miniProgramPath, data, new OnShareListener() {
            @Override
            public void onShare(Platform platform) {
                if (null != platform) {
                    LiveTracker.trackShare(getContext(), room.getLiveId(), sendUser.getUid(), room.getId(), platform.toString());
                }
                if (getRoomHost().shareActivityInfo() != null) {
                    getRoomHost().shareActivityInfo().onShared();
                }

                // The popularity bonus is given at most once per live per day. Today's yyyyMMdd
                // date is compared with the date stored for this live, and the new date is saved
                // before the bonus is added.
                String currentTime = TimeUtil.formatNow("yyyyMMdd");
                String lastGiftTime = LiveShareStore.getLastShareDate(liveId);
                if (!currentTime.equals(lastGiftTime)) {
                    LiveShareStore.saveShareDate(liveId);
                    Random m = new Random();
                    // 50 plus nextInt(150) gives 50 to 199; for example, a draw of 30 adds 80.
                    // addPopularity may still drop the amount for users who may not add
                    // popularity, while the on-screen add is shown either way.
                    int integer = 50 + m.nextInt(150);
                    addPopularity(integer);
                    getRoomHost().roomActions().showPopularityAdd(integer);

                    // When the room belongs to a group, the share is also reported to the
                    // association service for that group id.
                    if (getImRoomInfo().getGroupInfo() != null) {
                        AssociationEnterService associationEnterService = (AssociationEnterService) Router.navigate("/associations_enter/main");
                        if (null != associationEnterService) {
                            associationEnterService.shareActionCommit(TAG, getImRoomInfo().getGroupInfo().getId(), getLifecycleOwner());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void applyForSeat(String priceText, final ApplyForSeatComponent.SeatApplyListener listener) {
        // The tips path runs when room info is missing, free time is at most 60, or there is no
        // listener. With more than 60 free time and a listener, the listener applies at once. In
        // the tips path, a balance under five times the per-minute price shows the money-gone
        // dialog instead. Example: with price "2.0", balance "8" gives 8 < 10, so money gone;
        // balance "12" shows the tips dialog.
        if (getImRoomInfo() == null || getImRoomInfo().getVocFreeTime() <= 60 || listener == null) {// 没有剩余时长才触发
            if (Float.parseFloat(AccountManager.getBalance()) < Float.parseFloat(getImRoomInfo().getVoc().getConf().getVocMinutePrice()) * 5.0F) {// 账户余额
                showMoneyGoneDialog(getString2(com.lanvovo.dashi.live.R.string.live_seat_money_not_enough));
            } else {
                seatUpTipsDialog = new SeatUpTipsDialog(getActivity(), getLifecycleOwner(), () -> onSeatUpConfirm(listener));
                seatUpTipsDialog
                        .setWantTitle(getString2(com.lanvovo.dashi.live.R.string.live_room_want_to_consult))
                        .setPriceText(priceText)
                        .show();
                LiveTracker.trackSeatUpTipsShow(getImRoomInfo().getHostInfo().getNickname());
            }
        } else {
            listener.onApply();
        }
    }

    /**
     * Reacts to a seat-leave event. For a host event that names a next applicant, the host is
     * offered to invite that applicant. Otherwise it runs only for the current user: it resets the
     * role to normal and picks a prompt by the leave reason. The prompts are the reward and
     * welfare guide, a cannot-answer notice, the evaluate dialog, or a tip with the cause.
     */
    @Override
    public void onOutSit(IMOutSitModel outSitModel) {
        LiveRoomViewModel viewModel = getRoomViewModel();
        if (outSitModel == null) {
            return;
        }
        //  下座处理
        if (outSitModel.isHost() && outSitModel.getNextApplyId() > 0) {
            // An event with the same applyId as the previous host event is ignored, so a repeated
            // event does not open a second dialog.
            if (lastOutSitModel != null) {
                if (outSitModel.getApplyId().equals(lastOutSitModel.getApplyId())) {
                    return;
                }
            }
            lastOutSitModel = outSitModel;
            NextApplyDialog outRoom = new NextApplyDialog(getContext(), getLifecycleOwner());
            outRoom.setUser(outSitModel.getAvatar(), outSitModel.getNickname());
            outRoom.resultObservable()
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<NextApplyDialog.Result>() {
                        @Override
                        public void accept(NextApplyDialog.Result m) throws Exception {
                            if (m.isConfirm()) {
                                // Invites the next applicant by id; only a failed response is
                                // shown, as a toast.
                                getRoomHost().seatApi().inviteSeatUp(String.valueOf(outSitModel.getNextApplyId()))
                                        .compose(RxSchedulerUtil.ioMain())
                                        .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                                        .subscribe(new BaseObserver<HttpModel>() {
                                            @Override
                                            public void onNext(HttpModel httpModel) {
                                                if (BaseClient.isFail(httpModel)) {
                                                    ToastUtil.showToast(getActivity(), httpModel.getMsg());
                                                }
                                            }
                                        });
                            }
                        }
                    });
            return;
        }

        IMSendUserModel userModel = viewModel.getCurrentUserLiveData();
        // Events about other users stop here.
        if (!outSitModel.getUid().equals(userModel.getUid())) {
            return;
        }
        //  用户下座才响应
        resetUserRole();
        if (outSitModel.isLeaveNormal()) {
            new StringBuilder().append("haveShowTip = ").append(haveShowTip);
            // The toast is shown once, until onRoomInformation clears the flag.
            if (!haveShowTip) {
                haveShowTip = true;
                ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.live.R.string.live_room_reward_tip);
            }
            //  直播间-上座用户下座-打赏成功
            StatisticsourceModel sc = new StatisticsourceModel("V140_live_room_out_seat_reward_succ", "直播间-上座用户下座-打赏成功");
            // showReward goes ahead only for free rooms or when the applyId is empty.
            showReward(sc, true, outSitModel.getApplyId());

            // A successful recharge in onPayResult sets this flag and this step clears it, so the
            // welfare guide shows once per recharge.
            if (LiveSettings.isShowWelfareGuide()) {
                LiveSettings.setShowWelfareGuide(false);
                GuideStreamWelfareDialog.showDialog(getActivity());
            }
        } else if (outSitModel.isLeaveCanotAnswer()) {
            //  老师无法回答问题时，用户展现的提示
            CannotAnswerDialog dialog = new CannotAnswerDialog(getTopContext(), getLifecycleOwner());
            IMRoomInfoModel roomInfoModel = getRoomInformation().getRoomInfo();
            String program = null;
            // The first room type's name is used as the program; a missing or empty list leaves it
            // null.
            if (!(roomInfoModel.getRoomType() == null || roomInfoModel.getRoomType().isEmpty())) {
                program = roomInfoModel.getRoomType().get(0).getName();
            }
            dialog.setData(program, roomInfoModel.getHostInfo());
            dialog.showDialog();
        } else if (outSitModel.isLeaveEvaluate()) {

            //  隐藏展示给用户的留言
            getRoomViewModel().shareApplyCallCursorState(getRoomViewModel().getApplyCallCursorModel().setCursorState("hide"));

            //点评
            String applyId = outSitModel.getApplyId();
            // The dialog is kept in evaluateDialog so submitEvaluate can dismiss it after the
            // request.
            evaluateDialog = new EvaluateDialog(getTopContext(), getLifecycleOwner(), applyId, (comment, star, label) -> submitEvaluate(comment, star, label));
            evaluateDialog.show();
            evaluateDialog.setAvatar(getImRoomInfo().getHostInfo().getAvatar());
        } else if (outSitModel.isLeaveOther()) {
            // The result and any error are both ignored; the tip only informs.
            new TipDialog(getTopContext(), getLifecycleOwner())
                    .setTexts(getActivity(), getActivity().getString(com.lanvovo.dashi.live.R.string.live_room_im_reward_live_over2),
                            getActivity().getString(com.lanvovo.dashi.live.R.string.live_room_im_reward_live_over_case, outSitModel.getCause()))
                    .showForResult()
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<TipDialog.Result>() {
                        @Override
                        public void accept(TipDialog.Result m) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    @Override
    public ObservableSource<Boolean> exitRoom(boolean leaveLastPage) {
        // Local flags, the stream state and the call manager are reset before any request, so they
        // are cleared even if the later requests fail.
        LiveSettings.setPaidSeatUser(false);
        LiveSettings.setInLiveRoom(false);
        LiveStreamManager.getInstance().notifyState(1001);
        getRoomHost().callManager().release();
        getRoomHost()
                .roomActions()
                .clearState();

        String applyId = findOwnApplyId();
        // The channel is left before the queue cancel. Without a queued apply id the room is
        // released directly.
        LiveStreamClient.getInstance().leaveChannel();
        if (TextUtils.isEmpty(applyId)) {
            return releaseRoom(leaveLastPage);
        }
        // A queued user's application is cancelled first, with a 3-second timeout. A timeout or an
        // error becomes an empty HttpModel, so releaseRoom runs in every case.
        return getRoomHost()
                .seatApi()
                .cancelApply(applyId, false)
                .timeout(3L, TimeUnit.SECONDS)
                .onErrorReturnItem(new HttpModel<>())
                .flatMap(new Function<HttpModel, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpModel httpModel) throws Exception {
                        boolean isSuccess = httpModel != null;
                        if (!isSuccess) {
                            new StringBuilder()
                                    .append("用户退出房间-退出排麦队列<失败>，原因: ")
                                    .append(httpModel.getMsg());
                        }
                        return releaseRoom(leaveLastPage);
                    }
                });
    }

    @Override
    public void refreshSeatUpHandler() {
        // Nothing happens until showSeatUpHandler has created the handler; for host users it is
        // never created.
        if (seatUpDialogHandler != null) {
            seatUpDialogHandler.refresh();
        }
    }

    @Override
    public void showConnectEndDialog(final IMPaidConnectModel model) {
        // Confirm goes through onConnectEndConfirm, which reuses onOutSit with the room's stored
        // out-sit model.
        new ConnectEndDialog(getActivity(), getActivity(), () -> onConnectEndConfirm())
                .setData(model)
                .show();
        LiveTracker.trackConnectEndShow(getImRoomInfo().getHostInfo().getNickname());
    }

    @Override
    public void showLiveNotification(LiveCurrentModel liveCurrentInfoModel) {
        // The predicate checks only that liveService exists. The enabled flag is checked in the
        // next step, where a disabled state gives Observable.empty() and no bitmap load.
        Observable.just(NotificationHelper.getInstance().isNotificationEnabled())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean enable) throws Exception {
                        return liveService != null;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(Boolean enable) throws Exception {
                        // A disabled notification setting yields no item, so the subscriber never
                        // updates the notification.
                        if (enable) {
                            return loadBitmap(liveCurrentInfoModel.getCover())
                                    .flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
                                        @Override
                                        public ObservableSource<Bitmap> apply(Bitmap bitmap) throws Exception {
                                            return Observable.just(bitmap);
                                        }
                                    });
                        }
                        return Observable.empty();
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Runs once per loaded bitmap; a failed load goes to the error consumer
                        // instead.
                        liveService.updateLiveNotification(getContext(), bitmap, liveCurrentInfoModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new StringBuilder().append("请求弹出直播通知异常：").append(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public Observable<Boolean> followHost() {
        IMRoomInfoModel info = getImRoomInfo();
        // Without host info the uid stays empty, and followUser is still called with it.
        String uid = "";
        if (info != null && info.getHostInfo() != null) {
            uid = info.getHostInfo().getUid();
        }
        return followUser(uid, true);
    }

    @Override
    public void onInviteSit(IMInviteSitModel hostInfoModel, InviteSitCallback endConnectDialogClickListener) {
        // The helper handles the invitation and, when it is done, the current call is hung up.
        roomTipHelper.onInviteSit(hostInfoModel, () -> onInviteSitHandled());
    }

    @Override
    public void showMoneyGoneDialog(String message) {
        // Nothing shows once the user is outside the live room, and only paid-call rooms get the
        // dialog.
        if (isOutOfLiveRoom()) {
            return;
        }
        if (getImRoomInfo().isPaidCall()) {
            // Confirm goes to onMoneyGoneRecharge, which sets waitingRecharge. The price shown is
            // the per-minute price from the room's voice config.
            seatUpTipsDialog = new SeatUpTipsDialog(getActivity(), getLifecycleOwner(), () -> onMoneyGoneRecharge());
            seatUpTipsDialog.setTitle(getString2(com.lanvovo.dashi.live.R.string.live_room_money_gone))
                    .setContent(message)
                    .setOnCancel(() -> onMoneyGoneCancel())
                    .setPriceText(getImRoomInfo().getVoc().getConf().getVocMinutePrice())
                    .show();
            LiveTracker.trackMoneyGoneShow(getImRoomInfo().getHostInfo().getNickname());
        }
    }

    @Override
    public void onServerPayFail(IMServerCardModel model) {
        // Cancels the consult order before the failure notice.
        if (answerService != null) {
            // The order is cancelled with the LIVE source and the third-party order id from the
            // card. The failure notice is shown even without answerService.
            String source = CancelConsultOrderEnum.LIVE.getSource();
            String thirdOrderId = model.getOrderInfo().getData().getThirdOrderId();
            answerService.cancelConsultOrder(getActivity(), getLifecycleOwner(), source, thirdOrderId);
        }
        notifyServerPayResult(com.lanvovo.dashi.live.R.string.live_room_im_server_pay_fail_tip, false);
    }

    @Override
    public void confirmLeaveSeat() {
        Context context = getContext();
        // Confirm finds the user's seat apply id and sends leaveSeat; cancel or a missing id emits
        // false. Only a success tracks the paid or free seat, shows the toast and refreshes the
        // free time.
        new BaseConfirmDialog(getContext(), getLifecycleOwner())
                .setTitleText(context, com.lanvovo.dashi.live.R.string.live_room_confirm_leave_seat_title)
                .setContentText(context, com.lanvovo.dashi.live.R.string.live_room_confirm_leave_seat_content)
                .setLeftText(context, com.lanvovo.dashi.live.R.string.base_cancel)
                .setRightText(context, com.lanvovo.dashi.live.R.string.base_confirm)
                .setLeftStyle(ConfirmDialog2.ButtonStyle.STROKE)
                .setRightStyle(ConfirmDialog2.ButtonStyle.SOLID)
                .showForResult()
                .flatMap(new Function<ConfirmDialog2.ClickResult, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(ConfirmDialog2.ClickResult select) throws Exception {
                        if (select.isConfirm()) {
                            LiveTracker.trackLeaveSeatClick("确定");

                            // 下座动作
                            IMSeatListModel seatList = getRoomInformation().getSeatList();
                            IMSendUserModel user = getCurrentUser();
                            String applyId = null;
                            // The loop keeps the apply id of the last matching entry.
                            for (IMOutSitModel s : seatList.getSitUserList()) {
                                if (s.getUid().equals(user.getUid())) {
                                    applyId = s.getApplyId();
                                }
                            }
                            if (TextUtils.isEmpty(applyId)) {
                                return Observable.just(false);
                            }
                            return getRoomHost().seatApi()
                                    .leaveSeat(applyId)
                                    .map(new Function<HttpModel, Boolean>() {
                                        @Override
                                        public Boolean apply(HttpModel httpModel) throws Exception {
                                            return httpModel != null && httpModel.success();
                                        }
                                    });
                        } else {
                            LiveTracker.trackLeaveSeatClick("取消");
                            return Observable.just(false);
                        }
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            if (getImRoomInfo().isPaidCall()) {
                                LiveTracker.trackLeavePaidSeat();
                            } else {
                                LiveTracker.trackLeaveFreeSeat();
                            }
                            ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.live.R.string.live_room_leave_seat_success);
                            refreshFreeTime();
                        }
                    }
                });
    }

    @Override
    public Observable<TipDialog.Result> showRoomStatusDialog(int status) {
        // WAIT status shows the wait text; every other status shows the freeze text.
        TipDialog dialog = new TipDialog(getContext(), getLifecycleOwner());
        String title = getString2(com.lanvovo.dashi.live.R.string.base_tip_title);
        String content;
        if (LiveStatusEnum.WAIT.getCode() == status) {
            content = getString2(com.lanvovo.dashi.live.R.string.live_room_status_wait);
        } else {
            content = getString2(com.lanvovo.dashi.live.R.string.live_room_status_freeze);
        }
        return dialog.setTexts(getContext(), title, content)
                .showForResult();
    }

    @Override
    public void onBaZiChartClick() {
        // With no current question the chart opens empty and sends no request; otherwise the
        // question is fetched by its apply id.
        RoomQuestionModel questionModel = getRoomHost().questionHolder().getCurrentQuestion();
        if (questionModel == null) {
            requestBaZiChart(null, false);
        } else {
            requestBaZiChart(questionModel.getQuestionInfo().getApplyId(), true);
        }
    }

    @Override
    public boolean showFreeGiftExitTip() {
        // Shown at most once per day, never when disabled, and only when the user holds an
        // apply-call gift with a non-zero expire time. The shown time is saved before the dialog
        // opens, so a second exit on the same day returns false.
        if (LiveSettings.isFreeGiftTipDisabled()) {
            return false;
        }
        if (TimeUtil.isToday(LiveSettings.getFreeGiftTipTime())) {
            return false;
        }
        long expiredTime = getRoomHost().giftHelper().getFreeGiftExpireTime();
        if (getRoomViewModel().isHasApplyCallGift() && expiredTime != 0L) {
            LiveSettings.setFreeGiftTipTime(System.currentTimeMillis());
            // expiredTime is taken in seconds: the current millis are divided by 1000, the gap is
            // divided by 86400, and the result is rounded. Example: an expiry 224640 seconds ahead
            // gives 2.6, which rounds to 3.
            int beforeOfDay = Math.round((expiredTime - System.currentTimeMillis() / 1000.0F) / 86400.0F);
            LiveTracker.trackFreeGiftTipShow(getContext());
            TipConfirmDialog dialog = new TipConfirmDialog(getContext(), getLifecycleOwner());
            String text = getContext().getString(com.lanvovo.dashi.live.R.string.live_room_exit_free_gift_to_use);
            SpanBuilder m = new SpanBuilder();
            m.append(text);
            m.appendWithSpan("" + beforeOfDay, new ForegroundColorSpan(-958399));
            m.append("天后过期");
            dialog.setContent(m);
            dialog.setContentGravity(8388611);
            dialog.hideCancel();
            dialog.setOnConfirmListener(new BaseTipDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            LiveTracker.trackFreeGiftTipDialog();
            // True tells the caller that a tip was shown in place of the exit.
            return true;
        }
        return false;
    }


    @Override
    public void pauseDelegate() {
        roomTipHelper.pauseDelegate();
    }

    @Override
    public Observable<Boolean> quitRoom() {
        // The helper does the quitting; releaseRoom, quitAndFinish and quitSilently all build on
        // this stream.
        return roomTipHelper.quitRoom();
    }

    @Override
    public void onCallTipsPop(final IMCallTipsPopModel payConsultPaidId) {
        //非直播间，不弹出提示
        if (isOutOfLiveRoom()) {
            return;
        }
        // Only paid-call rooms with free time left show the dialog. The paid id is stored so the
        // pay-success receiver can recheck it. Recharge goes to onFreeTimeRecharge, and continue
        // goes to checkPaidCall through onContinuePaidCall.
        if (getImRoomInfo().isPaidCall()) {
            if (getImRoomInfo().getVocFreeTime() > 0) {
                paidId = payConsultPaidId.getPaidId();
                FreeVocTimeUseUpDialog.showDialog(getActivity(), payConsultPaidId, this::onFreeTimeRecharge, () -> onContinuePaidCall(payConsultPaidId));
            }
        }
    }

    @Override
    public void dismissNewCallDialog() {
        // Only the dialog from the last onUserVocCall is tracked.
        BasePopupView popupView = newCallDialog;
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void goLoginByService() {
        // Looks the login service up again rather than using the field set in initData; goLogin
        // uses the field.
        LoginService loginService = ServiceHelper.getLoginService();
        if (null != loginService) {
            loginService.goLogin();
        }
    }

    @Override
    public void onFreeConnectApply(final IMFreeConnectModel model) {
        // The user's choice is handled in onFreeConnectChoice, and the dialog stream is bound to
        // the lifecycle.
        new FreeConnectDialog(getActivity(), getLifecycleOwner())
                .setData(model.getSendUser(), model.getMsg())
                .showForChoice()
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(m -> onFreeConnectChoice(model, m));
    }

    @Override
    public void onRoomInformation(RoomInformationModel roomInformation) {
        // The room id and owner uid are saved in LiveSettings only when information has arrived.
        if (roomInformation != null) {
            LiveSettings.setCurrentRoomId(roomInformation.getRoomInfo().getId());
            LiveSettings.setCurrentRoomUid(roomInformation.getRoomInfo().getUid());
        }

        // Called on each room update, but the seat-up handler is built only once.
        showSeatUpHandler();

        //座位列表
        IMSeatListModel seatList = roomInformation.getSeatList();
        //上座
        if (seatList.getSitUserList().size() > 0) {
            // Any seated user tells the media controller the seats are occupied; none tells it
            // they are empty.
            getRoomHost().mediaController().onSeatsOccupied();
        } else {
            getRoomHost().mediaController().onSeatsEmpty();
        }

        //查找用户
        if (seatList.getList().size() > 0) {
            // In a paid-call room, finding the current user in the full list marks a paid seat
            // user and re-arms the reward toast. LiveSettings is updated only for paid-call rooms,
            // and only when the list is non-empty.
            boolean payUser = false;
            for (IMOutSitModel sitModel : seatList.getList()) {
                if (sitModel.getUid().equals(getCurrentUser().getUid()) && getImRoomInfo().isPaidCall()) {
                    haveShowTip = false;
                    payUser = true;
                    break;
                }
            }
            //付费的才显示
            if (getImRoomInfo().isPaidCall()) {
                LiveSettings.setPaidSeatUser(payUser);
            }
        }

        getRoomHost().connectState().refresh();
    }

    @Override
    public void quitAndFinish() {
        // Finishes the activity after quitRoom emits, unless the activity is already gone or
        // finishing. Errors are only logged and leave the activity open.
        quitRoom().as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        getActivity().finish();
                    }
                }, RxUtil.logError());
    }

    @Override
    public void openFreeConsultRoom(String id) {
        if (answerService != null) {
            answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), id, true);
        }
    }

    @Override
    public void showReward(StatisticsourceModel model, boolean withApplyId, String applyId) {
        IMRoomInfoModel info = getImRoomInfo();
        // The reward panel opens for free rooms, or for paid rooms only when applyId is empty. The
        // gift helper gets the host uid as target and 0 as its last argument.
        if (info != null && (!info.isPaidCall() || TextUtils.isEmpty(applyId))) {
            String toId = info.getHostInfo().getUid();
            getRoomHost().giftHelper().showReward(model, toId, applyId, 0);
        }
    }

    @Override
    public void addPopularity(int giftValue) {
        // Users who may not add popularity are ignored, and no reporter is created for them.
        if (!getRoomHost().userChecker().canAddPopularity()) {
            return;
        }
        if (popularityReporter == null) {
            popularityReporter = new PopularityReporter();
        }
        popularityReporter.accumulate(giftValue);
    }

    @Override
    public void leaveSeat() {
        // Same lookup as confirmLeaveSeat but with no dialog or tracking; without an apply id
        // nothing is sent.
        IMSeatListModel seatList = getRoomInformation().getSeatList();
        IMSendUserModel user = getCurrentUser();
        String applyId = null;
        for (IMOutSitModel s : seatList.getSitUserList()) {
            if (s.getUid().equals(user.getUid())) {
                applyId = s.getApplyId();
            }
        }
        if (TextUtils.isEmpty(applyId)) {
            return;
        }
        getRoomHost().seatApi()
                .leaveSeat(applyId)
                .map(new Function<HttpModel, Boolean>() {
                    @Override
                    public Boolean apply(HttpModel httpModel) throws Exception {
                        return httpModel != null && httpModel.success();
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.live.R.string.live_room_leave_seat_success);
                            refreshFreeTime();
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> showUserCard(final String uid, final boolean actionResult) {
        // The role and room info are read once, when this is called, and passed on with the
        // response to UserStatusFunction. The loading dialog from initView is shown on subscribe
        // and hidden on the first response or on error, where a network-error toast appears.
        UserRoleState roleHolder = getRoomStatus();
        IMRoomInfoModel roomInformationModel = getImRoomInfo();
        return getRoomViewModel().getRoomUserStatus(TAG, roomInformationModel.getId(), uid)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loadingDialog.showLoading();
                    }
                })
                .doOnNext(new Consumer<HttpModel<RoomUserStatusModel>>() {
                    @Override
                    public void accept(HttpModel<RoomUserStatusModel> roomUserStatusModelHttpModel) throws Exception {
                        loadingDialog.hideLoading();
                    }
                })
                .flatMap(new UserStatusFunction(this, uid, roomInformationModel, roleHolder, actionResult))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.hideLoading();
                        ToastUtil.showToastRes(getContext(), com.lanvovo.dashi.live.R.string.base_net_error);
                    }
                });
    }

    @Override
    protected void initData() {
        // Router lookups may return null services, so their uses in this class check for null
        // first. Until the room is destroyed, the receiver rechecks the paid call with the last
        // paidId on every "action_pay_success" broadcast.
        roomTipHelper = new RoomTipHelper(getLifecycleOwner());
        loginService = ServiceHelper.getLoginService();
        answerService = (AnswerService) Router.navigate("/answers/main");
        mineService = (MineService) Router.navigate("/mines/main");
        uCenterService = (UCenterService) Router.navigate("/ucenters/main");
        liveService = (LiveService) Router.navigate("/lives/main");
        new BroadcastRegistry(getLifecycleOwner()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkPaidCall(paidId);
            }
        }, "action_pay_success");
    }

    @Override
    public void handleConsultOrder(final String consultThirdOrderId) {
        roomTipHelper.handleConsultOrder(consultThirdOrderId);
    }

    @Override
    protected void initView(View view) {
        // showUserCard depends on this dialog.
        loadingDialog = new LoadingDialog(getActivity(), getLifecycleOwner());
    }

    @Override
    public void cancelLiveNotification() {
        if (null != liveService) {
            liveService.cancelLiveNotification();
        }
    }

    @Override
    public Observable<Boolean> followUser(String uid, final boolean isDialogFollow) {
        // Without the mine service no request is made and false is emitted.
        if (mineService != null) {
            IMRoomInfoModel info = getImRoomInfo();
            final String fansUserId = info.getHostInfo().getUid();
            return mineService.requestFollowInObservable(getActivity(), TAG, Collections.singletonList(uid))
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            // Only a successful response counts. The follow is then recorded,
                            // tracked with the host as fans user, and broadcast; for a dialog
                            // follow the success dialog is also shown and the room is told the
                            // host was followed.
                            if (httpModel == null || !httpModel.success()) {
                                return false;
                            }
                            LoginUserHelper.recordFollow(UserFollowSourceEnum.LIVE_ROOM, uid);
                            LiveTracker.trackFollow(getContext(), info.getLiveId(), fansUserId, info.getId());
                            if (isDialogFollow) {
                                showFollowSuccess();
                                getRoomHost().roomActions().onHostFollowed();
                            }
                            notifyFollowChanged(uid);
                            return true;
                        }
                    });
        }
        return Observable.just(false);
    }

    @Override
    public void onServerPaySuccess(IMServerCardModel model) {
        notifyServerPayResult(com.lanvovo.dashi.live.R.string.live_room_im_server_pay_success_tip, true);
    }

    @Override
    public String getTag() {
        // The simple class name is the request tag passed to the view model calls.
        return getClass().getSimpleName();
    }

    @Override
    public void goLogin() {
        if (loginService != null) {
            loginService.goLogin();
        }
    }

    @Override
    public void goUCenter(String uid) {
        // Like leaving, jumping to the user center is refused during a paid-call connection.
        if (getRoomHost().connectState().isConnecting() && getImRoomInfo().isPaidCall()) {
            ToastUtil.showToast(getActivity(), getString2(com.lanvovo.dashi.live.R.string.live_room_in_connect_tips));
        } else if (uCenterService != null) {
            uCenterService.goUCenter(uid, OrderSourceEnum.LJDS_ZBJ.getSource(), null);
        }
    }

    @Override
    public void onUserVocCall(IMUserVocCallInstructModel instructModel) {
        // The returned popup is kept so dismissNewCallDialog can close it.
        newCallDialog = NewCallDialog.showDialog(getActivity(), instructModel, () -> onAnswerCall());
    }

    @Override
    public void quitSilently() {
        // Quits and discards the result; errors are logged.
        quitRoom().as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, RxUtil.logError());
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pay results go to onPayResult before the base class sees the activity result.
        PayParams.handleResult(requestCode, resultCode, data, m -> onPayResult(m));
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed in every case. If the base class does not take it, the close
        // check runs, and the activity finishes only when that check emits true.
        if (super.onBackPressed()) {
            return true;
        }
        checkCloseRoom().filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean enable) throws Exception {
                return enable;
            }
        })
                .map(new Function<Boolean, Activity>() {
                    @Override
                    public Activity apply(Boolean enable) throws Exception {
                        return getActivity();
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        finishActivity();
                    }
                }, m -> logBackPressedError(m));
        return true;
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room model under its own class.
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public Observable<TipDialog.Result> showKickedOutDialog() {
        return new TipDialog(getTopContext(), getLifecycleOwner())
                .setTextsWithButton(getString2(com.lanvovo.dashi.live.R.string.base_tip_title),
                        getString2(com.lanvovo.dashi.live.R.string.live_room_kick_out_tip_content),
                        getString2(com.lanvovo.dashi.live.R.string.base_my_know_the))
                .showForResult();
    }

    @Override
    public void refreshDelegate() {
        roomTipHelper.refreshDelegate();
    }

    @Override
    public void hangUpCall() {
        // Shared by the new-call and invite flows to end the current call.
        getRoomHost().callManager().hangUp();
    }

    @Override
    public void onDataStoreReset() {

    }

    /**
     * 累计需要增加的热度数量并定时上报
     */
    private class PopularityReporter implements ObservableOnSubscribe<Integer> {

        /**
         * Set when the Observable built in the constructor is subscribed. That happens inside the
         * constructor, so accumulate can emit right after construction.
         */
        private ObservableEmitter<Integer> emitter;

        /**
         * Running total not yet confirmed by the server. The reported amount is taken off only
         * after a successful report, so a failed report's amount is included in the next one.
         */
        private int pendingPopularity;

        /**
         * Snapshot of pendingPopularity taken under the lock when a report starts; it is
         * subtracted from the pending total after a success.
         */
        private int reportingPopularity;

        PopularityReporter() {
            // Each accumulate emits the running total. The total passes through debounce with 6000 ms
            // and is sent by addRoomPopularity. The chain is bound to the lifecycle.
            Observable.create(this)
                    .debounce(6000L, TimeUnit.MILLISECONDS)
                    .concatMap(new Function<Integer, ObservableSource<HttpModel<AddRoomPopularityModel>>>() {
                        @Override
                        public ObservableSource<HttpModel<AddRoomPopularityModel>> apply(Integer addPopularity) throws Exception {
                            synchronized (PopularityReporter.this) {
                                // The snapshot takes the pending total at send time, not the
                                // debounced value, so amounts added after the debounce are
                                // included. concatMap runs one report at a time, so the snapshot
                                // is not overwritten during a request.
                                reportingPopularity = pendingPopularity;
                            }
                            new StringBuilder().append("请求增加热度，当前累计的热度数量为: ").append(reportingPopularity);
                            IMRoomInfoModel roomInformationModel = getImRoomInfo();
                            String roomSelfId = roomInformationModel.getId();
                            String liveId = roomInformationModel.getLiveId();
                            // A request error becomes an empty HttpModel, so one failure does not
                            // end the chain.
                            return getRoomViewModel().addRoomPopularity(TAG, roomSelfId, liveId, reportingPopularity)
                                    .onErrorReturnItem(new HttpModel<>());
                        }
                    })
                    .map(new Function<HttpModel<AddRoomPopularityModel>, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel<AddRoomPopularityModel> addRoomPopularityModelHttpModel) throws Exception {
                            // A report counts only with success and data. The returned popularity
                            // then replaces the shared count, and a model is created when none is
                            // shared yet.
                            boolean success = addRoomPopularityModelHttpModel != null && addRoomPopularityModelHttpModel.success() && addRoomPopularityModelHttpModel.getData() != null;
                            if (success) {
                                int popularity = addRoomPopularityModelHttpModel.getData().getPopularity();
                                IMRoomPopularityModel popularityModel = getRoomViewModel().getPopularityCountLiveData();
                                if (popularityModel == null) {
                                    popularityModel = new IMRoomPopularityModel();
                                }
                                popularityModel.setPopularity(popularity);
                                getRoomViewModel().sharePopularityCount(popularityModel);
                                new StringBuilder().append("请求增加热度成功，最新热度数量为: ").append(popularity);
                            }
                            return success;
                        }
                    })
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean o) throws Exception {
                            if (o) {
                                synchronized (PopularityReporter.this) {
                                    // Example: a report of 200 is sent and 50 more arrive during
                                    // it; on success pending drops from 250 to 50, and the next
                                    // report carries that 50.
                                    pendingPopularity -= reportingPopularity;
                                }
                            }
                        }
                    })
                    .onErrorResumeNext(new ObservableSource<Boolean>() {
                        @Override
                        public void subscribe(Observer<? super Boolean> observer) {
                            // Any later error becomes a single true item, and no completion is
                            // sent.
                            observer.onNext(Boolean.TRUE);
                        }
                    })
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(RxUtil.emptyObserver());
        }

        /**
         * Adds under the lock and emits the new total. Example: +120 and then +80 within 6000 ms
         * emit 120 and 200, and only 200 passes the debounce.
         */
        protected void accumulate(int addPopularity) {
            int total;
            synchronized (this) {
                pendingPopularity += addPopularity;
                total = pendingPopularity;
            }
            emitter.onNext(total);
        }

        @Override
        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
            this.emitter = emitter;
        }
    }

    /**
     * 被踢出的用户进入未开播的房间：提示后退出房间
     */
    public void showKickOutTip() {
        // Quitting and finishing run once the tip's result arrives.
        showKickedOutDialog()
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(result -> quitAndFinish(), RxUtil.errorConsumer());
    }

    /**
     * IM 下发的提示消息
     */
    @Override
    public void showAlertTip(String message) {
        // The IM message becomes the body, with one acknowledge button; the result is ignored and
        // errors go to the shared error consumer.
        new TipDialog(getTopContext(), getLifecycleOwner())
                .setTextsWithButton(getString2(com.lanvovo.dashi.live.R.string.base_tip_title), message,
                        getString2(com.lanvovo.dashi.live.R.string.base_my_know_the))
                .showForResult()
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer(), RxUtil.errorConsumer());
    }

    /**
     * 角色确定后刷新上座提示
     */
    @Override
    public void onUserRoleShared(UserRoleEnum role) {
        // The handler exists only after showSeatUpHandler has run for a non-host user.
        refreshSeatUpHandler();
    }
}
