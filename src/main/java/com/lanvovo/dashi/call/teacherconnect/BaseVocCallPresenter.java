/*
 * Drives the screen side of a voice call. It binds call controls from a layout, keeps call ids and
 * a shared CallStateManager in step with incoming instruction models, and forwards mic, speaker
 * and room actions to a VocCallListener. Instructions arrive through onUserCallInstruct (waiting),
 * initCallInfo or startCall (ids), onVocConnected (connected) and onUpVocInstruct, and each is
 * recorded in the CallStateManager that isVocConnected and isWaiting read. initViews and
 * setOnActionListener must run before clicks, onVocConnected or timer ticks, which use views and
 * listener directly. Subclasses supply the cancel button.
 */
package com.lanvovo.dashi.call.teacherconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.call.CallTimerHelper;
import com.lanvovo.dashi.call.CallAnalyticsReporter;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.presenter.VocCallListener;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateManager;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.VibratorHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import oms.mmc.listener.OnSingleClickListener;

public abstract class BaseVocCallPresenter implements CallView {
    VocCallListener listener;

    private CallTimerHelper callTimerHelper;
    BaseLingJiActivity activity;

    TextView waitTipView;
    TextView callTimeView;
    TextView goRechargeView;
    ImageView cancelView;
    ImageView micView;
    ImageView speakerView;
    TextView nameView;
    ImageView avatarView;

    IMUserVocCallInstructModel userCallInstruct;

    private String teacherId;
    private String callId;
    private String uid;

    private CallStateManager callStateManager;

    /**
     * Holds the current one-second interval subscription so a restart can dispose the previous one
     * before subscribing again.
     */
    private Disposable timerDisposable;

    public BaseVocCallPresenter(BaseLingJiActivity context) {
        this.activity = context;
        callStateManager = new CallStateManager();
        callTimerHelper = new CallTimerHelper(context);
    }

    public void hideCallView() {
        callTimerHelper.stopTimer();
    }

    public void showWaitingView(){

    };

    public void showCallingView() {
        callTimerHelper.startTimer();
    }

    @Override
    public String getRoomId() {
        return callId;
    }

    public String getUid() {
        return uid;
    }

    public BaseLingJiActivity getContext() {
        return activity;
    }

