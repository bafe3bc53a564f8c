package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

/**
 * Gives the process' voice recorder and player for chat rooms: it plays on the voice session's
 * player and records with a recorder of its own (not the shared RxMediaRecorder, whose observers
 * another page may clear).
 */
public class AudioPlayerFactory {

    private static volatile AudioPlayer instance;

    public static AudioPlayer get(Context context) {
        if (instance == null) {
            synchronized (AudioPlayerFactory.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new AudioPlayer(AudioManager.getInstance(app).getPlayer(),
                            new RxMediaRecorderManager(app));
                }
            }
        }
        return instance;
    }
}
