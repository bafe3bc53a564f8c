/*
 * Keeps a process-wide singleton that requests transient audio focus and records whether focus was
 * lost, so that focus can be requested again later. Callers drive it through onStatusChanged. The
 * init status gets the system AudioManager through the context provider, creates the focus
 * listener and, on API 26+, a cached focus request, then asks for focus. The resume status asks
 * again only if a loss was recorded since the last full gain. The listener keeps that flag: any
 * loss sets it and AUDIOFOCUS_GAIN clears it. abandon gives focus back with the same listener and
 * does nothing before the first init.
 */
package com.lanvovo.dashi.livestream;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

public class AudioFocusManager {
    /**
     * These strings are public and not final; onStatusChanged compares with equals, so any other
     * value passed in is ignored.
     */
    public static String RESUME_STATUS = "audio_status_resume";
    public static String INIT_STATUS = "audio_status_init";

    private AudioManager audioManager;
    /**
     * Set to true by the listener on any focus loss and cleared on AUDIOFOCUS_GAIN; only true lets
     * a resume request focus again.
     */
    private boolean resumable;
    /**
     * Built once on API 26+ and reused, so a resume sends the same request object that init sent.
     */
    private AudioFocusRequest focusRequest;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    private void clearResumeFlag() {
        resumable = false;
    }

    /**
     * 恢复之前抢占的音频焦点
     */
    private void requestFocusIfResumable() {
        // audioManager and the listener are only assigned together in initAndRequestFocus, and the
        // flag is only set by that listener, so a resume before init is a no-op.
        if (resumable && audioManager != null && focusChangeListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(focusRequest);
            } else {
                // The legacy API takes one stream per call, so focus is requested once for each of
                // four streams with the same listener.
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }

    /**
     * A音频已播放过程中抢占了音频焦点
     * 需要处理A的行为
     */
    private void pauseFocus() {
        //服务里控制的播放在这里写
    }

    /**
     * 音频焦点变化：失去焦点时标记为可恢复，重新获得焦点时清除标记
     */
    private void onFocusChanged(int focusChange) {
        // For example, AUDIOFOCUS_LOSS_TRANSIENT sets the flag, so a later RESUME_STATUS requests
        // focus again; AUDIOFOCUS_GAIN clears it, so a resume does nothing. Other values, such as
        // AUDIOFOCUS_GAIN_TRANSIENT, leave the flag unchanged.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS:
                resumable = true;
                pauseFocus();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                clearResumeFlag();
        }
    }

    /**
     * A音频应用 抢占了音频焦点
     */
    private void initAndRequestFocus() {
        // Runs only on the first init. The method reference binds the listener to this singleton,
        // and the same listener is later used by abandon.
        if (audioManager == null) {
            audioManager = (AudioManager) ContextProvider.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            focusChangeListener = this::onFocusChanged;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Cached, so a second INIT_STATUS only sends the existing request again.
            if (focusRequest == null) {
                AudioAttributes audioAttribute = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .setLegacyStreamType(AudioManager.STREAM_ALARM)
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build();
                focusRequest = new AudioFocusRequest
                        .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setOnAudioFocusChangeListener(focusChangeListener)
                        .setAudioAttributes(audioAttribute)
                        .build();
            }
            // The request result is ignored and the resumable flag is not touched here.
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }


    /**
     * The holder class is initialized on the first getInstance call, so INSTANCE is created lazily
     * and once, under JVM class-initialization locking.
     */
    private static final class Holder {
        private static final AudioFocusManager INSTANCE = new AudioFocusManager();
    }

    public static AudioFocusManager getInstance() {
        return Holder.INSTANCE;
    }

    public void onStatusChanged(String status) {
        // status must not be null, because status.equals would throw a NullPointerException.
        if (status.equals(INIT_STATUS)) {
            initAndRequestFocus();
        } else if (status.equals(RESUME_STATUS)) {
            requestFocusIfResumable();
        }
    }

    public void abandon() {
        // Skipped when init never ran, because both fields are still null.
        if (audioManager != null && focusChangeListener != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

}
