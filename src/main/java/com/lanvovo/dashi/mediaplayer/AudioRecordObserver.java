package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a recording (AudioPlayer.observeRecord) and hands each step to its hook: prepared,
 * finished (with the file, its MIME type and length in seconds), cancelled (also reported as a
 * completion with isCancel set) and failed. Every hook does nothing unless overridden.
 */
public class AudioRecordObserver implements Observer<MediaRecorderInfo> {

    /**
     * The recorder writes AAC (MediaRecorderImpl).
     */
    public static final String MIME_TYPE = "audio/aac";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaRecorderInfo info) {
        if (info.isCancelled()) {
            onCancelled();
            onComplete(MIME_TYPE, info.getPath(), info.getProgress(), true);
        } else if (info.isPrepared()) {
            onPrepare();
        } else if (info.isFinished()) {
            onComplete(MIME_TYPE, info.getPath(), info.getProgress(), false);
        } else if (info.isFailed()) {
            onError(info.getError());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    public void onPrepare() {
    }

    public void onCancelled() {
    }

    public void onComplete(String mimeType, String path, int duration, boolean isCancel) {
    }
}
