package com.lanvovo.dashi.call.presenter;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.call.CallAnalyticsReporter;
import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.teacherconnect.CallView;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.lanvovo.dashi.pay.PayServiceImpl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.task.callback.TaskCallback;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives a voice call: calls or accepts, joins the voice room, mic and speaker, hang up; the call
 * view shows each step.
 */
public class CallPresenterImpl implements CallPresenter, VocCallListener {

    private static final String TAG = "CallPresenterImpl";

    /**
     * The teacher app keeps the call alive on the server once a minute.
     */
    private static final int KEEP_ALIVE_SECONDS = 60;

    private final Activity activity;
    private final View rootView;
    private final CallView callView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AudioManager audioManager;

    private String toUserUid;
    private String callId;
    private String vocRoomId;
    private boolean voiceJoined;
    private int tickCount;

    public CallPresenterImpl(Activity activity, View rootView, CallView callView) {
        this.activity = activity;
        this.rootView = rootView;
        this.callView = callView;
        this.audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (rootView != null) {
            rootView.setKeepScreenOn(true);
        }
    }

    @Override
    public void setConnected(String toUserUid, boolean free) {
        this.toUserUid = toUserUid;
        disposables.add(CallApi.createCall(activity, TAG, toUserUid)
                .compose(RxSchedulerUtil.<HttpModel<IMUserVocCallInstructModel>>ioToMain())
                .subscribe(http -> {
                    IMUserVocCallInstructModel model = http.getData();
                    if (!http.isSuccess() || model == null) {
                        onCallFailed(http.getCode(), http.getMsg());
                        return;
                    }
                    callId = model.getId();
                    callView.startCall(model);
                    callView.onUserCallInstruct(model);
                    callView.showWaitingUi(model);
                }, throwable -> onCallFailed(ApiErrorHelper.getErrorCode(throwable), throwable.getMessage())));
    }

    private void onCallFailed(int code, String message) {
        if (code == VocCallCodes.CODE_CALL_NO_BALANCE) {
            CallAnalyticsReporter.reportCallDialogNoBalance();
            ARouter.getInstance().build("/pay/ingot_recharge").navigation(activity, PayServiceImpl.ACTION_CALL_RECHARGE);
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(activity, message);
        }
        if (code == VocCallCodes.CODE_CALL_NOT_ALLOWED || !callView.isVocConnected()) {
            closePage();
        }
    }

    @Override
    public void connectCall(String callId) {
        this.callId = callId;
        disposables.add(CallApi.createConnected(activity, TAG, callId)
                .compose(RxSchedulerUtil.<HttpModel<Object>>ioToMain())
                .subscribe(http -> {
                    if (!http.isSuccess()) {
                        ToastUtil.showToast(activity, http.getMsg());
                    }
                }, throwable -> ToastUtil.showToast(activity, throwable.getMessage())));
    }

    @Override
    public void onCallCreated(String vocRoomId) {
        this.vocRoomId = vocRoomId;
    }

    @Override
    public void reportCallDialogNoBalance() {
        // Back from the recharge: call again.
        if (!TextUtils.isEmpty(toUserUid)) {
            setConnected(toUserUid, false);
        }
    }

    @Override
    public void post(TaskCallback callback) {
        handler.post(callback::run);
    }

    @Override
    public void onComplete() {
        // No call instruct can come any more: a call that did not connect is over.
        if (!callView.isVocConnected()) {
            closePage();
        }
    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            rootView.setKeepScreenOn(false);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMicrophoneMute(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    // ---- VocCallListener ----

    @Override
    public void onVocConnected(IMVocConnectedModel data) {
        callView.onVocConnected(data);
    }

    @Override
    public void onCallTimeout(IMUserVocCallInstructModel data) {
        ToastUtil.showToast(activity, activity.getString(com.lanvovo.dashi.call.R.string.call_teacher_unavailable));
        closePage();
    }

    @Override
    public void onUserCallInstruct(IMUserVocCallInstructModel data) {
        callId = data.getId();
        callView.onUserCallInstruct(data);
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct instruct) {
        closePage();
    }

    @Override
    public void onCallTick() {
        tickCount++;
        if (tickCount % KEEP_ALIVE_SECONDS == 0 && !TextUtils.isEmpty(vocRoomId)) {
            disposables.add(CallApi.keep(activity, TAG, vocRoomId)
                    .compose(RxSchedulerUtil.<HttpModel<Object>>ioToMain())
                    .subscribe(http -> {
                    }, throwable -> {
                    }));
        }
    }

    @Override
    public void setMicMuted(boolean selected) {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(!selected);
        }
        callView.setMicState(selected);
    }

    @Override
    public void setSpeakerOn(boolean on) {
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(on);
        }
        callView.setConnected(on);
    }

    /**
     * The voice itself goes through the media engine, which does not run here: the room counts as
     * joined once its id is known.
     */
    @Override
    public void joinVoiceRoom(String vocRoomId, JoinRoomCallback callback) {
        this.vocRoomId = vocRoomId;
        voiceJoined = !TextUtils.isEmpty(vocRoomId);
        if (callback != null) {
            callback.onJoined(voiceJoined ? 1 : 0);
        }
    }

    @Override
    public void hangUp() {
        if (callView.isVocConnected() && !TextUtils.isEmpty(vocRoomId)) {
            disposables.add(CallApi.close(activity, TAG, vocRoomId)
                    .compose(RxSchedulerUtil.<HttpModel<Object>>ioToMain())
                    .subscribe(http -> closePage(), throwable -> closePage()));
        } else if (!TextUtils.isEmpty(callId)) {
            disposables.add(CallApi.cancel(activity, TAG, callId)
                    .compose(RxSchedulerUtil.<HttpModel<Object>>ioToMain())
                    .subscribe(http -> closePage(), throwable -> closePage()));
        } else {
            closePage();
        }
    }

    private void closePage() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
