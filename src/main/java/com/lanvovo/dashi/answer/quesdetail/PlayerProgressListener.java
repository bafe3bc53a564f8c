/*
 * Receives the media player's progress callbacks and hands each one, with its media item and
 * percent unchanged, to a static presenter method together with the stored presenter.
 */
package com.lanvovo.dashi.answer.quesdetail;

import com.lanvovo.dashi.mediaplayer.MediaItem;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

public final class PlayerProgressListener implements ICommonMediaPlayer.OnProgressUpdateListener {
    private final QuestionDetailPresenter delegate;

    public PlayerProgressListener(QuestionDetailPresenter questionDetailPresenter) {
        this.delegate = questionDetailPresenter;
    }

    @Override
    public final void onProgressUpdate(MediaItem mediaItem, int percent) {
        QuestionDetailPresenter.updateProgress(this.delegate, mediaItem, percent);
    }
}
