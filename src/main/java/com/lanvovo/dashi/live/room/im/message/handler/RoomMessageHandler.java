/*
 * Reacts to live-room IM events such as force offline, kick out, forbid speak, freeze, seat
 * invites, alerts and group checks, using toasts and dialogs shown on whatever activity is on top.
 * Dialog results are chained through RxJava: after the user closes a force-offline or kick-out
 * dialog, isGroupReady can run a group status check, which leads into cancelNotification and
 * stopLiveAndLeave. That ends the live and leaves the room before the confirm branch runs. Seat
 * invites pass a permission check, then go to seatUp or seatApply with the current room id and
 * live id. The remaining RoomComponent members delegate to RoomComponentDefaults with this
 * handler.
 */
package com.lanvovo.dashi.live.room.im.message.handler;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomHelper;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.RoomRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.RoomState;
import com.lanvovo.dashi.live.room.im.helper.CheckPermissionHelper;
import com.lanvovo.dashi.live.room.im.message.RoomMessageListener;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.ComponentState;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentDefaults;
import com.lanvovo.dashi.live.room.ui.dialog.base.BaseTipDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.LiveStreamApplicationLike;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.status.LiveStatusManager;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.user.UserManager;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.DismissCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.ActivityUtil;

/**
 * Holds no room data of its own beyond the owner and a routed LiveService; room data is read
 * through the RoomComponent getters further down.
 */
