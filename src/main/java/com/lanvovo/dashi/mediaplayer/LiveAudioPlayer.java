package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.utils.LifecycleConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * A page's audio player built per source: getPlayerBuilder().setSource(...).setLifecycle(...).start()
 * plays the address until the lifecycle ends (then it stops); every status listener added is told
 * of each change of the player's status, the old status first.
 */
public class LiveAudioPlayer {

    private final DashiPlayer player;
    private final List<ICommonMediaPlayer.OnPlayStatusUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private PlayerStatusEnum status = PlayerStatusEnum.IDLE;

    public LiveAudioPlayer(Context context) {
        this.player = new DashiPlayer(context);
        player.observeState().subscribe(event -> {
            PlayerStatusEnum old = status;
            status = event.getStatus();
            for (ICommonMediaPlayer.OnPlayStatusUpdateListener listener : listeners) {
                listener.onPlayInfoUpdate(old, status);
            }
        });
    }

    public DashiPlayer getPlayer() {
        return player;
    }

    public void addPlayStatusListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayStatusListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener) {
        listeners.remove(listener);
    }

    public PlayerBuilder getPlayerBuilder() {
        return new PlayerBuilder();
    }

    public class PlayerBuilder {

        private Context context;
        private String url;
        private LifecycleConverter<Boolean> lifecycle;

        public PlayerBuilder setSource(Context context, String url) {
            this.context = context;
            this.url = url;
            return this;
        }

        public PlayerBuilder setLifecycle(LifecycleConverter<Boolean> lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        /**
         * Plays the source; with a lifecycle, the player stops when the lifecycle ends.
         */
        public void start() {
            if (url == null) {
                return;
            }
            Observable<Boolean> play = Observable.<Boolean>create(emitter -> {
                player.play(new MediaItem(url));
                emitter.onNext(true);
                emitter.setCancellable(() -> {
                    player.stop();
                });
            });
            if (lifecycle != null) {
                play.as(lifecycle).subscribe();
            } else {
                play.subscribe();
            }
        }
    }
}
