/*
 * Stand-in for ijkplayer's common player interface (tv.danmaku.ijk.media.player.ICommonMediaPlayer):
 * only the listener types that the app's callers implement. It plays nothing (no sound).
 */
package tv.danmaku.ijk.media.player;

import com.lanvovo.dashi.mediaplayer.MediaItem;
import com.lanvovo.dashi.mediaplayer.PlayerEvent;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;

public interface ICommonMediaPlayer {

    /** Progress of the item being played; callers override the overload they need. */
    interface OnProgressUpdateListener {

        default void onProgressUpdate(PlayerEvent event, int percent) {
        }

        default void onProgressUpdate(long playedDuration, long duration) {
        }

        default void onProgressUpdate(MediaItem mediaItem, int percent) {
        }
    }

    /** Told of every change of the player status, the old status first. */
    interface OnPlayStatusUpdateListener {

        void onPlayInfoUpdate(PlayerStatusEnum oldStatus, PlayerStatusEnum newStatus);
    }
}
