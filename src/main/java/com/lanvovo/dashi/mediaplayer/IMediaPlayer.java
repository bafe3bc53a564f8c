package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

/**
 * State is polled through isPlaying and isPaused and pushed through the observe streams.
 */
public interface IMediaPlayer {

    MediaOption getOption();

    boolean isPlaying();

    boolean isPaused();

    /**
     * 音频播放信息: prepared, started, paused, stopped, completed or error, with the option played
     *
     * @return Observable
     */
    Observable<MediaPlayInfo> observe();

    void init(Context context);

    /**
     * 设置播放配置(数据源、音量、循环); must run before start
     *
     * @param option 播放配置
     */
    void applyMediaOption(MediaOption option);

    /** Prepares the source set by applyMediaOption and plays it. */
    Observable<Boolean> start();

    Observable<Boolean> pause();

    /** Plays on a paused player; otherwise does nothing. */
    Observable<Boolean> resume();

    Observable<Boolean> stop();

    Observable<Boolean> reset();

    /**
     * Buffering progress is reported only through this listener. Seek completion has both a
     * listener and observeSeekComplete.
     */
    void setOnBufferingUpdateListener(MediaPlayerListener.OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(MediaPlayerListener.OnSeekCompleteListener listener);

}
