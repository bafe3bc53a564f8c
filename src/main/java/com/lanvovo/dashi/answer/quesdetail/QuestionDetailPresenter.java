package com.lanvovo.dashi.answer.quesdetail;

import com.lanvovo.dashi.mediaplayer.MediaItem;

/**
 * Presenter of the question detail page: keeps which answer voice is playing and how far it has
 * played, as the player reports it.
 */
public class QuestionDetailPresenter {

    private MediaItem playingItem;
    private int progress;

    /**
     * Takes the player's progress report (in percent) for the item being played.
     */
    public static void updateProgress(QuestionDetailPresenter presenter, MediaItem mediaItem, int progress) {
        presenter.playingItem = mediaItem;
        presenter.progress = progress;
    }
}
