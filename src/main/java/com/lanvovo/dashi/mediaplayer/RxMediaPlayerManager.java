package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Forwards every call unchanged to a MediaPlayerImpl created with this manager, so each manager
 * owns its own player.
 */
public class RxMediaPlayerManager implements IMediaPlayer {

    private IMediaPlayer mediaPlayer = new MediaPlayerImpl();

    public RxMediaPlayerManager(Context context) {
        // Only the application context is passed on, so the player never keeps an Activity alive;
        // the field above is already set when this runs.
        init(context.getApplicationContext());
    }

    @Override
    public Observable<Boolean> prepare() {
        return mediaPlayer.prepare();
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

    @Override
    public Observable<Boolean> release() {
        return mediaPlayer.release();
    }

    @Override
    public void setOption(MediaOption option) {
        mediaPlayer.setOption(option);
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

    @Override
    public Observable<MediaPlayInfo> getPlayInfo() {
        return mediaPlayer.getPlayInfo();
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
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
