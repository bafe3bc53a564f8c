/*
 * Wraps one IMediaPlayer, a MediaPlayerImpl made when the field is set, and forwards every call to
 * it. Playback control comes back as RxJava Observables of Boolean, and playback state comes back
 * through observe(). The constructor runs init on the wrapped player, so any later call reaches an
 * initialized player. Several public methods are aliases: prepare and start both call start;
 * release and reset both call reset; replay and resume both call resume; setOption and
 * applyMediaOption both apply the option; getPlayInfo and observe both observe.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

public class RxMediaPlayerManager implements IMediaPlayer {

    /**
     * Each manager owns its own player, and this reference is the class's only state.
     */
    private IMediaPlayer mediaPlayer = new MediaPlayerImpl();

    public RxMediaPlayerManager(Context context) {
        // Uses the application context, which lives as long as the process, instead of the
        // caller's possibly short-lived one.
        init(context.getApplicationContext());
    }

    /**
     * Prepares the source of the option set and plays it.
     */
    public Observable<Boolean> prepare() {
        // Forwards to start(), the same call start() makes.
        return mediaPlayer.start();
    }

    @Override
    public Observable<Boolean> start() {
        return mediaPlayer.start();
    }

    @Override
    public Observable<Boolean> pause() {
        return mediaPlayer.pause();
    }

    @Override
    public Observable<Boolean> stop() {
        return mediaPlayer.stop();
    }

    public Observable<Boolean> release() {
        // Goes through reset(), the same call reset() makes.
        return mediaPlayer.reset();
    }

    public void setOption(MediaOption option) {
        mediaPlayer.applyMediaOption(option);
    }

    @Override
    public void init(Context context) {
        mediaPlayer.init(context);
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayerListener.OnBufferingUpdateListener listener) {
        mediaPlayer.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(MediaPlayerListener.OnSeekCompleteListener listener) {
        mediaPlayer.setOnSeekCompleteListener(listener);
    }

    public Observable<MediaPlayInfo> getPlayInfo() {
        return mediaPlayer.observe();
    }

    public boolean isLooping() {
        // A null option counts as not looping, and getOption() is read twice from the player.
        return mediaPlayer.getOption() != null && mediaPlayer.getOption().isLooping();
    }

    /**
     * Plays the paused voice on.
     */
    public Observable<Boolean> replay() {
        // Same call as resume().
        return mediaPlayer.resume();
    }

    @Override
    public boolean isPaused() {
        return mediaPlayer.isPaused();
    }

    @Override
    public Observable<Boolean> resume() {
        return mediaPlayer.resume();
    }

    @Override
    public Observable<Boolean> reset() {
        return mediaPlayer.reset();
    }

    @Override
    public void applyMediaOption(MediaOption option) {
        mediaPlayer.applyMediaOption(option);
    }

    @Override
    public Observable<MediaPlayInfo> observe() {
        return mediaPlayer.observe();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public MediaOption getOption() {
        return mediaPlayer.getOption();
    }


}
