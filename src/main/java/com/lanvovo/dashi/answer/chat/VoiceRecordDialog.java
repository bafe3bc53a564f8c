/*
 * Shows a centered dialog with a transparent window background that tells the user the state of a
 * voice recording: an animated level meter while recording, a finish prompt, or a warning for a
 * too-short or failed recording. An isRecording flag pairs startRecording with showFinish so that
 * each acts once per recording, and reset clears it. The state image is swapped between an
 * AnimationDrawable and static drawables, so starting and stopping the animation first check the
 * type of the current drawable.
 */
package com.lanvovo.dashi.answer.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;

/**
 * 类描述：语音录制Dialog
 */

public class VoiceRecordDialog extends Dialog {
    /**
     * Set only by startRecording and cleared by showFinish and reset; the other show methods leave
     * it alone.
     */
    private boolean isRecording = false;
    private ImageView stateImage;
    private TextView stateText;
    /**
     * 构造函数
     */
    public VoiceRecordDialog(@NonNull Context context) {
        super(context, R.style.answer_ask_voice_dialog_style);
        initView();
    }

    /**
     * Stops only when the image currently holds an AnimationDrawable; after a static warning or
     * cancel image is set, this does nothing.
     */
    private void stopAnimation() {
        Drawable drawable = stateImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    /**
     * bindViews must run before resetView, which writes to the bound views. The transparent
     * ColorDrawable replaces the window's default background so only the inflated layout shows.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.answer_ask_voice_record_dialog_layout, null);
        bindViews(rootView);
        resetView();
        setContentView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Loads a fresh decibel animation but does not start it; showRecording starts it.
     */
    private void resetView() {
        stateImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.answer_ask_voice_anim_decibel));
        stateText.setText(R.string.answer_ask_voice_dialog_up_cancel);
    }

    private void bindViews(View view) {
        stateImage = view.findViewById(R.id.state_image);
        stateText = view.findViewById(R.id.state_text);
    }

    /**
     * 语音时长过短
     */
    public void showTooShort() {
        setStateText(R.string.answer_ask_voice_dialog_interval_time_small, false);
        setStateImage(R.drawable.answer_ask_voice_wraning);
        if (!isShowing()) show();
    }

    /**
     * 即将取消未采集的状态
     */
    public void showFinish() {
        // Returns early unless startRecording has run since the last finish or reset, so repeated
        // calls change nothing.
        if (!isRecording) return;
        isRecording = false;
        setStateText(R.string.answer_ask_voice_dialog_up_finish, true);
        setStateImage(R.drawable.answer_ask_voice_cancel);
        if (!isShowing()) show();
    }

    /**
     * 录音中的状态
     */
    public void showRecording() {
        setStateText(R.string.answer_ask_voice_dialog_up_cancel, false);
        // Reuses the animation already on the image. If a static warning or cancel image has
        // replaced it, the animation resource is reloaded, and the cast assumes that resource
        // inflates to an AnimationDrawable.
        if (stateImage.getDrawable() instanceof AnimationDrawable) {
            startAnimation((AnimationDrawable) stateImage.getDrawable());
        } else {
            AnimationDrawable drawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.answer_ask_voice_anim_decibel);
            stateImage.setImageDrawable(drawable);
            startAnimation(drawable);
        }
        if (!isShowing()) show();
    }

    /**
     * 开始录音的状态
     */
    public void startRecording() {
        // A second call while already recording is ignored.
        if (isRecording) return;
        isRecording = true;
        showRecording();
    }

    /**
     * 显示“语音采集错误”
     */
    public void showError() {
        setStateText(R.string.answer_ask_voice_dialog_error, false);
        setStateImage(R.drawable.answer_ask_voice_wraning);
        if (!isShowing()) show();
    }

    /**
     * 停止动画并隐藏
     */
    public void stopAndDismiss() {
        // Stops the animation before dismissing so it does not keep running on a hidden dialog.
        stopAnimation();
        if (isShowing()) dismiss();
    }

    /**
     * Back to the first state (decibel image, "slide up to cancel"), no longer recording.
     */
    public void reset() {
        stopAnimation();
        isRecording = false;
        resetView();
    }

    /**
     * 如果正在显示，则隐藏
     */
    public void dismissIfShowing() {
        if (isShowing()) dismiss();
    }

    private void startAnimation(AnimationDrawable animation) {
        // Starts only when idle, so repeated showRecording calls leave a running animation as it
        // is.
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    public void setStateImage(int id) {
        stateImage.setImageResource(id);
    }

    /**
     * @param cancel 为 true 时文字显示取消背景
     */
    private void setStateText(int string, boolean cancel) {
        stateText.setText(string);
        // true only for the prompt from showFinish, which gets the cancel background; every other
        // state sets the background to null.
        if (cancel) {
            stateText.setBackgroundResource(R.drawable.answer_ask_bg_voice_cancel);
        } else {
            stateText.setBackground(null);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
