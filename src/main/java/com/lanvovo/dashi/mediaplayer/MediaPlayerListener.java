/*
 * Groups the callback interfaces for player events. Three of them take the Android MediaPlayer
 * along with event data, and the fourth reports a status change as a new and an old
 * MediaPlayStatusEnum value.
 */
package com.lanvovo.dashi.mediaplayer;

import android.media.MediaPlayer;

/**
 * 视频播放相关事件回调
 */
public interface MediaPlayerListener {

    /**
     * 错误监听
     */
    interface OnErrorListener {

        boolean onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * 缓冲进度监听
     */
    interface OnBufferingUpdateListener {

        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    /**
     * Seek到新位置的监听
     */
    interface OnSeekCompleteListener {

        void onSeekComplete(MediaPlayer mp);
    }

    /**
     * 播放状态更新监听
     */
    interface OnPlayStatusUpdateListener {

        /**
         * The new status comes first and the previous status second.
         */
        void onPlayStatusUpdate(MediaPlayStatusEnum mediaPlayStatusEnum, MediaPlayStatusEnum oldStatus);
    }
}
