/*
 * Turns live-room events into user-facing actions: seat invitations, forced-offline and kick-out
 * notices, short toasts, and leaving the room. An invitation goes from onInviteSit through a
 * SeatApplyDialog to handleInviteSit, which either sends a seat-up request through the room view
 * model or calls the kick-out endpoint. The forced-offline and kick-out flows show a tip dialog
 * and then run checkImGroup, which, when room information exists, leaves the IM group, stops the
 * live stream and abandons the engine room before the listener reaches the subscriber. Every
 * subscription made here is bound to the lifecycle owner given to the constructor. Dialogs, toasts
 * and strings use whichever activity ActivityProvider reports as current at call time.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl;

import com.lanvovo.dashi.live.room.ui.helper.RoomActionHelper;

import com.lanvovo.dashi.live.room.ui.helper.SeatUpCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import android.app.Activity;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.ui.dialog.SeatApplyDialog;
import com.lanvovo.dashi.live.room.ui.dialog.base.RoomTipDialog;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.livestream.business.LiveStreamStatus;
import com.lanvovo.dashi.livestream.im.ImClient;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import oms.mmc.util.ScreenUtil;

/**
 * @description :直播间动作帮助类
 */
public class RoomActionHelperImpl implements RoomActionHelper, RoomComponentCallback {

    /**
     * Passed as the first argument to the view-model seatUp and takeUserKickOutSeatQueue calls.
     */
    private static final String TAG = "com.lanvovo.dashi.live.room.ui.helper.impl.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww";
    /**
     * Looked up once in the constructor and may be null, which finishLive checks; seatUpRequest
     * does its own local lookup instead of using this field.
     */
    private LiveService liveService;
    /**
     * Every subscription in this class is bound to this owner through
     * RxLifecycleUtil.bindLifecycle.
     */
    private LifecycleOwner lifecycleOwner;


    public RoomActionHelperImpl(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        liveService = (LiveService) Router.navigate("/lives/main");

    }


    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Resolved again on each call, so UI attaches to whatever activity is current at that moment,
     * not necessarily the one that created this helper.
     */
    public Activity getCurrentActivity() {
        return ActivityProvider.getInstance().getCurrentActivity();
    }

    @Override
    public void onInviteSit(IMInviteSitModel model, SeatUpCallback holder) {
        // Read once before the dialog so the same snapshot supplies the host info and, later, the
        // room id for tracking in handleInviteSit.
        IMRoomInfoModel imRoomInfo = getImRoomInfo();
        // Each emission carries an ApplyListener describing the user's choice and is passed to
        // handleInviteSit.
        new SeatApplyDialog(getCurrentActivity(), getLifecycleOwner()).showDialog(imRoomInfo.getHostInfo(), model.getMsg()).toObservable()
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(applyListener -> handleInviteSit(model, imRoomInfo, holder, applyListener));
    }

    /**
     * Accepting tracks the choice and sends the seat-up request; declining posts a bus event, may
     * call the kick-out endpoint and tracks how the dialog ended. Decline traces: teacher seat-up
     * with cancel "remove" calls kickOutUser(model, 0); teacher seat-up with any other cancel
     * value makes no server call; a non-teacher invite calls kickOutUser(model, 1).
     */
    private void handleInviteSit(IMInviteSitModel model, IMRoomInfoModel imRoomInfo, SeatUpCallback holder, SeatApplyDialog.ApplyListener applyListener) throws Exception {
        //同意
        if (applyListener.isAgreed()) {
            // Apply-call results and invitation acceptances are tracked through different tracker
            // methods.
            if (model.isApplyCall()) {
                LiveRoomTracker.trackApplyCallResult(LiveRoomTracker.APPLY_CALL_AGREE);
            } else {
                LiveRoomTracker.trackAcceptInviteClick(getCurrentActivity(), imRoomInfo.getId());
            }
            seatUpRequest(model, holder);
        } else {
            // Posted on every decline path, before any server call.
            RxBus.getDefault().post("extra_show_free_chat_tips", 2);
            //如果是名师点击，并且是取消邀请，调用取消邀请的接口
            if (model.isTeacherSeatUp()) {
                if ("remove".equals(model.getCancel())) {
                    kickOutUser(model, 0);
                }
            } else {
                kickOutUser(model, 1);
            }

            // For apply calls, closed is checked before refused, so if both are true only the
            // close result is tracked; if neither is true nothing is tracked.
            if (!model.isApplyCall()) {
                LiveRoomTracker.trackRefuseInviteClick(getCurrentActivity(), imRoomInfo.getId());
            } else {
                if (applyListener.isClosed()) {
                    LiveRoomTracker.trackApplyCallResult(LiveRoomTracker.APPLY_CALL_CLOSE);
                } else if (applyListener.isRefused()) {
                    LiveRoomTracker.trackApplyCallResult(LiveRoomTracker.APPLY_CALL_REFUSE);
                }
            }
        }
    }

