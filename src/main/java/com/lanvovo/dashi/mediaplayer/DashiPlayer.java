package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * Plays one media item at a time on a DefaultMediaPlayer: its status changes go out as PlayerEvents
 * (observeState), and while it plays the progress is reported every progress interval.
 */
public class DashiPlayer {

    private final Context context;
    private final DefaultMediaPlayer player = new DefaultMediaPlayer();
    private final PublishSubject<PlayerEvent> events = PublishSubject.create();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long progressInterval = 1000;
    private ICommonMediaPlayer.OnProgressUpdateListener progressListener;
    private MediaItem mediaItem;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!player.isPlaying()) {
                return;
            }
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            if (progressListener != null) {
                int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
                progressListener.onProgressUpdate(new PlayerEvent(mediaItem, PlayerStatusEnum.STARTED), percent);
                progressListener.onProgressUpdate(position, duration);
            }
            handler.postDelayed(this, progressInterval);
        }
    };

    public DashiPlayer(Context context) {
        this.context = context.getApplicationContext();
        player.setOnPreparedListener(mp -> {
            player.start();
            emit(PlayerStatusEnum.STARTED);
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            emit(PlayerStatusEnum.COMPLETED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTask);
            emit(PlayerStatusEnum.STOPPED);
            return true;
        });
    }

    public void setProgressInterval(long progressInterval) {
        this.progressInterval = progressInterval;
    }

    public void setOnProgressUpdateListener(ICommonMediaPlayer.OnProgressUpdateListener listener) {
        this.progressListener = listener;
    }

    public Observable<PlayerEvent> observeState() {
        return events;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /**
     * Plays the item from its start; the start is reported once the item is prepared.
     */
    public void play(MediaItem item) {
        mediaItem = item;
        handler.removeCallbacks(progressTask);
        try {
            player.reset();
            player.setDataSource(context, android.net.Uri.parse(item.getUrl()));
            player.prepareAsync();
        } catch (Exception e) {
            emit(PlayerStatusEnum.STOPPED);
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTask);
            emit(PlayerStatusEnum.PAUSED);
        }
    }

    public void resume() {
        if (player.isPaused()) {
            player.start();
            emit(PlayerStatusEnum.STARTED);
        }
    }

    public void stop() {
        handler.removeCallbacks(progressTask);
        try {
            if (player.isInitialized()) {
                // Still preparing: stop() is refused there and the prepared callback would start
                // the item anyway, so the preparation is dropped.
                player.reset();
            } else {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        emit(PlayerStatusEnum.STOPPED);
    }

    public void seekTo(long position) {
        player.seekTo((int) position);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        player.release();
    }

    private void emit(PlayerStatusEnum status) {
        events.onNext(new PlayerEvent(mediaItem, status));
        if (status == PlayerStatusEnum.STARTED) {
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }
}
