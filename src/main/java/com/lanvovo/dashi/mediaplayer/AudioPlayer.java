package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * An audio programme player over the process' DashiPlayer: its calls return streams that act when
 * subscribed, and it keeps the state the player last reported (preparing, paused, failed). Given a
 * recorder (AudioPlayerFactory), it also records voices for one tag (a chat room) at a time.
 */
public class AudioPlayer {

    private final DashiPlayer player;
    private final Engine engine = new Engine();
    private PlayerStatusEnum status = PlayerStatusEnum.IDLE;
    private boolean preparing;
    private boolean error;

    private RxMediaRecorderManager recorder;
    private final PublishSubject<MediaRecorderInfo> recordEvents = PublishSubject.create();
    private String recordTag;

    public AudioPlayer(DashiPlayer player, RxMediaRecorderManager recorder) {
        this(player);
        this.recorder = recorder;
        recorder.observe().subscribe(recordEvents::onNext);
    }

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

    /**
     * Whether the player is playing the given address now.
     */
    public boolean isPlaying(String path) {
        MediaItem item = player.getMediaItem();
        return player.isPlaying() && item != null && TextUtils.equals(item.getUrl(), path);
    }

    /**
     * Sets how the next recordings are made.
     */
    public void record(RecordConfig config) {
        recorder.setOption(config.toRecorderOption());
    }

    /**
     * The steps of the recordings started for the tag (prepared, finished, cancelled, failed).
     */
    public Observable<MediaRecorderInfo> observeRecord(String tag) {
        return recordEvents.filter(info -> TextUtils.equals(tag, recordTag));
    }

    /**
     * Starts recording for the tag.
     */
    public Observable<Boolean> start(String tag) {
        return Observable.fromCallable(() -> {
            recordTag = tag;
            recorder.start();
            return true;
        });
    }

    /**
     * Ends the tag's recording; its file is reported as finished.
     */
    public Observable<Boolean> stop(String tag) {
        return Observable.fromCallable(() -> {
            if (!TextUtils.equals(tag, recordTag)) {
                return false;
            }
            recorder.stop();
            return true;
        });
    }

    /**
     * Ends the tag's recording and drops its file; it is reported as cancelled.
     */
    public Observable<Boolean> cancel(String tag) {
        return Observable.fromCallable(() -> {
            if (!TextUtils.equals(tag, recordTag)) {
                return false;
            }
            recorder.cancel();
            recordEvents.onNext(MediaRecorderInfo.cancelledInfo());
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
        public Observable<Boolean> play(Context context, String url) {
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
