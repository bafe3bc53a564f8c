/*
 * Floating popup for voice recording that shows one state at a time by swapping one image and one
 * text line. The states are an animated level icon, cancel, error and too-short. Each public state
 * method first clears pending callbacks on the main-thread handler. That way a delayed dismiss
 * queued by an earlier error or too-short state cannot close the dialog after it has moved to a
 * new state. Error and too-short auto-dismiss after 800 ms; the other states stay up until
 * finishAndDismiss or dismissDialog is called.
 */
package com.lanvovo.dashi.answer.consult.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;

public class VoiceRecordDialog extends Dialog {

    private Handler handler;
    private TextView stateText;
    private ImageView stateImage;

    public VoiceRecordDialog(@NonNull Context context) {
        super(context, R.style.answer_ask_voice_dialog_style);
        initDialog();
    }

    private void initDialog() {
        // The view is inflated with a null parent, so the root's XML layout params are ignored.
        // The wrap-content params passed to setContentView below size it instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.answer_ask_voice_record_dialog_layout, null);
        bindViews(view);
        // resetState writes straight into stateImage and stateText, so bindViews must run first.
        resetState();
        setContentView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // 0x000000 has zero alpha, so the window background is fully transparent and only the
        // inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0x000000));

        // The handler is tied to the main looper, so delayed dismisses run on the UI thread.
        handler = new Handler(getContext().getMainLooper());
    }

    private void bindViews(View view) {
        stateImage = view.findViewById(R.id.state_image);
        stateText = view.findViewById(R.id.state_text);
    }

    private void resetState() {
        stateImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.answer_ask_voice_anim_decibel));
        stateText.setText(R.string.answer_ask_voice_dialog_up_cancel);
    }

    /**
     * 显示录音错误信息
     */
    public void showError() {
        handler.removeCallbacksAndMessages(null);
        setStateText(R.string.answer_ask_voice_dialog_error, false);
        setStateImage(R.drawable.answer_ask_voice_wraning);
        if (!isShowing()) {
            show();
        }

        dismissDelayed();
    }

    /**
     * 显示松开结束录音信息
     */
    public void showFinish() {
        handler.removeCallbacksAndMessages(null);
        setStateText(R.string.answer_ask_voice_dialog_up_finish, false);
        // The current drawable is reused when it is already the animation. Otherwise an earlier
        // state replaced it with a static image, so the animation resource is loaded and started
        // again.
        if (stateImage.getDrawable() instanceof AnimationDrawable) {
            startAnimation((AnimationDrawable) stateImage.getDrawable());
        } else {
            // This cast assumes answer_ask_voice_anim_decibel inflates to an AnimationDrawable;
            // any other drawable type throws ClassCastException.
            AnimationDrawable drawable = (AnimationDrawable) getContext().getResources().getDrawable
                    (R.drawable.answer_ask_voice_anim_decibel);
            stateImage.setImageDrawable(drawable);
            startAnimation(drawable);
        }

        if (!isShowing()) {
            show();
        }
    }

    public void finishAndDismiss() {
        handler.removeCallbacksAndMessages(null);
        // The level animation is stopped before hiding the dialog; dismissDialog skips this step.
        stopAnimation();
        if (isShowing()) {
            dismiss();
        }
    }

    public void dismissDialog() {
        handler.removeCallbacksAndMessages(null);
        if (isShowing()) {
            dismiss();
        }
    }

    public void showIntervalTooShort() {
        handler.removeCallbacksAndMessages(null);
        setStateText(R.string.answer_ask_voice_dialog_interval_time_small, false);
        setStateImage(R.drawable.answer_ask_voice_wraning);
        if (!isShowing()) {
            show();
        }

        dismissDelayed();
    }

    public void showCancel() {
        handler.removeCallbacksAndMessages(null);
        // Passing true gives the text the cancel background. Every other state passes false, which
        // clears it.
        setStateText(R.string.answer_ask_voice_dialog_up_cancel, true);
        setStateImage(R.drawable.answer_ask_voice_cancel);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Pending callbacks are not cleared here, so repeated calls queue several dismiss runnables.
     * The isShowing check in each makes the extra ones do nothing.
     */
    public void dismissLater() {
        dismissDelayed();
    }

    private void startAnimation(AnimationDrawable animationDrawable) {
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    private void stopAnimation() {
        Drawable drawable = stateImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    /**
     * Public, so a caller can change only the icon without touching the text or the handler.
     */
    public void setStateImage(int imageRes) {
        stateImage.setImageResource(imageRes);
    }

    private void setStateText(int textRes, boolean isCancelRecord) {
        stateText.setText(textRes);

        if (isCancelRecord) {
            stateText.setBackgroundResource(R.drawable.answer_ask_bg_voice_cancel);
        } else {
            stateText.setBackground(null);
        }
    }

    private void dismissDelayed() {
        // isShowing is checked because within 800 ms the dialog may already be dismissed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 800);
    }
}
