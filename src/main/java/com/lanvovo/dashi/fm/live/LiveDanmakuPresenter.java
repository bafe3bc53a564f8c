/*
 * Drives a bullet-comment overlay through a DanmakuHelper. The view is attached once, then
 * playback and progress calls start, seek, sync, pause or stop the overlay. Pages of comments are
 * fed in while a running total is kept across pages.
 */
package com.lanvovo.dashi.fm.live;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.live.model.CommentListItemModel;
import com.lanvovo.dashi.fm.live.view.danmaku.DanmakuHelper;
import com.lanvovo.dashi.fm.live.view.danmaku.DanmakuListener;
import com.lanvovo.dashi.mediaplayer.PlayerState;
import com.lanvovo.dashi.service.login.User;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

class LiveDanmakuPresenter {
    private DanmakuHelper adapter;
    private FragmentActivity activity;
    private boolean playing = false;
    /**
     * Running total of comments added since the last page-1 load; onPageChanged resets it and
     * addComments returns it.
     */
    private int commentCount;

    LiveDanmakuPresenter(FragmentActivity activity) {
        this.activity = activity;
        adapter = new DanmakuHelper();
    }

    void attachDanmakuView(DanmakuView view) {
        view.hide();
        adapter.init(activity, view, new DanmakuListener());
    }

    void setUser(User user) {
        adapter.setUser(user);
    }

    void sendText(String message) {
        adapter.addSelfMessage(message);
    }


    /**
     * Seeks before starting so the overlay resumes at the given position; when not playing it only
     * stops, and progress is ignored.
     */
    void setPlaybackState(boolean isPlaying, long progress) {
        this.playing = isPlaying;
        if (playing) {
            adapter.seekTo(progress);
            adapter.start();
        } else {
            adapter.stop();
        }
    }

    /**
     * A completed state re-enables danmaku instead of pausing; every other non-playing state
     * pauses the overlay.
     */
    void updateProgress(PlayerState state, long progress) {
        if (state.isPlaying()) {
            adapter.syncProgress(progress);
        } else if (state.isCompleted()) {
            adapter.enableDanmaku();
        } else {
            adapter.pause();
        }
    }

    /**
     * Example: page 1 with 20 comments returns 20, then page 2 with 15 returns 35; a null list
     * still resets on page 1 and then returns the current count.
     */
    int addComments(int page, List<CommentListItemModel> comments) {
        onPageChanged(page);
        if (comments == null) {
            return commentCount;
        }

        commentCount += comments.size();

        for (CommentListItemModel model : comments) {
            adapter.addMessage(model);
        }
        return commentCount;
    }

    public void onPageChanged(int page) {
        // the first page starts a fresh list
        if (page == 1) {
            commentCount = 0;
            adapter.enableDanmaku();
        }
    }

    void setProgress(long progress) {
        adapter.seekTo(progress);
    }

    void release() {
        this.adapter.release();
    }
}
