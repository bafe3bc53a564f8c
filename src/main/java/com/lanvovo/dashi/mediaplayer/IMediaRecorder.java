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
    Observable<MediaRecorderInfo> observe();

    /**
     * 开始录制音频, reporting prepared and then recording
     */
    void start();

    /**
     * 结束录制, reporting the file and its duration
     */
    void stop();

    /**
     * 取消录制, dropping the file being recorded
     */
    void cancel();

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
