/*
 * An RxJava Observer that turns each MediaPlayInfo into one typed callback. Subclasses override
 * only the hooks they need, since every hook here is empty. shouldIgnore can filter events before
 * dispatch.
 */
package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 播放时返回的回调
 */
public class MediaPlayObserver implements Observer<MediaPlayInfo> {


    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        // The field is stored before the hook runs, so a subclass overriding onDisposableReceived
        // already sees it set.
        onDisposableReceived(disposable);
    }

    @Override
    public void onNext(MediaPlayInfo mediaPlayInfo) {
        dispatchInfo(mediaPlayInfo);
    }

    /**
     * The first true flag in this chain wins. Since each MediaPlayInfo has one flag set, one hook
     * runs per event, and an info with no flag runs none.
     */
    public void dispatchInfo(MediaPlayInfo mediaPlayInfo) {
        if (shouldIgnore(mediaPlayInfo)) return;
        MediaOption option = mediaPlayInfo.getOption();
        if (mediaPlayInfo.isPrepared()) {
            onPrepared(option);
        } else if (mediaPlayInfo.isStarted()) {
            onStarted(option);
        } else if (mediaPlayInfo.isPaused()) {
            onPaused(option);
        } else if (mediaPlayInfo.isSeekComplete()) {
            onSeekComplete(option);
        } else if (mediaPlayInfo.isCompleted()) {
            onCompleted(option);
        } else if (mediaPlayInfo.isStopped()) {
            onStopped(option);
        } else if (mediaPlayInfo.isError()) {
            onError(option);
        }
    }

    /**
     * Returns false by default, so every event is dispatched. Override it to drop events, for
     * example those whose option is not the one being watched.
     */
    public boolean shouldIgnore(MediaPlayInfo mediaPlayInfo) {
        return false;
    }

    public void onPrepared(MediaOption option) {
    }

    public void onStarted(MediaOption option) {
    }

    public void onPaused(MediaOption option) {
    }

    public void onSeekComplete(MediaOption option) {
    }

    public void onCompleted(MediaOption option) {
    }

    public void onStopped(MediaOption option) {
    }

    public void onError(MediaOption option) {
    }

    public void onDisposableReceived(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }


}
