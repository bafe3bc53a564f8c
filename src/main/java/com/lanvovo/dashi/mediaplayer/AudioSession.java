package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The process' voice-message playback: one voice at a time on its own DashiPlayer. Each voice is
 * played as a VoiceTask, and its steps go out as PlayerEvents (observe): IDLE when the task is
 * taken, INITIALIZED while it is prepared, then the player's own STARTED, STOPPED and COMPLETED.
 */
public class AudioSession {

    private final DashiPlayer player;
    private final PublishSubject<PlayerEvent> events = PublishSubject.create();

    AudioSession(Context context) {
        player = new DashiPlayer(context.getApplicationContext());
    }

    public DashiPlayer getPlayer() {
        return player;
    }

    public Observable<PlayerEvent> observe() {
        return Observable.merge(events, player.observeState());
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void stop() {
        player.stop();
    }

    /**
     * The address the task plays, or null for no task.
     */
    public String getSource(VoiceTask task) {
        return task == null ? null : task.getUrl();
    }

    /**
     * Plays the voice at the address. A voice that is playing is stopped first; when it is the
     * same address, stopping it is all (a second tap on a playing voice stops it). True when a new
     * voice was started.
     */
    public Observable<Boolean> play(Context context, String url) {
        return Observable.fromCallable(() -> {
            MediaItem current = player.getMediaItem();
            boolean same = current != null && TextUtils.equals(current.getUrl(), url);
            if (player.isPlaying()) {
                player.stop();
                if (same) {
                    return false;
                }
            }
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            VoiceTask task = new VoiceTask(url);
            events.onNext(new PlayerEvent(task, PlayerStatusEnum.IDLE));
            events.onNext(new PlayerEvent(task, PlayerStatusEnum.INITIALIZED));
            player.play(task);
            return true;
        });
    }
}
