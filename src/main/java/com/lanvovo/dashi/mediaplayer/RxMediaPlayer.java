/*
 * Lazily creates one process-wide RxMediaPlayerManager using double-checked locking. The volatile
 * field makes the finished instance visible to every thread. Only the first call's context is
 * used, and only as its application context.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

/**
 * mediaplayer 工具类
 *
 */

public class RxMediaPlayer {

    private static volatile RxMediaPlayerManager instance;

    public static RxMediaPlayerManager getInstance(Context context) {
        if (null == instance) {
            synchronized (RxMediaPlayer.class) {
                if (null == instance) {
                    instance = new RxMediaPlayerManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
