/*
 * Binds the topic header row of an answer-detail list. It shows a TopicDetailModel's title, a
 * follow or unfollow label and a "see all" text built from the answer count. It forwards taps on
 * three buttons to a listener given at construction. Every click goes through
 * DelayOnClickListener's onDelayClick, and each handler checks the listener for null, so a binder
 * built with null shows data but ignores taps. The follow label is recomputed from the model on
 * each bind, and the binder never changes follow state itself.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

public class AnswerTopicDetailViewBinder extends RItemViewBinder<TopicDetailModel, RecyclerView.ViewHolder> {

    /**
     * May be null, and each click handler checks it before calling.
     */
    private IAnswerTopicDetailListener listener;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull TopicDetailModel item) {
        // The cast holds because createViewHolder always builds this class's ViewHolder.
        bindData((ViewHolder) holder, item);
    }
    public AnswerTopicDetailViewBinder(IAnswerTopicDetailListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemRoot = inflater.inflate(R.layout.topic_answer_detail_topic_info_item, parent, false);
        return new ViewHolder(itemRoot);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull TopicDetailModel item) {
        // The context is used only to format the answer-count string further down.
        Context context = holder.itemView.getContext();
        holder.titleView.setText(item.getTitle());
        // Listeners are set anew on every bind, replacing those left from an earlier item when the
        // row is recycled.
        holder.joinDiscussionView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.onJoinDiscussionClick();
                }
            }
        });
        holder.lookAnswerView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.onLookAnswerClick();
                }
            }
        });
        // When isFollow is true the cancel text is shown, otherwise the follow text.
        holder.followView.setText(item.isFollow() ? R.string.topic_menu_topic_care_cancel : R.string.topic_menu_topic_care);
        holder.followView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.onFollowClick();
                }
            }
        });
        // The answer count is the format argument of the string resource, and the result
        // overwrites whatever text lookAnswerView held from an earlier bind.
        String commentText = context.getString(R.string.topic_answer_detail_see_all_comment_text,item.getAnswerCount());
        holder.lookAnswerView.setText(commentText);
    }

    /**
     * None of the callbacks receives the bound item, so the implementer must track which topic is
     * shown.
     */
    public interface IAnswerTopicDetailListener {
        void onJoinDiscussionClick();

        void onFollowClick();

        void onLookAnswerClick();
    }

    static class ViewHolder extends RViewHolder {

        private TextView titleView;

        private TextView joinDiscussionView;

        private TextView followView;

        private TextView lookAnswerView;

        ViewHolder(View itemView) {
            // RViewHolder takes the context explicitly, so it is read from the inflated root.
            super(itemView.getContext(), itemView);
            findViews(itemView);
        }

        private void findViews(View itemRoot) {
            titleView = itemRoot.findViewById(R.id.topic_title);
            joinDiscussionView = itemRoot.findViewById(R.id.join_discussion);
            followView = itemRoot.findViewById(R.id.follow_topic);
            lookAnswerView = itemRoot.findViewById(R.id.look_topic_answer);
        }
    }
}
