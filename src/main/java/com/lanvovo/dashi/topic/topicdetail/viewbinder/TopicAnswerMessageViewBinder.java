/*
 * Renders one answer-message row of a RecyclerView list from a TopicAllItemModel.
 * onCreateViewHolder inflates the row layout and caches its six child views in ViewHolder, and
 * onBindViewHolder passes each item to bindMessage. bindMessage fills the avatar, nickname, date,
 * optional title, content and comment and like counts, and wires two clicks. The user-center and
 * topic services, injected by route, handle the avatar click and the whole-row click. The title is
 * a single value shared by every row, so it must be set before rows bind for them to show it.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import mmc.image.MMCImageLoader;

public class TopicAnswerMessageViewBinder extends RItemViewBinder<TopicAllItemModel, TopicAnswerMessageViewBinder.ViewHolder> {
    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        return createViewHolder(inflater, group);
    }
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        bindMessage(holder,item);
    }

    /**
     * Shared by every row; calling setTitle after rows are bound only changes rows bound
     * afterwards.
     */
    private String title;

    public void setTitle(String title2) {
        title = title2;
    }

    /**
     * 创建条目ViewHolder
     *
     * @param inflater 布局渲染
     * @param group    group容器
     * @return ViewHolder
     */
    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        View view = inflater.inflate(R.layout.topic_answer_list_topic_answer_item2, group, false);
        return new ViewHolder(view);
    }

    protected void bindMessage(@NonNull ViewHolder holder, @NonNull final TopicAllItemModel model) {

        Context context = holder.itemView.getContext();

        // The user is dereferenced without a check, so every model must carry a non-null user.
        final User user = model.getUser();

        // The item view's context is cast to Activity, so rows inflated with a non-Activity
        // context throw ClassCastException here.
        MMCImageLoader.getInstance().loadRoundImage((Activity) context, user.getAvatar(), holder.avatar, -1);
        holder.nickname.setText(user.getNickname());
        // createTime is treated as seconds and widened to long before scaling, so 1700000000
        // becomes 1700000000000 ms without int overflow, then is formatted as month/day
        // hour:minute.
        String date = TimeUtil.formatDate("MM/dd HH:mm", (long) model.getCreateTime() * 1000L);
        holder.date.setText(date);

        // With an empty title the TextView is left untouched, so a recycled row keeps its previous
        // text or the layout default.
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }
        holder.content.setText(model.getContent());
        // The string resource is formatted with the comment count as its first argument and the
        // like count as its second.
        String commentLikeText = context.getString(R.string.topic_topic_answer_comment_like, model.getCommentCount(), model.getLikeCount());
        holder.commentLikeCount.setText(commentLikeText);

        holder.avatar.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The field stays null if injection never ran or found no service; the click then
                // does nothing.
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });
        // Tapping anywhere on the row opens the topic detail for this item's id, with the same
        // null guard as the avatar click.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mTopicService!=null){
                    mTopicService.openTopicDetail(model.getId());
                }
            }
        });

    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no repeated view
     * searches.
     */
    static class ViewHolder extends RViewHolder {

        private ImageView avatar;
        private TextView nickname;
        private TextView date;
        private TextView titleView;
        private TextView content;
        private TextView commentLikeCount;

        ViewHolder(View view) {
            super(view.getContext(), view);

            avatar = findViewById(R.id.user_avatar);
            nickname = findViewById(R.id.user_nickname);
            date = findViewById(R.id.topic_date);
            titleView = findViewById(R.id.topic_title);
            content = findViewById(R.id.topic_content);
            commentLikeCount = findViewById(R.id.topic_comment_like_count);
        }

    }
}
