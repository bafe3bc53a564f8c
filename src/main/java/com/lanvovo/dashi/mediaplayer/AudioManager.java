package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

/**
 * Gives the process' one voice-message session, so every chat page plays through the same player
 * and a new voice stops the one before.
 */
public class AudioManager {

    private static volatile AudioSession instance;

    public static AudioSession getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioSession(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
