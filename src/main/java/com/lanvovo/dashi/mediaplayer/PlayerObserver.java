package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a player's events (DashiPlayer.observeState, AudioSession.observe) and hands each to the
 * method of its status; a start that follows a pause is a resume. Each event also goes to the
 * voice-task hooks (onStart, onPrepare, onPlaying, onStop, onCompletion) with the task it is about.
 * Every method does nothing unless overridden.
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
        dispatchTask(event);
    }

    private void dispatchTask(PlayerEvent event) {
        MediaItem item = event.getMediaItem();
        VoiceTask task = item instanceof VoiceTask || item == null
                ? (VoiceTask) item
                : new VoiceTask(item.getUrl());
        PlayerStatusEnum status = event.getStatus();
        if (status == PlayerStatusEnum.IDLE) {
            onStart(task);
        } else if (status == PlayerStatusEnum.INITIALIZED) {
            onPrepare(task);
        } else if (status == PlayerStatusEnum.STARTED) {
            onPlaying(task);
        } else if (status == PlayerStatusEnum.STOPPED) {
            onStop(task);
        } else if (status == PlayerStatusEnum.COMPLETED) {
            onCompletion(task);
        }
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

    /**
     * The task was taken and is about to be prepared.
     */
    public void onStart(VoiceTask task) {
    }

    public void onPrepare(VoiceTask task) {
    }

    public void onPlaying(VoiceTask task) {
    }

    public void onStop(VoiceTask task) {
    }

    public void onCompletion(VoiceTask task) {
    }
}