public class RoomMessageHandler implements
        RoomMessageListener,
        RoomComponent {

    /**
     * Caller tag passed as the first argument to the view model's seatUp and
     * takeUserKickOutSeatQueue requests.
     */
    private static final String TAG = "com.lanvovo.dashi.live.room.Wwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
    /**
     * Every Rx chain in this class is bound to this owner through RxLifecycleUtil.bindLifecycle.
     */
    private LifecycleOwner owner;
    /**
     * Resolved once in the constructor and may be null, which cancelNotification checks before
     * use.
     */
    private LiveService liveService;

    public RoomMessageHandler(LifecycleOwner owner) {
        this.owner = owner;
        liveService = (LiveService) Router.navigate("/lives/main");
    }


    /**
     * Ends the live through the home service when that service is routed, clears the heats counter
     * for the current room id and uid, then leaves the room through the live stream service.
     * getRoomInfo() is used without a null check, so room info must be loaded by the time this
     * runs. It is reached from inside cancelNotification's emitter, so it runs once per
     * subscription, not when cancelNotification is called.
     */
    private void stopLiveAndLeave() {
        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        if (homeService != null)
            homeService.stopLive();

        IMRoomInfoModel roomInfo = getRoomInfo();
        String id = roomInfo.getId();

        LiveRoomHelper.clearHeatsCounter(getActivity(), id, roomInfo.getUid());

        LiveStreamApplicationLike.getLiveService().getRoomManager().leaveLivingRoom();
    }


    /**
     * Accepts a seat invite through seatUp, with the request on io and the result on main. On
     * success it shows the server message and dismisses the caller's dialog. When the top activity
     * is not AudioLiveRoomActivity and the live status code is 1002, it then reopens the current
     * live room through the live service.
     */
    @SuppressLint("CheckResult")
    private void seatApplyResult(final IMInviteSitModel model,
                                 final DismissCallback callback) {

        final LiveService liveService =
                (LiveService) Router.navigate("/lives/main");

        final HomeService homeService = (HomeService) Router.navigate("/homes/main");

        seatUp(model)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(new BaseObserver<HttpModel<IMApplySeatWrapperModel>>() {
                    @Override
                    public void onNext(HttpModel<IMApplySeatWrapperModel> model) {
                        // A failed response does nothing here: no toast, and the callback is not
                        // dismissed.
                        if (BaseClient.isSuccess(model)) {
                            ToastUtil.showToast(getActivity(), model.getMsg());
                            if (callback != null) {
                                callback.dismiss();
                            }
                            // A success inside AudioLiveRoomActivity stops after the toast and
                            // dismiss; no room is reopened.
                            if (!(ActivityStackManager
                                    .getInstance().getTopActivity() instanceof AudioLiveRoomActivity)) {
                                if (LiveStatusManager
                                        .getLiveStatus().getCode() == 1002) {


                                    if (homeService != null) {
                                        LiveCurrentModel liveCurrentModel = homeService.getCurrentLive();
                                        // An FM current live returns early, so no room is reopened
                                        // for it; a null home service or a null current live also
                                        // skips the reroute.
                                        if (liveCurrentModel instanceof FMLiveCurrentModel) {
                                            return;
                                        }

                                        if (liveCurrentModel != null) {
                                            // Only the id, live id and IM group id of the current
                                            // live are copied into a fresh LiveInfoModel for
                                            // routing.
                                            LiveInfoModel liveInfoModel = new LiveInfoModel();
                                            String id = homeService.getCurrentLive().getId();
                                            String liveId = homeService.getCurrentLive().getLiveId();
                                            String imGroupId = homeService.getCurrentLive().getImGroupId();
                                            liveInfoModel.setId(id);
                                            liveInfoModel.setLiveId(liveId);
                                            liveInfoModel.setImGroupId(imGroupId);
                                            liveService.routerLiveRoom(liveInfoModel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows a tip dialog that cannot be cancelled by back press or outside touch; it returns at
     * once if the top activity is finishing. The dialog result passes through isGroupReady before
     * reaching the consumer, so the group check, and the room leave it can trigger, finish before
     * the confirm branch runs.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onForceOffline() {
        if (ActivityUtil.isFinishing(getActivity())) {
            return;
        }
        final BaseTipDialog dialog = new BaseTipDialog(getActivity(), getOwner());
        dialog.setType(17);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Observable<BaseTipDialog.DialogResult> showDialog = dialog.setContent(
                getString(R.string.base_tip_title),
                getString(R.string.live_room_force_offline_tip_content),
                getString(R.string.base_my_know_the))
                .showDialog()
                .flatMap(new Function<BaseTipDialog.DialogResult, ObservableSource<BaseTipDialog.DialogResult>>() {
                    @Override
                    public ObservableSource<BaseTipDialog.DialogResult> apply(
                            final BaseTipDialog.DialogResult dialog) throws Exception {
                        // map discards the group check's Boolean and passes on the original dialog
                        // result, so the consumer can still read isConfirmed.
                        return isGroupReady()
                                .map(new Function<Boolean, BaseTipDialog.DialogResult>() {
                                    @Override
                                    public BaseTipDialog.DialogResult apply(Boolean aBoolean) throws Exception {
                                        return dialog;
                                    }
                                });
                    }
                });

        showDialog
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(new Consumer<BaseTipDialog.DialogResult>() {
                    @Override
                    public void accept(BaseTipDialog.DialogResult dialog) throws Exception {
                        // On confirm, it closes the audio room activity if that activity is on
                        // top. If a user is logged in and the mine service is routed, it forces a
                        // logout. Within this branch it then routes to the login page whether or
                        // not the user was logged in.
                        if (dialog.isConfirmed()) {

                            if (ActivityStackManager
                                    .getInstance().getTopActivity() instanceof AudioLiveRoomActivity) {
                                AppActivityManager
                                        .getActivityManager().finishActivity(AudioLiveRoomActivity.class);
                            }
                            //跳转登录
                            Object o = Router.navigate("/mines/main");
                            if (UserManager.getUserInfo().isLogin() && o != null) {
                                MineService mineService = (MineService) o;
                                if (mineService != null) {
                                    mineService.forceLogout(getActivity(), getClass().getName(), true);
                                }
                            }
                            Router.navigate("/login/login");
                        }
                    }
                });
    }

    /**
     * Emits true at once, with no check and no room leave, when room information or its room info
     * is not loaded. Otherwise it defers to checkGroup with the room's IM group id.
     */
    @Override
    public Observable<Boolean> isGroupReady() {
        RoomInformationModel model = getLiveRoomViewModel().getRoomInformationLiveData();
        if (model == null || model.getRoomInfo() == null) {
            return Observable.just(true);
        }

        String roomGroupId = model.getRoomInfo().getImGroupId();

        return checkGroup(roomGroupId);
    }

    /**
     * Returns the kick-out dialog's result stream for onKickOut to chain on; like the
     * force-offline dialog, it cannot be cancelled by back press or outside touch.
     */
    public Observable<BaseTipDialog.DialogResult> showKickDialog() {

        BaseTipDialog dialog = new BaseTipDialog(getActivity(), getOwner());
        String content = getString(R.string.base_tip_title);
        String desc = getString(R.string.live_room_kick_out_tip_content);
        String okText = getString(R.string.base_my_know_the);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog.setContent(content, desc, okText).showDialog();

    }

    @SuppressLint("CheckResult")
    @Override
    public void onForbidSpeak() {
        // Only informs the user with a toast; no room or user state is changed here.
        ToastUtil.showToast(getActivity(), R.string.live_room_forbid_speak_tip);
    }

    /**
     * Follows the same chain as onForceOffline: kick dialog, then group check, then the consumer.
     * On confirm it closes the audio room activity when it is on top. For a logged-in user only,
     * it sends the action_live_show_kickout broadcast. It neither logs out nor routes to login.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onKickOut() {
        showKickDialog()
                .flatMap(new Function<BaseTipDialog.DialogResult, ObservableSource<BaseTipDialog.DialogResult>>() {
                    @Override
                    public ObservableSource<BaseTipDialog.DialogResult> apply(final BaseTipDialog.DialogResult dialog) throws Exception {
                        return isGroupReady()
                                .map(new Function<Boolean, BaseTipDialog.DialogResult>() {
                                    @Override
                                    public BaseTipDialog.DialogResult apply(Boolean aBoolean) throws Exception {
                                        return dialog;
                                    }
                                });
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(new Consumer<BaseTipDialog.DialogResult>() {
                    @Override
                    public void accept(BaseTipDialog.DialogResult dialog) throws Exception {
                        if (dialog.isConfirmed()) {

                            if (ActivityStackManager
                                    .getInstance().getTopActivity() instanceof AudioLiveRoomActivity) {
                                AppActivityManager
                                        .getActivityManager().finishActivity(AudioLiveRoomActivity.class);
                            }

                            if (UserManager.getUserInfo().isLogin()) {
                                AppBroadcastManager.sendAction("action_live_show_kickout");
                            }
                        }
                    }
                });
    }

    /**
     * Toast only, like onForbidSpeak.
     */
    @Override
    public void onFreeze() {
        ToastUtil.showToast(getActivity(), R.string.live_room_freeze);
    }

    /**
     * Subscribes to isGroupReady only for its side effects. With room info loaded, that runs the
     * group check and then cancelNotification, which stops the live and leaves the room. Errors go
     * to RxUtil.errorConsumer, so they are handled there rather than left without an error
     * handler.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onGroupCheck() {
        isGroupReady()
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // subscribing runs the check; the result itself is not used
                    }
                }, RxUtil.errorConsumer());
    }

    /**
     * Asks the group manager for the group's status and waits at most 3 seconds. A timeout or
     * error is replaced by true, so it does not end the chain. flatMap then ignores the status
     * value and switches to cancelNotification. For example, a false answer after 1 second and a
     * timeout after 3 seconds both lead to the room being left and true being emitted.
     */
    @SuppressLint("CheckResult")
    public Observable<Boolean> checkGroup(String imGroupId) {
        return LiveStreamApplicationLike.getLiveService().getGroupManager()
                .checkStatus(imGroupId)
                .timeout(3L, TimeUnit.SECONDS)
                .onErrorReturnItem(true)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean ready) throws Exception {
                        return cancelNotification();
                    }
                });
    }

    /**
     * Reads strings from the current top activity, so a top activity must exist when any dialog or
     * toast text is built.
     */
    private String getString(int stringId) {
        return getActivity().getString(stringId);
    }

    /**
     * Cancels the live notification as soon as this method is called, even if the result is never
     * subscribed. The stop-and-leave step runs only on subscription. The emitter sends true and
     * never completes. An exception thrown by stopLiveAndLeave becomes a single true through
     * onErrorReturnItem, which then completes.
     */
    public Observable<Boolean> cancelNotification() {
        if (liveService != null)
            liveService.cancelLiveNotification();
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                stopLiveAndLeave();
                e.onNext(true);
            }
        }).onErrorReturnItem(true);
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    /**
     * Shows no dialog itself. It sends seatApply for the invite's apply id with the confirm flag
     * set to true and toasts the server message on success. onSeatInvite calls it when the
     * permission result is not accepted.
     */
    @SuppressLint("CheckResult")
    private void showApplyDialog(final IMInviteSitModel model) {
        seatApply(model.getApplyId(), true)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(new BaseObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        if (BaseClient.isSuccess(httpModel)) {
                            ToastUtil.showToast(getActivity(), httpModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs the permission check against the host info and the invite, and firstElement keeps only
     * the first result. If accepted, it shows the seat toast and accepts through seatApplyResult,
     * passing the callback on. Otherwise it shows the refuse toast and calls showApplyDialog,
     * which gets no callback. The room info's host info and id are read without a null check.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onSeatInvite(IMInviteSitModel model, DismissCallback callback) {
        final IMRoomInfoModel roomInfoModel = getRoomInfo();
        CheckPermissionHelper checkPermissionHelper = new CheckPermissionHelper(getActivity(), getOwner());
        checkPermissionHelper.checkPermission(roomInfoModel.getHostInfo(), model)
                .firstElement()
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(dialog -> {
                    if (dialog.isAccepted()) {
                        LiveRoomHelper.showSeatToast(getActivity(), roomInfoModel.getId());
                        seatApplyResult(model, callback);
                    } else {
                        LiveRoomHelper.showSeatRefuseToast(getActivity(), roomInfoModel.getId());
                        showApplyDialog(model);
                    }
                });

    }

    /**
     * UI calls here use whichever activity is on top of the stack at that moment, not a fixed one,
     * so dialogs and toasts land on the current screen.
     */
    public Activity getActivity() {
        return ActivityStackManager
                .getInstance().getTopActivity();
    }

    /**
     * Reads the room id and live id from the current room info and asks the view model to seat the
     * invite's user id; the request is returned unsubscribed, and seatApplyResult schedules and
     * subscribes it.
     */
    public Observable<HttpModel<IMApplySeatWrapperModel>> seatUp(IMInviteSitModel model) {
        IMRoomInfoModel roomInfo = getRoomInfo();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        return getLiveRoomViewModel().seatUp(TAG, roomId, liveId, model.getInviteUserId());
    }

    /**
     * Uses the same room id and live id as seatUp, and passes the apply id and the confirm flag
     * through unchanged; the seat status is 0, as the room's other callers send it.
     */
    public Observable<HttpModel> seatApply(String applyId, boolean isConfirm) {
        IMRoomInfoModel roomInfo = getRoomInfo();
        String roomId = roomInfo.getId();
        String liveId = roomInfo.getLiveId();
        return getLiveRoomViewModel().takeUserKickOutSeatQueue(TAG, roomId, liveId, applyId, isConfirm, 0);
    }

    /**
     * Shows the alert text under the login tip title. Unlike the force-offline and kick dialogs,
     * its cancelable flags are left unchanged. The result is subscribed only so the dialog shows,
     * bound to the owner's lifecycle.
     */
    @Override
    public void onAlertMsg(IMAlertMsgModel model) {
        final BaseTipDialog dialog = new BaseTipDialog(getActivity(), getOwner());
        String title = getString(R.string.live_room_login_tip_title);
        dialog.setContent(getActivity(), title, model.getMsg());
        dialog.showDialog()
                .as(RxLifecycleUtil.bindLifecycle(getOwner()))
                .subscribe(new Consumer<BaseTipDialog.DialogResult>() {
                    @Override
                    public void accept(BaseTipDialog.DialogResult result) throws Exception {
                        // the alert only informs the user; nothing follows when it is closed
                    }
                });
    }

    /**
     * Each RoomComponent member from here to the end has no logic of its own; it passes this
     * handler, plus any argument, to the matching RoomComponentDefaults method.
     */
    @Override
    public IMRoomPopularityModel getRoomPopularity() {
        return RoomComponentDefaults.getRoomPopularity(this);
    }

    @Override
    public RoomInformationModel getRoomInformation() {
        return RoomComponentDefaults.getRoomInformation(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentDefaults.getUserRole(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentDefaults.getUserViewModel(this);
    }

    /**
     * Every seat request in this class and isGroupReady's room information come from this view
     * model, so all of them depend on what RoomComponentDefaults returns for this handler.
     */
    @Override
    public LiveRoomViewModel getLiveRoomViewModel() {
        return RoomComponentDefaults.getLiveRoomViewModel(this);
    }

    /**
     * Room id, live id, uid and host info used above all come from here. Several callers
     * dereference the result directly, so a null here would fail in seatUp, seatApply,
     * onSeatInvite and stopLiveAndLeave.
     */
    @Override
    public IMRoomInfoModel getRoomInfo() {
        return RoomComponentDefaults.getRoomInfo(this);
    }

    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentDefaults.getRoomMode(this);
    }

    @Override
    public RoomRoleEnum getRoomRole() {
        return RoomComponentDefaults.getRoomRole(this);
    }

    @Override
    public RoomState getRoomState() {
        return RoomComponentDefaults.getRoomState(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentDefaults.getRoomUserViewModel(this);
    }

    @Override
    public Boolean isLiveRoomReady() {
        return RoomComponentDefaults.isLiveRoomReady(this);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentDefaults.getSendUser(this);
    }

    /**
     * The setters below store nothing in this handler; any room values they set live wherever
     * RoomComponentDefaults keeps them.
     */
    @Override
    public void setRoomNumber(Integer roomNumber) {
        RoomComponentDefaults.setRoomNumber(this, roomNumber);
    }

    @Override
    public void setLoginState(LoginStateModel loginState) {
        RoomComponentDefaults.setLoginState(this, loginState);
    }

    @Override
    public void setRoomCount(Integer roomCount) {
        RoomComponentDefaults.setRoomCount(this, roomCount);
    }

    @Override
    public void setRoomLong(Long roomLong) {
        RoomComponentDefaults.setRoomLong(this, roomLong);
    }

    @Override
    public void setRoomMode(RoomModeEnum roomMode) {
        RoomComponentDefaults.setRoomMode(this, roomMode);
    }

    @Override
    public void setRoomRole(RoomRoleEnum roomRole) {
        RoomComponentDefaults.setRoomRole(this, roomRole);
    }

    @Override
    public void setRoomInformation(RoomInformationModel roomInformation) {
        RoomComponentDefaults.setRoomInformation(this, roomInformation);
    }

    @Override
    public void setRoomState(ComponentState roomState) {
        RoomComponentDefaults.setRoomState(this, roomState);
    }

    @Override
    public void setLoginStateModel(LoginStateModel loginState) {
        RoomComponentDefaults.setLoginStateModel(this, loginState);
    }

    /**
     * IM callbacks not handled above, such as mic control, live over, playback updates and reward
     * lists, are forwarded unchanged with this handler as the component.
     */
    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentDefaults.onControlMic(this, model);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        RoomComponentDefaults.onOverLive(this, model);
    }

    @Override
    public void onPbStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentDefaults.onPbStateUpdate(this, model);
    }

    @Override
    public void onPbTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentDefaults.onPbTimeUpdate(this, model);
    }

    @Override
    public void onRewardList(IMRewardListModel model) {
        RoomComponentDefaults.onRewardList(this, model);
    }

    @Override
    public void onRoomPopularity(IMRoomPopularityModel model) {
        RoomComponentDefaults.onRoomPopularity(this, model);
    }

    @Override
    public void onSendUser(IMSendUserModel model) {
        RoomComponentDefaults.onSendUser(this, model);
    }

    /**
     * Live status changes are forwarded too. The 1002 code checked in seatApplyResult is read from
     * LiveStatusManager, not passed in through this callback.
     */
    @Override
    public void onLiveStatus(LiveStatusEnum status) {
        RoomComponentDefaults.onLiveStatus(this, status);
    }

    @Override
    public void setRoomBoolean(Boolean roomBoolean) {
        RoomComponentDefaults.setRoomBoolean(this, roomBoolean);
    }

    @Override
    public void setRoomValue(Integer roomValue) {
        RoomComponentDefaults.setRoomValue(this, roomValue);
    }

    @Override
    public void setRoomTime(Long roomTime) {
        RoomComponentDefaults.setRoomTime(this, roomTime);
    }

    /**
     * The last of the value setters; like the rest, it forwards the value as given, null included,
     * without checking it.
     */
    @Override
    public void setRoomString(String roomString) {
        RoomComponentDefaults.setRoomString(this, roomString);
    }

}
