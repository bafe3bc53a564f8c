package com.lanvovo.dashi.comment.model;

import android.content.Context;

import com.lanvovo.dashi.comment.R;

/**
 * Title row of a comment list (hot comments, all comments with their count).
 */
public class CommentTitleModel {
    private String title;

    public CommentTitleModel(String title) {
        this.title = title;
    }

    public static CommentTitleModel genHotTitle(Context context, int count) {
        return new CommentTitleModel(context.getString(R.string.comment_hot_comment_count, count));
    }

    public static CommentTitleModel genNorTitle(Context context, int count) {
        CommentTitleModel model = new CommentTitleModel(null);
        model.setNorTitle(context, count);
        return model;
    }

    public void setNorTitle(Context context, int count) {
        this.title = context.getString(R.string.comment_all_comment_count, count);
    }

    public String getTitle() {
        return title;
    }
}
