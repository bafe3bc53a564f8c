package com.lanvovo.dashi.topic.topiclist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A topic row of the topic lists: "#title#", its description, the label of the list's order (hot
 * or new) and the counters; a tap hands the row to the listener.
 */
public class TopicListItemViewBinder extends RItemViewBinder<TopicAllItemModel, TopicListItemViewBinder.ViewHolder> {

    public interface OnTopicClickListener {
        void onTopicClick(int position, TopicAllItemModel item);
    }

    public interface IGoTopicListener {
        void goTopic(int position, TopicAllItemModel item);
    }

    protected final Activity mActivity;
    private final SortTypeEnum sortType;
    private final OnTopicClickListener listener;

    public TopicListItemViewBinder(Activity activity, SortTypeEnum sortType, OnTopicClickListener listener) {
        this.mActivity = activity;
        this.sortType = sortType;
        this.listener = listener;
    }

    public TopicListItemViewBinder(Activity activity, SortTypeEnum sortType, IGoTopicListener topicListener) {
        this(activity, sortType, topicListener == null ? null : (OnTopicClickListener) topicListener::goTopic);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.topic_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        holder.titleView.setText("#" + item.getTitle() + "#");
        String description = TextUtils.isEmpty(item.getDescription()) ? item.getContent() : item.getDescription();
        holder.descriptionView.setText(description);
        holder.descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        holder.tagView.setVisibility(View.VISIBLE);
        holder.tagView.setText(sortType == SortTypeEnum.HOT ? R.string.topic_sort_hot : R.string.topic_sort_new);
        holder.countView.setText(holder.getString(R.string.topic_topic_answer_comment_like,
                item.getCommentCount(), item.getLikeCount()));
        holder.collectHiddenView.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTopicClick(getPosition(holder), item);
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView tagView;
        public final TextView countView;
        /** The part of the row that the collect list hides. */
        public final View collectHiddenView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.topic_list_title);
            descriptionView = itemView.findViewById(R.id.topic_list_description);
            tagView = itemView.findViewById(R.id.topic_list_tag);
            countView = itemView.findViewById(R.id.topic_list_count);
            collectHiddenView = itemView.findViewById(R.id.topic_list_bottom);
        }
    }
}