    /**
     * Uses the resources of the activity current at call time.
     */
    private String getString(int resId) {
        return getCurrentActivity().getString(resId);
    }

    /**
     * 上麦请求
     *
     * @param model  直播model
     * @param holder 上麦存的holder
     */
    private void seatUpRequest(IMInviteSitModel model, SeatUpCallback holder) {
        // This local lookup shadows the field of the same name inside this method and its
        // observer.
        LiveService liveService = (LiveService) Router.navigate("/lives/main");
        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        applySeatUpRequest(model)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel<IMApplySeatWrapperModel>>() {
                    @Override
                    public void onNext(HttpModel<IMApplySeatWrapperModel> model) {
                        // Non-success responses take no action in this method.
                        if (BaseClient.isSuccess(model)) {
                            ToastUtil.show(getCurrentActivity(), model.getMsg());
                            // 跟踪上麦统计
                            LiveRoomTracker.trackUpSeatConfirmIm();

                            // Room info is read again when the response arrives, not taken from
                            // the snapshot used to build the request.
                            if (getImRoomInfo().isPaidCall()) {
                                // 付费上麦
                                LiveRoomTracker.trackPaidUpsitSuccessShow();
                            } else {
                                //赠送上麦
                                LiveRoomTracker.trackGiveUpsitSuccessShow();
                            }
                            // The holder is optional; null means no caller wants the success
                            // callback.
                            if (holder != null) {
                                holder.onSeatUpSuccess();
                            }

                            // 不在直播间页面时，重新进入当前直播间
                            final Activity activity = ActivityProvider.getInstance().getCurrentActivity();
                            // If the user left the room screen while the request was in flight,
                            // the current live is reopened, but only when the stream status equals
                            // 1002, the home service exists and the current live is not an
                            // FMLiveCurrentModel.
                            if (!(activity instanceof AudioLiveRoomActivity)) {
                                if (LiveStreamStatus.getInstance().getStatus() == 1002) {
                                    if (homeService != null) {
                                        LiveCurrentModel currentModel = homeService.getCurrentLive();
                                        if (currentModel instanceof FMLiveCurrentModel) {
                                            // FM-type current lives end the handler here without
                                            // rerouting.
                                            return;
                                        }
                                        if (currentModel != null) {
                                            LiveInfoModel liveInfo = new LiveInfoModel();
                                            // Each field is fetched with a fresh getCurrentLive
                                            // call rather than from currentModel.
                                            String id = homeService.getCurrentLive().getId();
                                            String liveId = homeService.getCurrentLive().getLiveId();
                                            String imgourpId = homeService.getCurrentLive().getImGroupId();
                                            liveInfo.setId(id);
                                            liveInfo.setLiveId(liveId);
                                            liveInfo.setImGroupId(imgourpId);
                                            liveService.routerLiveRoom(liveInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 点击上麦后上麦请求
     */
    public Observable<HttpModel<IMApplySeatWrapperModel>> applySeatUpRequest(IMInviteSitModel model) {
        final IMRoomInfoModel imRoomInfo = getImRoomInfo();
        String roomId = imRoomInfo.getId();
        String liveId = imRoomInfo.getLiveId();
        // A teacher seat-up sends the model's uid as the source; any other invite sends the
        // inviting user's id.
        String from = model.isTeacherSeatUp() ? model.getUid() : model.getInviteUserId();
        return getRoomViewModel().seatUp(TAG, roomId, liveId, from);
    }


    @Override
    public void showForceOfflineDialog() {
        // No dialog is built when the current activity is finishing.
        if (ScreenUtil.isFinishing(getCurrentActivity())) {
            return;
        }
        RoomTipDialog tipDialog = new RoomTipDialog(getCurrentActivity(), getLifecycleOwner());
        tipDialog.setGravity(Gravity.CENTER);
        // Cancelling by back key and by outside touch are both turned off for this notice.
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        String title = getString(R.string.base_tip_title);
        String content = getString(R.string.live_room_force_offline_tip_content);
        String confirm = getString(R.string.base_my_know_the);
        tipDialog.showConfirm(title, content, confirm)
                .showDialog()
                .flatMap(new Function<RoomTipDialog.Listener, ObservableSource<RoomTipDialog.Listener>>() {
                    @Override
                    public ObservableSource<RoomTipDialog.Listener> apply(RoomTipDialog.Listener listener) throws Exception {
                        return checkImGroup().map(new Function<Boolean, RoomTipDialog.Listener>() {
                            @Override
                            public RoomTipDialog.Listener apply(Boolean aBoolean) throws Exception {
                                return listener;
                            }
                        });
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<RoomTipDialog.Listener>() {
                    @Override
                    public void accept(RoomTipDialog.Listener listener) throws Exception {
                        // Only a confirmed dialog finishes the room activity, and only when it is
                        // on top, before routing to login; an unconfirmed listener still leaves
                        // the group through the flatMap above.
                        if (listener.isConfirmed()) {
                            Activity activity = ActivityProvider.getInstance().getCurrentActivity();
                            if (activity instanceof AudioLiveRoomActivity) {
                                ActivityProvider.getInstance().finishActivity(AudioLiveRoomActivity.class);
                            }
                            Router.navigate("/login/login");
                        }
                    }
                });
    }


    @Override
    public void showTipDialog(String message) {
        // Uses start gravity and is cancelable; closing runs dismissDialog on the same instance.
        BaseDialog dialog = new BaseDialog(getCurrentActivity(), getLifecycleOwner());
        dialog.setMessage(message);
        dialog.setGravity(Gravity.START);
        dialog.setCancelable();
        dialog.setOnCloseListener(() -> dismissDialog(dialog));
        dialog.show();
    }

    private static void dismissDialog(BaseDialog dialog) {
        dialog.dismiss();
    }


    @Override
    public Observable<Boolean> checkImGroup() {
        // With no room information, or none inside it, true is emitted at once without leaving any
        // group or stopping the live; otherwise the room's IM group is exited.
        RoomInformationModel model = getRoomViewModel().getRoomInformationLiveData();
        if (null == model || null == model.getRoomInfo()) {
            return Observable.just(true);
        }
        return exitImGroup(model.getRoomInfo().getImGroupId());
    }


    /**
     * 被踢出直播间的提示弹窗
     */
    public Observable<RoomTipDialog.Listener> showKickOutDialog() {
        // Returns the dialog result without subscribing; dismissRoomTip supplies the subscriber
        // and lifecycle binding. Unlike the forced-offline dialog, no gravity is set here.
        RoomTipDialog tipDialog = new RoomTipDialog(getCurrentActivity(), getLifecycleOwner());
        String title = getString(R.string.base_tip_title);
        String content = getString(R.string.live_room_kick_out_tip_content);
        String confirm = getString(R.string.base_my_know_the);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        return tipDialog.showConfirm(title, content, confirm).showDialog();
    }


    @Override
    public void dismissRoomTip() {
        // Same chain as the forced-offline flow, but a confirmation only finishes the room
        // activity and does not route to login.
        showKickOutDialog().flatMap(new Function<RoomTipDialog.Listener, ObservableSource<RoomTipDialog.Listener>>() {
            @Override
            public ObservableSource<RoomTipDialog.Listener> apply(RoomTipDialog.Listener listener) throws Exception {
                return checkImGroup().map(new Function<Boolean, RoomTipDialog.Listener>() {
                    @Override
                    public RoomTipDialog.Listener apply(Boolean aBoolean) throws Exception {
                        return listener;
                    }
                });
            }
        }).as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<RoomTipDialog.Listener>() {
                    @Override
                    public void accept(RoomTipDialog.Listener listener) throws Exception {
                        if (listener.isConfirmed()) {
                            Activity activity = ActivityProvider.getInstance().getCurrentActivity();
                            if (activity instanceof AudioLiveRoomActivity) {
                                ActivityProvider.getInstance().finishActivity(AudioLiveRoomActivity.class);
                            }
                        }
                    }
                });
    }

    @Override
    public void showForbidSpeakTip() {
        // Short toast on the current activity; no dialog or state change.
        ToastUtil.showShort(getCurrentActivity(), R.string.live_room_forbid_speak_tip);
    }

    @Override
    public void showFreezeTip() {
        // Short toast on the current activity; no dialog or state change.
        ToastUtil.showShort(getCurrentActivity(), R.string.live_room_freeze);
    }

    @Override
    public void ensureImGroup() {
        // Runs the exit chain for its side effects only; the emitted value is ignored and errors
        // go to the shared error consumer.
        checkImGroup()
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, RxUtil.getErrorConsumer());
    }


    /**
     * 退出IM群组并结束直播
     */
    public Observable<Boolean> exitImGroup(String groupName) {
        // The exit message is sent as soon as this method is called, while the live teardown waits
        // until the returned observable is subscribed.
        ImClient.sendExit(groupName);
        return finishLive();
    }

    /**
     * 取消直播通知，订阅时退出直播间
     */
    public Observable<Boolean> finishLive() {
        // The notification is cancelled at call time, before any subscription.
        if (liveService != null) {
            liveService.cancelLiveNotification();
        }
        // Emits TRUE once and does not complete; if exitLiveRoom throws, onErrorReturnItem
        // replaces the error with TRUE so callers chained with flatMap still continue.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                exitLiveRoom();
                emitter.onNext(Boolean.TRUE);
            }
        }).onErrorReturnItem(Boolean.TRUE);
    }

    /**
     * 停止直播并离开房间
     */
    private void exitLiveRoom() {
        // Stopping the live through the home service is skipped when the router returns no
        // service.
        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        if (homeService != null) {
            homeService.stopLive();
        }
        IMRoomInfoModel imRoomInfo = getImRoomInfo();
        String roomId = imRoomInfo.getId();
        LiveRoomTracker.trackEndPageFmClick(getCurrentActivity(), roomId, imRoomInfo.getUid());
        // The engine room is abandoned last, after the end-page click has been tracked with the
        // room id and uid.
        LiveEngine.getInstance().getRoom().abandon();
    }

    /**
     * 需要踢人的message
     *
     * @param model     踢人model
     * @param operation 操作 1:踢人 0:取消邀请
     */
    private void kickOutUser(IMInviteSitModel model, int operation) {
        // isKickOut is always true from this path; only the operation value separates a kick-out
        // from a cancelled invitation.
        takeUserKickOutSeatQueue(model.getApplyId(), true, operation)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        // The server message is shown only on success; other responses take no
                        // action here.
                        if (BaseClient.isSuccess(model)) {
                            ToastUtil.show(getCurrentActivity(), model.getMsg());
                        }
                    }
                });
    }

    /**
     * 踢人接口
     *
     * @param applyId 申请上麦id
     */
    public Observable<HttpModel> takeUserKickOutSeatQueue(String applyId, boolean isKickOut, int operation) {
        // Room and live ids come from the room info current at call time, so a request built after
        // leaving a room uses whatever that model then holds.
        final IMRoomInfoModel imRoomInfo = getImRoomInfo();
        final String roomId = imRoomInfo.getId();
        final String liveId = imRoomInfo.getLiveId();
        return getRoomViewModel().takeUserKickOutSeatQueue(TAG, roomId, liveId, applyId, isKickOut, operation);
    }
}
