/*
 * Holds one process-wide DashiPlayer, created lazily from the application context, and forwards
 * its events to a single static PlayerListener. createPlayer sets the progress interval, maps each
 * player event to a PlayerState, and routes both progress callbacks. getInstance builds the player
 * once with double-checked locking. The listener can be set or replaced at any time, and events
 * that arrive while it is null are dropped.
 */
package com.lanvovo.dashi.fm.live.player;

import android.content.Context;

import com.lanvovo.dashi.mediaplayer.DashiPlayer;
import com.lanvovo.dashi.mediaplayer.PlayerEvent;
import com.lanvovo.dashi.mediaplayer.PlayerObserver;
import com.lanvovo.dashi.mediaplayer.PlayerState;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * desc : 直播播放控制器
 */
public class MediaPlayerManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built player to
     * other threads.
     */
    private static volatile DashiPlayer instance;
    /**
     * Only one listener at a time: setListener replaces any earlier one, and setting null silences
     * all forwarding.
     */
    private static PlayerListener listener;

    private static DashiPlayer createPlayer(Context context) {
        DashiPlayer player = new DashiPlayer(context);
        player.setProgressInterval(100);

        // State events go through applySchedulers before reaching the observer, so the callbacks
        // run on the schedulers that helper chooses.
        player.observeState()
                .compose(RxSchedulerUtil.<PlayerEvent>applySchedulers())
                .subscribe(new PlayerObserver() {
                    @Override
                    public void onPlayerStart(PlayerEvent value) {
                        if (listener != null) {
                            listener.onStateChanged(PlayerState.started(value), false);
                        }
                    }


                    @Override
                    public void onPlayerPause(PlayerEvent value) {
                        if (listener != null) {
                            listener.onStateChanged(PlayerState.paused(value), false);
                        }
                    }

                    @Override
                    public void onPlayerResume(PlayerEvent value) {
                        // Resume is the only event that passes true as the start flag; start,
                        // pause, stop and complete all pass false.
                        if (listener != null) {
                            listener.onStateChanged(PlayerState.resumed(value), true);
                        }
                    }

                    @Override
                    public void onPlayerStop(PlayerEvent value) {
                        if (listener != null) {
                            listener.onStateChanged(PlayerState.stopped(value), false);
                        }
                    }

                    @Override
                    public void onPlayerComplete(PlayerEvent value) {
                        if (listener != null) {
                            listener.onStateChanged(PlayerState.completed(value), false);
                        }
                    }
                });


        player.setOnProgressUpdateListener(new ICommonMediaPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(PlayerEvent iMediaPlayer, int p) {
                if (listener != null) {
                    listener.onProgressUpdate(iMediaPlayer,p);
                }
            }

            @Override
            public void onProgressUpdate(long playedDuration, long duration) {
                if (listener != null) {
                    listener.onProgressUpdate(playedDuration,duration);
                }
            }
        });
        return player;
    }

    public static DashiPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    // The application context is stored rather than the caller's, since the static
                    // player outlives any single screen.
                    instance = createPlayer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void setListener(PlayerListener listener) {
        MediaPlayerManager.listener = listener;
    }

    public interface PlayerListener {

        void onProgressUpdate(PlayerEvent iMediaPlayer, int p);

        void onProgressUpdate(long playedDuration, long duration);

        void onStateChanged(PlayerState state, boolean start);
    }
}
