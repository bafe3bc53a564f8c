package com.lanvovo.dashi.answer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按住说话按钮：按下开始录音，上滑进入取消区域，松开结束（时间过短或在取消区域则不发送）
 */
public class VoiceRecordButton extends AppCompatTextView {
    /** Shorter recordings are reported as too short. */
    private static final long MIN_RECORD_TIME_MS = 1000;
    /** Sliding up further than this (in dp) above the button enters the cancel area. */
    private static final int CANCEL_DISTANCE_DP = 50;

    private ButtonTouchCallback buttonTouchCallback;
    private boolean recording = false;
    private boolean inCancelArea = false;
    private long startTime;

    public VoiceRecordButton(@NonNull Context context) {
        super(context);
    }

    public VoiceRecordButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRecordButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setButtonTouchCallback(ButtonTouchCallback callback) {
        this.buttonTouchCallback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (buttonTouchCallback == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A true result means the permission is still missing (and has been requested).
                if (buttonTouchCallback.onPermissionCheck()) {
                    return true;
                }
                recording = true;
                inCancelArea = false;
                startTime = System.currentTimeMillis();
                setPressed(true);
                buttonTouchCallback.onRecordStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    boolean cancel = isInCancelArea(event);
                    if (cancel != inCancelArea) {
                        inCancelArea = cancel;
                        if (cancel) {
                            buttonTouchCallback.onMoveToCancelArea();
                        } else {
                            buttonTouchCallback.onMoveToNormalArea();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    setPressed(false);
                    if (inCancelArea || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        buttonTouchCallback.onRecordCancel();
                    } else if (System.currentTimeMillis() - startTime < MIN_RECORD_TIME_MS) {
                        buttonTouchCallback.onRecordTooShort();
                    } else {
                        buttonTouchCallback.onRecordEnd();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean isInCancelArea(MotionEvent event) {
        float cancelDistance = CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        return event.getY() < -cancelDistance;
    }

    public interface ButtonTouchCallback {
        /** Returns true when recording may not start yet (permission not granted). */
        boolean onPermissionCheck();

        void onRecordStart();

        void onRecordCancel();

        void onRecordEnd();

        void onRecordTooShort();

        void onMoveToCancelArea();

        void onMoveToNormalArea();
    }

    /**
     * What a chat room's voice presenter answers to: the steps of one press-to-talk recording
     * (start, cancel, finish), its permission check (true when recording may not start) and the
     * sent message.
     */
    public interface RecordListener {

        void onRecordStart();

        void onStart();

        void onCancel();

        void onRecordCancel();

        void onRecordFinish();

        void onFinish();

        boolean checkRecordPermission();

        void onMessageSent();
    }
}
