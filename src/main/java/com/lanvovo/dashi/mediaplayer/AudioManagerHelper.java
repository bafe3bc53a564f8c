/*
 * Wraps the system AudioManager to take and give back audio focus for a caller's listener;
 * requestAudioFocus reports whether focus was granted, and both methods do nothing when the
 * context yields no AudioManager.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioManagerHelper {

    private AudioManager audioManager;

    public AudioManagerHelper(Context context) {
        // getSystemService can return null, which is why each method checks audioManager.
        audioManager = (AudioManager)
                context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 对音频设备和音频流类型进行音频聚焦。
     */
    public boolean requestAudioFocus(
            AudioManager.OnAudioFocusChangeListener focusChangeListener
    ) {
        if (audioManager != null) {
            int result;
            // API 26 and later ask for transient gain through an AudioFocusRequest; older versions
            // ask for full gain on the music stream, so the two paths request different focus
            // kinds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusRequest request = new AudioFocusRequest
                        .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setOnAudioFocusChangeListener(focusChangeListener)
                        .build();
                request.acceptsDelayedFocusGain();
                result = audioManager.requestAudioFocus(request);
            } else {
                result = audioManager.requestAudioFocus(
                        focusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                );
            }
            // Only an immediate grant counts; failed or delayed results return false.
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return false;
    }

    /**
     * 释放音频的焦点。
     *
     * @param listener listener
     */
    public void abandonAudioFocus(
            AudioManager.OnAudioFocusChangeListener listener
    ) {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }
}
