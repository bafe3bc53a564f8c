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

    /**
     * Ends the recording and drops its file.
     */
    public void release() {
        recorder.cancel();
    }

    @Override
    public void init(Context context) {
        recorder.init(context);
    }

    public Observable<MediaRecorderInfo> getRecorderInfo() {
        return recorder.observe();
    }

    /**
     * Makes sure the folder of the path exists, so a recording can be written there.
     */
    public boolean setOutputPath(String path) {
        java.io.File dir = new java.io.File(path).getParentFile();
        return dir != null && (dir.exists() || dir.mkdirs());
    }

    /**
     * Whether the recorded file is there and holds something.
     */
    public boolean checkRecordFile(String path) {
        java.io.File file = new java.io.File(path);
        return file.exists() && file.length() > 0;
    }

    @Override
    public Observable<MediaRecorderInfo> observe() {
        return recorder.observe();
    }

    @Override
    public void cancel() {
        recorder.cancel();
    }

    @Override
    public boolean delete(String path) {
        return recorder.delete(path);
    }

}
