/*
 * Fills a recommended-feed list row for a topic with the author's nickname (hidden when there is
 * no user), the title, and formatted like and comment counts. The topic service is looked up once
 * through the router when the binder is built and shared by every row. A click passes the row
 * position and topic id to the supplied listener, then opens the answer detail page for the
 * model's id if the service was found.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import oms.mmc.listener.SafeClickListener;

public class TopicViewBinder extends BaseItemBinder<HomeRecommModel, TopicViewBinder.ViewHolder> {
    public static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after the super constructor call, so these lookups see the item
         * view passed in.
         */
        private TextView nameView = findViewById(R.id.name);
        private TextView titleView = findViewById(R.id.title);
        private TextView praiseCountView = findViewById(R.id.praise_count);
        private TextView discussCountView = findViewById(R.id.discuss_count);

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(String position, String topicId);
    }

    private OnTopicClickListener listener;
    private TopicService topicService;

    public TopicViewBinder(OnTopicClickListener listener) {
        this.listener = listener;
        // The click handler allows this lookup to be null.
        topicService = (TopicService) RouterUtils.navigate("/topics/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent supplies layout params, and false leaves attaching the row to the list.
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_topic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final HomeRecommModel model) {
        final User user = model.getUser();
        if (user != null) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(user.getNickname());
        } else {
            // A recycled holder may keep the previous visibility, so both branches set it.
            holder.nameView.setVisibility(View.GONE);
        }
        holder.titleView.setText(model.getTitle());
        holder.praiseCountView.setText(NumberUtils.formatCount(model.getLike()));
        holder.discussCountView.setText(NumberUtils.formatCount(model.getComment()));
        // Each bind replaces the previous listener, so a click always uses this model.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Notify the listener, then open the topic answer detail page
                listener.onTopicClick(String.valueOf(getPosition(holder)), model.getTopicId());
                // Without a service, only the listener is notified.
                if (topicService != null) {
                    topicService.routerTopicAnswerDetail(model.getId());
                }
            }
        });
    }
}
