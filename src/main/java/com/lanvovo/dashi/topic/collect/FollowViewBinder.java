/*
 * Binds a row of a followed-topics list through the topic-list item binder, passing on its sort
 * type and go-to-topic listener, then hides the row's tag view.
 */
package com.lanvovo.dashi.topic.collect;

import android.app.Activity;
import androidx.annotation.NonNull;
import android.view.View;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.lanvovo.dashi.topic.topiclist.TopicListItemViewBinder;

public class FollowViewBinder extends TopicListItemViewBinder {
    public FollowViewBinder(Activity activity, SortTypeEnum sortType, IGoTopicListener topicListener) {
        super(activity, sortType, topicListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        super.onBindViewHolder(holder, item);
        // Runs after the base bind so the tag stays hidden even if the base bind showed it.
        holder.tagView.setVisibility(View.GONE);
    }
}
