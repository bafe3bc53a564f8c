package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

/**
 * 音频录制器接口定义
 */
public interface IMediaRecorder {

    /**
     * Recorder progress and state changes are reported through this stream.
     */
    Observable<MediaRecorderInfo> observeRecorderInfo();

    /**
     * 初始化,完成后将会自动切换到Prepared阶段
     */
    void prepare();

    /**
     * 开始录制音频
     */
    void start();

    /**
     * 释放录制器
     */
    void release();

    void init(Context context);

    /**
     * Sets the recording configuration held by the recorder.
     */
    void setOption(RecorderOption option);

    /**
     * 删除录音文件
     *
     * @param file 音频文件
     * @return true表示删除成功
     */
    boolean delete(String file);

}
