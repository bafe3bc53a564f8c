/*
 * Extends the shared topic-answer row for the recommend list with navigation and follow actions.
 * After the base class binds the row, tapping the avatar or name opens the user's center and
 * tapping the card opens the topic, both through injected services. The follow label appears only
 * for users not yet followed and passes the user id to the IFollow callback. Some taps log an
 * event through BaseUIHelper first.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.router.Router;

import oms.mmc.app.core.BaseUIHelper;

public class RecommTopicAnswerViewBinder extends BaseTopicAnswerViewBinder {

    /**
     * Receives follow taps; may be null, in which case the follow label does nothing.
     */
    private RecommTopicAnswerViewBinder.IFollow follow;
    private final BaseUIHelper uiHelper;

    public RecommTopicAnswerViewBinder(Activity context, IFollow follow) {
        super(context);
        this.follow = follow;
        // Runs in the constructor so the @Autowired service fields below can be set before any row
        // is bound.
        Router.inject(this);
        uiHelper = new BaseUIHelper();
    }

    /**
     * Implemented by the screen that owns the list, which gets the id of the user to follow.
     */
    public interface IFollow {
        void onFollow(String id);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTopicAnswerViewBinder.ViewHolder holder, @NonNull TopicAllItemModel item) {
        // The base bind runs first, so the listeners and follow state set here replace whatever it
        // set.
        super.onBindViewHolder(holder, item);
        Context context = holder.itemView.getContext();
        User user = item.getUser();

        // Both taps are ignored while mUCenterService is null; only the avatar tap logs an event.
        holder.userAvatar.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    uiHelper.onEvent("V100_topic_myfocus_click");
                    mUCenterService.openUserCenter(user);
                }
            }
        });
        holder.userName.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });

        // Both branches set visibility and text because holders are recycled; otherwise a followed
        // user's row could keep a label left from an earlier row.
        if (user.isFollow()) {
            holder.followText.setVisibility(View.GONE);
            holder.followText.setText("");
        } else {
            holder.followText.setVisibility(View.VISIBLE);
            String followText = "+" + context.getString(R.string.recommend_tab_follow);
            holder.followText.setText(followText);
        }

        // Set even while the label is GONE, since a recycled holder may show it again on the next
        // bind.
        holder.followText.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (follow != null) {
                    uiHelper.onEvent("V100_topic_recommend_focus_click");
                    follow.onFollow(user.getId());
                }
            }
        });

        // A tap on the card outside the avatar, name and follow views opens the item's topic.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mTopicService != null) {
                    uiHelper.onEvent("V100_topic_recommend_topiccard_click");
                    mTopicService.openTopic(item.getTopicId());
                }
            }
        });
    }

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    @Autowired(name = "/topics/main")
    TopicService mTopicService;
}
