package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

/**
 * An audio programme player over the process' DashiPlayer: its calls return streams that act when
 * subscribed, and it keeps the state the player last reported (preparing, paused, failed).
 */
public class AudioPlayer {

    private final DashiPlayer player;
    private final Engine engine = new Engine();
    private PlayerStatusEnum status = PlayerStatusEnum.IDLE;
    private boolean preparing;
    private boolean error;

    public AudioPlayer(DashiPlayer player) {
        this.player = player;
        player.observeState().subscribe(event -> {
            // a stop while the item is still being prepared means it could not be played
            error = preparing && event.getStatus() == PlayerStatusEnum.STOPPED;
            preparing = false;
            status = event.getStatus();
        });
    }

    /**
     * What the player holds now, or null before anything was played.
     */
    public PlayerEvent getSource() {
        MediaItem item = player.getMediaItem();
        if (item == null) {
            return null;
        }
        return new PlayerEvent(item, status);
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isPaused() {
        return status == PlayerStatusEnum.PAUSED;
    }

    public boolean isError() {
        return error;
    }

    public Observable<Boolean> stop() {
        return Observable.fromCallable(() -> {
            player.stop();
            return true;
        });
    }

    public Observable<Boolean> pause() {
        return Observable.fromCallable(() -> {
            player.pause();
            return true;
        });
    }

    /**
     * A pause the user asked for.
     */
    public Observable<Boolean> pauseByUser() {
        return pause();
    }

    public Observable<Boolean> resume() {
        return Observable.fromCallable(() -> {
            player.resume();
            return true;
        });
    }

    public Engine getEngine() {
        return engine;
    }

    /**
     * Plays addresses, seeks and holds the playback speed.
     */
    public class Engine {

        private float speed = 1.0f;

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        /**
         * The address of the given source, or null.
         */
        public String getCurrentUrl(PlayerEvent source) {
            if (source == null || source.getMediaItem() == null) {
                return null;
            }
            return source.getMediaItem().getUrl();
        }

        /**
         * Plays the address from its start.
         */
        public Observable<Boolean> getPlayUrl(Context context, String url) {
            return Observable.fromCallable(() -> {
                preparing = true;
                error = false;
                player.play(new MediaItem(url));
                return true;
            });
        }

        /**
         * Moves the playing address to the given percentage of its length; another address is
         * left as it is.
         */
        public Observable<Boolean> seekTo(Context context, String url, int progress) {
            return Observable.fromCallable(() -> {
                MediaItem item = player.getMediaItem();
                if (item == null || !TextUtils.equals(item.getUrl(), url)) {
                    return false;
                }
                player.seekTo(player.getDuration() * progress / 100);
                return true;
            });
        }
    }
}
