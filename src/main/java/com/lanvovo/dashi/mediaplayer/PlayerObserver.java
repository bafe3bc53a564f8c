package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a player's events (DashiPlayer.observeState) and hands each to the method of its
 * status; a start that follows a pause is a resume. Every method does nothing unless overridden.
 */
public abstract class PlayerObserver implements Observer<PlayerEvent> {

    private PlayerStatusEnum lastStatus;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(PlayerEvent event) {
        PlayerStatusEnum status = event.getStatus();
        if (status == PlayerStatusEnum.STARTED) {
            if (lastStatus == PlayerStatusEnum.PAUSED) {
                onPlayerResume(event);
            } else {
                onPlayerStart(event);
            }
        } else if (status == PlayerStatusEnum.PAUSED) {
            onPlayerPause(event);
        } else if (status == PlayerStatusEnum.STOPPED) {
            onPlayerStop(event);
        } else if (status == PlayerStatusEnum.COMPLETED) {
            onPlayerComplete(event);
        }
        lastStatus = status;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void onPlayerStart(PlayerEvent value) {
    }

    public void onPlayerPause(PlayerEvent value) {
    }

    public void onPlayerResume(PlayerEvent value) {
    }

    public void onPlayerStop(PlayerEvent value) {
    }

    public void onPlayerComplete(PlayerEvent value) {
    }
}
