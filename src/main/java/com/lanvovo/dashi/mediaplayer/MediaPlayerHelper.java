package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * A page's short-audio player (a teacher's greeting voice): plays one address at a time on its own
 * DashiPlayer and tells one status listener of each change, the old status first.
 */
public class MediaPlayerHelper {

    private final DashiPlayer player;
    private final PlayController playController = new PlayController();
    private ICommonMediaPlayer.OnPlayStatusUpdateListener statusListener;
    private PlayerStatusEnum status = PlayerStatusEnum.IDLE;
    private final Disposable stateDisposable;

    public MediaPlayerHelper(Context context) {
        this.player = new DashiPlayer(context);
        this.stateDisposable = player.observeState().subscribe(event -> {
            PlayerStatusEnum old = status;
            status = event.getStatus();
            if (statusListener != null) {
                statusListener.onPlayInfoUpdate(old, status);
            }
        });
    }

    public DashiPlayer getPlayer() {
        return player;
    }

    public PlayController getPlayController() {
        return playController;
    }

    public void setOnPlayStatusUpdateListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener) {
        this.statusListener = listener;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Stops the player and lets it go; the helper plays nothing afterwards.
     */
    public void release() {
        stateDisposable.dispose();
        player.release();
    }

    /**
     * Starts playing when its stream is subscribed.
     */
    public class PlayController {

        public Observable<Boolean> play(Context context, String url) {
            return Observable.fromCallable(() -> {
                player.play(new MediaItem(url));
                return true;
            });
        }
    }
}
