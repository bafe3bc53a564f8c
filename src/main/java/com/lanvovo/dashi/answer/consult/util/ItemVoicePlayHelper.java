/*
 * Picks how to play one voice item on a shared RxMediaPlayerManager. In looping mode, a Uri equal
 * to the one already loaded calls start(), a different Uri stops the player and loads the new one,
 * and with no option set it calls replay(). Outside looping, a paused player resumes; otherwise
 * the new Uri is loaded. preparePlayer swaps the manager's option before prepare runs, so later
 * getOption and getSourceUri calls see the newest item.
 */
package com.lanvovo.dashi.answer.consult.util;

import android.content.Context;
import android.net.Uri;

import com.lanvovo.dashi.mediaplayer.MediaDataSource;
import com.lanvovo.dashi.mediaplayer.MediaOption;
import com.lanvovo.dashi.mediaplayer.PlayPredicate;
import com.lanvovo.dashi.mediaplayer.RxMediaPlayerManager;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ItemVoicePlayHelper {

    private RxMediaPlayerManager playerManager;

    public ItemVoicePlayHelper(RxMediaPlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    // 同一条语音则继续，不同语音则停止当前播放并重新准备
    public Observable<Boolean> playItemVoice(Context context, String uri) {

        // In looping mode the decision rests on the option already stored on the manager; a null
        // option means nothing is loaded yet, so the code falls through to replay().
        if (playerManager.isLooping()) {
            if (playerManager.getOption() != null) {
                Object sourceUri = playerManager.getOption().getDataSource().getSource().getValue();
                if (sourceUri instanceof Uri) {
                    // The incoming string is parsed on every call and compared with the loaded
                    // Uri, so a match keeps the current item going instead of reloading it.
                    if (((Uri) sourceUri).equals(Uri.parse(uri))) {
                        return playerManager.start();
                    }
                    playerManager.stop();
                    return preparePlayer(context, uri);
                }
                // A loaded source whose value is not a Uri yields false and leaves the player
                // untouched.
                return Observable.just(false);
            }
            return playerManager.replay();
        } else {
            if (playerManager.isPaused()) {
                return playerManager.resume();
            }
            // Only this path adds the scheduler; preparePlayer reached from the looping branch is
            // returned without it.
            return preparePlayer(context, uri).observeOn(RxSchedulerUtil.ioMainScheduler());
        }
    }

    private Observable<Boolean> preparePlayer(Context context, String uri){
        // The option is replaced at once, before anyone subscribes, so the manager points at the
        // new Uri even if the returned Observable is never subscribed.
        playerManager.setOption(
                new MediaOption.Builder(
                        new MediaDataSource(Uri.parse(uri)))
                        .build());
        // just().flatMap() delays prepare() until subscription, and the PlayPredicate filter can
        // drop the result, so a subscriber may get no value at all.
        return Observable.just(playerManager).flatMap(new Function<RxMediaPlayerManager, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(RxMediaPlayerManager rxMediaPlayerManager) throws Exception {
                return rxMediaPlayerManager.prepare();
            }
        }).filter(new PlayPredicate(context));
    }

    /**
     * Gives the string form of a Uri-backed source and null for any other source type; option and
     * its data source must be non-null.
     */
    public String getSourceUri(MediaOption option){
        MediaDataSource.RealSource<?> source = option.getDataSource().getSource();
        if(source.getValue() instanceof Uri){
            return ((Uri)source.getValue()).toString();
        }
        return null;
    }
}
