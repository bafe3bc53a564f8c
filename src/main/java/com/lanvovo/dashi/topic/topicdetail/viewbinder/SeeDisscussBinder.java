/*
 * Renders a list row that shows the comment count inside a sentence and opens the topic detail
 * page when tapped. The binder looks up a TopicService through the router once, in its
 * constructor, and reuses it for all rows. onCreateViewHolder inflates the row and finds its text
 * view. onBindViewHolder builds a styled string from two string resources around the count, then
 * sets a click handler that logs a tracking event and routes by the item's id.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicTracker;
import com.lanvovo.dashi.topic.topicdetail.model.TopicSeeDisscussModel;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RewardTextBuilder;

/**
 * <p>
 * Description: 查看全部X个评论
 * </p>
 */

public class SeeDisscussBinder extends BaseItemBinder<TopicSeeDisscussModel, SeeDisscussBinder.SeeDisscussViewHolder> {

    private TopicService topicService;

    public SeeDisscussBinder() {
        // Resolved once per binder. The click handler checks for null, so if this leaves the field
        // null, taps simply do nothing.
        topicService = (TopicService) RouterUtils.navigate("/topics/main");
    }

    @NonNull
    @Override
    protected SeeDisscussBinder.SeeDisscussViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View parentView = inflater.inflate(R.layout.topic_answer_list_detail_see_disscuss, parent, false);
        return new SeeDisscussBinder.SeeDisscussViewHolder(parentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SeeDisscussViewHolder holder, @NonNull TopicSeeDisscussModel item) {
        Context context = holder.itemView.getContext();
        String textLeft = context.getString(R.string.topic_answer_detail_see_all_comment_text_1);
        String textRight = context.getString(R.string.topic_answer_detail_see_all_comment_text_2);
        RewardTextBuilder textBuilder = new RewardTextBuilder();
        textBuilder.append(textLeft);
        // Only the number gets the accent colour span; for a count of 12 the text reads left text,
        // then a coloured 12, then right text.
        textBuilder.appendSpan(String.valueOf(item.getAnswerCount()), new ForegroundColorSpan(context.getResources().getColor(R.color.base_color_accent)));
        textBuilder.append(textRight);
        holder.seeDisscussText.setText(textBuilder);
        // A new listener is set on every bind so a recycled holder always acts on the item it
        // currently shows.
        holder.seeDisscussText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (topicService != null) {
                    // The tracking call runs before routing, and both use the same item id.
                    TopicTracker.viewAllDiscussionClick(holder.getContext(), item.getId());
                    topicService.routerTopicDetail(item.getId());
                }
            }
        });
    }


    static class SeeDisscussViewHolder extends RViewHolder {

        private TextView seeDisscussText;

        SeeDisscussViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            seeDisscussText = (TextView) findViewById(R.id.see_disscuss);
        }
    }
}
