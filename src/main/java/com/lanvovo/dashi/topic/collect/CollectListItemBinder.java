/*
 * Binds collected topic rows exactly as the topic list does, then hides collectHiddenView on every
 * bound row. CollectFragment uses this for "topic" items with function type "publish_topic".
 */
package com.lanvovo.dashi.topic.collect;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.lanvovo.dashi.topic.topiclist.TopicListItemViewBinder;

public class CollectListItemBinder extends TopicListItemViewBinder {
    public CollectListItemBinder(Activity activity, SortTypeEnum sortType, OnTopicClickListener listener) {
        super(activity, sortType, listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        super.onBindViewHolder(holder, item);
        // Runs after the parent binding, so the visibility it sets is the one that stays.
        holder.collectHiddenView.setVisibility(View.GONE);
    }
}
