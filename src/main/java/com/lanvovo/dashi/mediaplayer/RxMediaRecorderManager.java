package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Thin wrapper that hands every call to its own MediaRecorderImpl.
 */
public class RxMediaRecorderManager implements IMediaRecorder {

    private final IMediaRecorder recorder = new MediaRecorderImpl();

    public RxMediaRecorderManager(Context context) {
        // Uses the context exactly as given; RxMediaRecorder supplies the application context.
        init(context);
    }

    @Override
    public void setOption(RecorderOption option) {
        recorder.setOption(option);
    }

    @Override
    public void start() {
        recorder.start();
    }

    @Override
    public void stop() {
        recorder.stop();
    }

    @Override
    public void release() {
        recorder.release();
    }

    @Override
    public void init(Context context) {
        recorder.init(context);
    }

    @Override
    public Observable<MediaRecorderInfo> getRecorderInfo() {
        return recorder.getRecorderInfo();
    }

    @Override
    public boolean setOutputPath(String path) {
        return recorder.setOutputPath(path);
    }

}
