/*
 * Listens for IM events from the live service on the main thread, subscribing as soon as an
 * instance is built. Successful message events go to handleMessage, which updates the stored coin
 * balance, schedules the call page for a voice-call instruction, or cancels that call when an
 * "up_voc_instruct" for the same room arrives. A force-offline event logs the user out through the
 * mine service and, if a current activity is alive, shows a non-cancelable dialog whose callback
 * routes to login. The call service and pendingRooms are shared between scheduling a room's call
 * and cancelling it.
 */
package com.lanvovo.dashi.home_app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.event.ImEventInfo;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.service.ImEventService;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.NotificationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ThreadUtils;
import com.talvavan.lingjidashi.base.lib.utils.DelayTaskMap;
import com.talvavan.lingjidashi.base.lib.view.LifecycleDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

/**
 * 监听IM消息，处理余额更新、连麦指令和强制下线
 */

public class ImMessageHandler {

    /**
     * Handle of the subscription made in the instance initializer below.
     */
    private Disposable eventDisposable;

    CallService callService;
    {
        // Looked up once per instance and may be null, so every use checks it first.
        callService = (CallService) RouterUtils.navigate("/calls/main");
    }

    /**
     * Initializers run in textual order, so imEventService and pendingRooms are assigned before the
     * subscribing block below uses them.
     */
    private ImEventService imEventService = LiveService2.getInstance().getImEventService();

    /**
     * Maps a room id to its delayed call-page task; an entry is added for a call instruction and
     * removed by a matching "up_voc_instruct".
     */
    private DelayTaskMap pendingRooms = new DelayTaskMap<>();

    {
        eventDisposable = imEventService.observeEvent()
                .observeOn(RxSchedulerUtil.main())
                .subscribe(new Consumer<ImEventInfo>() {
                    @Override
                    public void accept(ImEventInfo imEventInfo) throws Exception {
                        // Only successful message events reach handleMessage; failed messages and
                        // any other event types are ignored unless they are force-offline events.
                        if (imEventInfo.isMsg() && imEventInfo.isSuccess()) {
                            IMMessageInfoModel infoModel = imEventInfo.getIMMessage();
                            handleMessage(infoModel);
                        } else if (imEventInfo.isForceOffline()) {
                            Context context = ContextProvider.getInstance().getContext();
                            MineService service = (MineService) RouterUtils.navigate("/mines/main");
                            if (service != null) {
                                service.forceLogout(context, ForceOfflineListener.class.getName(), false);
                            }
                            Activity activity = ActivityProvider.getInstance().getCurrentActivity();
                            // The dialog needs a live window, so it is skipped when there is no
                            // current activity or it is finishing.
                            if (activity != null && !activity.isFinishing()) {
                                LifecycleDialog offlineDialog = new LifecycleDialog(activity, null);
                                offlineDialog.setCancelable(false);
                                offlineDialog.setCanceledOnTouchOutside(false);

                                String message = context.getString(R.string.live_room_force_offline_tip_content);
                                String buttonText = context.getString(R.string.base_my_know_the);
                                offlineDialog.setOnCancelListener(new LifecycleDialog.OnDismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        RouterUtils.navigate("/login/login");
                                    }
                                });
                                offlineDialog.setMessage(message);
                                offlineDialog.setButtonText(buttonText);
                                offlineDialog.show();
                            }
                        }
                    }
                }, RxUtil.defaultErrorConsumer());
    }

    private void handleMessage(IMMessageInfoModel infoModel) {
        IIMBaseModel msgInfo = infoModel.getMsgInfo();
        // Events without a payload are dropped.
        if (msgInfo == null) {
            return;
        }
        // Coin updates need no sender; every other payload must have user info attached, or it is
        // dropped.
        if (msgInfo instanceof IMUserCoinModel) {
            // 用户个人余额
            UserCenter.setCoin(((IMUserCoinModel) msgInfo).getCoinNum());
        } else {
            IMSendUserModel userInfo = infoModel.getUserInfo();
            if (userInfo == null) {
                return;
            }
            msgInfo.setSendUser(userInfo);

            String msgType = infoModel.getMsgType();

            Context context = ContextProvider.getInstance().getContext();
            // The cast relies on the payload class matching the type string.
            if ("user_voc_call_instruct".equals(msgType)) {
                IMUserVocCallInstructModel model = (IMUserVocCallInstructModel) msgInfo;
                // The statistic is recorded before the expiry check, so expired instructions are
                // still counted.
                HomeStatistics.startPayChatRoom(context,
                        model.getUid(), model.getTeacherId(), model.getVocRoomid());
                // The end time is in seconds while the clock is in milliseconds. For example, an
                // end of 500 with a clock of 600000 ms gives 600 s, so the instruction is stale
                // and ignored.
                if (model.getVocEndTime() < System.currentTimeMillis() / 1000) {
                    return;
                }
                String vocRoomid = model.getVocRoomid();
                // The task is queued under the room id with a 1000 ms delay and then waits another
                // 2000 ms before routing. This leaves time for a matching "up_voc_instruct" to
                // remove it.
                pendingRooms.put(vocRoomid, vocRoomid, new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtils.delay(2000);
                        if (callService != null) {
                            Bundle bundle = new Bundle();
                            // The model is stamped with its type and stored under
                            // "extra_im_call_model", the same key the cancel branch reads back.
                            bundle.putSerializable("extra_im_call_model", model.setMsgType(msgType));
                            callService.routeCallPage(bundle);
                        }
                    }
                }, 1000);
            } else if ("up_voc_instruct".equals(msgType)) {
                IMUpVocInstruct model = (IMUpVocInstruct) msgInfo;
                String vocRoomid = model.getVocRoomid();
                HomeStatistics.dispatchAction(context, model.getUid(), model.getTeacherId(), vocRoomid, model.getHandleCause());

                if (callService != null) {
                    // The notice is dismissed and the bundle cleared only when the stored call is
                    // for this same room. A cleared bundle also means HomeActivity.openCallPage
                    // finds nothing to route.
                    Bundle callBundle = callService.getBundle();
                    if (callBundle != null) {
                        Serializable modelSerializable = callBundle.getSerializable("extra_im_call_model");
                        if (modelSerializable != null && modelSerializable instanceof IMUserVocCallInstructModel) {
                            IMUserVocCallInstructModel userVocCallInstructModel = (IMUserVocCallInstructModel) modelSerializable;
                            String incomingVocRoomId = userVocCallInstructModel.getVocRoomid();
                            if (incomingVocRoomId.equals(vocRoomid)) {
                                NotificationHelper.dismissCallNotice(context, 10010);
                                callService.setBundle(null);
                            }
                        }
                    }
                }

                // Removes the room's task if it has not yet run, so a cancelled call never opens.
                if (pendingRooms.hasKey(vocRoomid)) {
                    pendingRooms.remove(vocRoomid);
                }
            }
        }
    }

}
