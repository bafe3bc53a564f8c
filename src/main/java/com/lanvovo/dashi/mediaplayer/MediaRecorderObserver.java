/*
 * Turns the MediaRecorderInfo stream into per-stage callbacks that subclasses override. Each
 * onNext goes through dispatch to onPrepared, onRecording, onFinished or onError. A stream error
 * and a failed info both reach onError, which by default does nothing.
 */
package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MediaRecorderObserver implements Observer<MediaRecorderInfo> {

    /**
     * Stored on subscribe, and the same handle is passed to onStart.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        onStart(disposable);
    }

    @Override
    public void onNext(MediaRecorderInfo info) {
        dispatch(info);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Flags are checked in the order prepared, recording, finished, failed, and an info with none
     * of them set triggers no callback.
     */
    public void dispatch(MediaRecorderInfo info) {
        if (info.isPrepared()) {
            onPrepared();
        } else if (info.isRecording()) {
            onRecording();
        } else if (info.isFinished()) {
            onFinished(info.getPath(), info.getProgress());
        } else if (info.isFailed()) {
            onError(info.getError());
        }
    }

    public void onPrepared() {

    }

    public void onRecording() {

    }

    public void onStart(Disposable disposable) {

    }

    public void onFinished(String path, int second) {

    }
}
