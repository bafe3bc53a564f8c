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
     * 音频播放信息,包含播放状态以及音频时长
     *
     * @return Observable
     */
    Observable<MediaPlayInfo> observePlayInfo();

    /**
     * 音频播放开始
     *
     * @return Observable
     */
    Observable<Boolean> observeStarted();

    /**
     * 音频播放暂停
     *
     * @return Observable
     */
    Observable<Boolean> observePaused();

    /**
     * 播放完成传回true,意外停止回传false
     *
     * @return Observable
     */
    Observable<Boolean> observeCompleted();

    /**
     * Seek是否完成
     *
     * @return Observable
     */
    Observable<Boolean> observeSeekComplete();

    /**
     * 是否准备完成
     *
     * @return Observable
     */
    Observable<Boolean> observePrepared();

    void init(Context context);

    /**
     * 播放音频
     *
     * @param option 播放配置
     */
    void play(MediaOption option);

    /**
     * Buffering progress is reported only through this listener. Seek completion has both a
     * listener and observeSeekComplete.
     */
    void setOnBufferingUpdateListener(MediaPlayerListener.OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(MediaPlayerListener.OnSeekCompleteListener listener);

}