    /**
     * Disposing any live subscription first keeps a single ticker writing to callTimeView. The
     * interval emits 0 at once and then once per second, and is bound to the activity lifecycle so
     * it ends with the activity. Errors are ignored.
     */
    protected void startTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = RxUtil.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulerUtil.<Long>applySchedulers())
                .as(RxLifecycleUtil.<Long>bindLifecycle(getContext()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        // Tick n is shown as n seconds, so tick 75 gives 75000 ms, formatted as
                        // "01:15".
                        String time = TimeUtil.format("mm:ss", integer.intValue() * 1000);
                        callTimeView.setText(time);
                        // Outside the user app the listener is notified on every tick
                        if (!AppConfig.getInstance().isUserApp()) {
                            listener.onCallTick();
                        }
                    }
                }, RxUtil.ignoreError());
    }

    @Override
    public CallStateManager getCallStateManager() {
        return this.callStateManager;
    }

    @Override
    public void initCallInfo(IMUserVocCallInstructModel instructModel) {
        // callId is what getRoomId returns, so room lookups depend on this or startCall having
        // run.
        callId = instructModel.getId();
        uid = instructModel.getUid();
        teacherId = instructModel.getTeacherId();
        callStateManager.initCallInfo(instructModel);
    }

    @Override
    public void setOnActionListener(VocCallListener listener) {
        this.listener = listener;
    }

    /**
     * 请求呼叫通知
     *
     * @param instructModel 呼叫通知
     */
    @Override
    public void onUserCallInstruct(IMUserVocCallInstructModel instructModel) {
        this.userCallInstruct = instructModel;
        showWaitingView();
    }

    @Override
    public void onDestroy() {
        hideCallView();
    }

    @Override
    public void startCall(IMUserVocCallInstructModel instructModel) {
        // The calling view and its CallTimerHelper start before the ids are copied, so anything
        // they read during start sees the previous call's ids.
        showCallingView();
        callId = instructModel.getId();
        uid = instructModel.getUid();
        teacherId = instructModel.getTeacherId();
        callStateManager.startCall(instructModel);
    }

    @Override
    public void initViews(View contentView) {
        if (contentView == null) {
            return;
        }
        cancelView = contentView.findViewById(R.id.callstate_cancel);
        micView = contentView.findViewById(R.id.mic);
        // The mic starts selected. The click handlers below never change selection themselves,
        // only through setMicState and setConnected.
        micView.setSelected(true);
        speakerView = contentView.findViewById(R.id.speaker);
        avatarView = contentView.findViewById(R.id.avatar);
        nameView = contentView.findViewById(R.id.name);
        waitTipView = contentView.findViewById(R.id.user_call_wait_tip);
        callTimeView = contentView.findViewById(R.id.call_time);
        goRechargeView = contentView.findViewById(R.id.call_go_recharge);

        micView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (AppConfig.getInstance().isUserApp()) {
                    // The user app reports with both uid and teacher id, the other app with the
                    // teacher id only.
                    CallAnalyticsReporter.reportTeacherCallMicMute(getUid(), getTeacherId());
                } else {
                    CallAnalyticsReporter.reportCallUserMicMute(getTeacherId());
                }
                // Passes the negation of the current selection, so a selected mic sends false and
                // an unselected one sends true.
                listener.setMicMuted(!micView.isSelected());
            }
        });

        speakerView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (AppConfig.getInstance().isUserApp()) {
                    CallAnalyticsReporter.reportTeacherCallHandsFree(getUid(), getTeacherId());
                } else {
                    CallAnalyticsReporter.reportCallUserHandsFree(getTeacherId());
                }
                listener.setSpeakerOn(!speakerView.isSelected());
            }
        });

        // Runs last, after every shared view is bound, so subclasses can rely on them.
        showCancelButton(contentView);
    }

    protected abstract void showCancelButton(View contentView);

    /**
     * 判断音频是否被连接
     */
    @Override
    public boolean isVocConnected() {
        // Compares numeric callstate codes rather than enum identity, so any state object carrying
        // the ING code counts as connected.
        return getCallStateManager().getCurrentState().getCallstate() == CallStateEnum.ING.getCallstate();
    }

    /**
     * 判断当前是否为音频等待连接状态
     */
    @Override
    public boolean isWaiting() {
        return getCallStateManager().getCurrentState().getCallstate() == CallStateEnum.WAIT.getCallstate();
    }

    /**
     * 设置扬声器
     *
     * @param isConnected 扬声器状态
     */
    @Override
    public void setConnected(boolean isConnected) {
        // Despite the parameter name, the flag drives the speaker button: it becomes visible and
        // selected when true.
        speakerView.setVisibility(View.VISIBLE);
        speakerView.setSelected(isConnected);
    }

    @Override
    public void setMicState(boolean selected) {
        micView.setVisibility(View.VISIBLE);
        micView.setSelected(selected);
    }

    @Override
    public void onVocConnected(IMVocConnectedModel imVocConnectedModel) {
        // Stops the CallTimerHelper, vibrates for 200 ms and resets audio to mic muted and speaker
        // off before recording the connected state.
        hideCallView();
        VibratorHelper.vibrate(200L);
        listener.setMicMuted(true);
        listener.setSpeakerOn(false);
        callStateManager.onVocConnected(imVocConnectedModel);

        // The wait tip is hidden and the call time, mic and speaker are shown, ready for the timer
        // to fill in call time.
        ToastUtil.show(getContext(), R.string.call_already_connect);
        waitTipView.setVisibility(View.GONE);

        callTimeView.setVisibility(View.VISIBLE);

        micView.setVisibility(View.VISIBLE);

        // 音频通话，可以显示扬声器
        speakerView.setVisibility(View.VISIBLE);

        // The Rx call timer starts only when the room join reports push type 1. Any other value
        // leaves the call time unchanged.
        listener.joinVoiceRoom(imVocConnectedModel.getVocRoomid(), pushtype -> {
            if (1 == pushtype) {
                startTimer();
            }
        });
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct imUpVocInstruct) {
        // Only the call state is updated here; no view changes.
        callStateManager.onUpVocInstruct(imUpVocInstruct);
    }

    public String getTeacherId() {
        return teacherId;
    }

}
