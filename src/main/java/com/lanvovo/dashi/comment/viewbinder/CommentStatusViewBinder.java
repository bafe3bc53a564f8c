/*
 * Draws the placeholder row shown when there are no comments. onBindViewHolder reads
 * model.isError(): the fail image is shown on error and the none image otherwise, so exactly one
 * of the two is visible. Tapping anywhere on the row calls goComment on the listener given to the
 * constructor, in both states, and nothing happens if that listener is null.
 */
package com.lanvovo.dashi.comment.viewbinder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentStatusModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

/**
 * <p>Description   : 无数据时的占位视图构造器
 * </p>
 */
public class CommentStatusViewBinder extends RItemViewBinder<CommentStatusModel, CommentStatusViewBinder.ViewHolder> {


    /**
     * Receives taps on the placeholder row, whether it shows the error or the empty state.
     */
    public interface IGoAnswerCommentListener {

        /**
         * 去评论
         */
        void goComment();
    }

    private IGoAnswerCommentListener goAnswerCommentListener;


    public CommentStatusViewBinder(IGoAnswerCommentListener goAnswerCommentListener) {
        this.goAnswerCommentListener = goAnswerCommentListener;

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.comment_status_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentStatusModel model) {

        // Both images are set in each branch, because a recycled holder may still show the
        // opposite state.
        if (model.isError()) {
            holder.commentStatusFail.setVisibility(View.VISIBLE);
            holder.commentStatusNone.setVisibility(View.GONE);
        } else {
            holder.commentStatusFail.setVisibility(View.GONE);
            holder.commentStatusNone.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new listener on itemView, which replaces the previous one from a
        // recycled holder.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (goAnswerCommentListener != null) {
                    goAnswerCommentListener.goComment();
                }
            }
        });

    }


    /**
     * Hands the context and root view to RViewHolder and then looks up both images through its
     * findViewById.
     */
    static class ViewHolder extends RViewHolder {

        private ImageView commentStatusNone;
        private ImageView commentStatusFail;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            findViews();
        }

        private void findViews() {

            commentStatusNone = findViewById(R.id.comment_status_none);
            commentStatusFail = findViewById(R.id.comment_status_fail);
        }
    }
}
