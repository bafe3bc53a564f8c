/*
 * Keeps one process-wide RxMediaRecorderManager, made lazily on the first getInstance with
 * double-checked locking over a volatile field; later contexts are ignored.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

public class RxMediaRecorder {

    private static volatile RxMediaRecorderManager instance;

    public static RxMediaRecorderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RxMediaPlayer.class) {
                if (instance == null) {
                    instance = new RxMediaRecorderManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
