package com.lanvovo.dashi.comment;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owns the comment list of one topic and asks its CommentClient for the pages of that list; the
 * client hands the loaded page to its CommentListUI.
 */
public class CommentOwner {

    private static final String TAG = "CommentOwner";

    private final CommentClient commentClient;
    private final String topicId;

    public CommentOwner(LifecycleOwner owner, String topicId) {
        this.commentClient = new CommentClient(owner);
        this.topicId = topicId;
    }

    /**
     * Loads the given page of the topic's comments.
     */
    public static void loadMore(CommentOwner owner, int page) {
        owner.commentClient.loadCommentList(TAG, owner.topicId, "topic", "viewpoint_comment", page);
    }

    /**
     * Loads the list again from its first page.
     */
    public static void reload(CommentOwner owner) {
        loadMore(owner, 1);
    }
}
