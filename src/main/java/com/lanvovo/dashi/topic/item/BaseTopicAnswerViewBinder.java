package com.lanvovo.dashi.topic.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.talvavan.base.ext.ImageExtKt;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

/**
 * Shared card of a topic answer in the topic feeds: the author's avatar, nickname and job title,
 * the time, the topic title and the answer text, and a follow label. Subclasses add the clicks
 * and change what the card shows after {@link #bindModel}.
 */
public class BaseTopicAnswerViewBinder extends RItemViewBinder<TopicAllItemModel, BaseTopicAnswerViewBinder.ViewHolder> {

    protected final Activity mActivity;

    public BaseTopicAnswerViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        bindModel(holder, item);
    }

    /**
     * Fills the card from the model; the author may be missing, then the author row stays empty.
     */
    protected void bindModel(@NonNull ViewHolder holder, @NonNull TopicAllItemModel model) {
        User user = model.getUser();
        if (user != null) {
            ImageExtKt.loadImage(user.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
            holder.nicknameView.setText(user.getNickname());
            String jobTitle = user.getJobTitle();
            holder.jobTitleView.setText(jobTitle);
            holder.jobTitleView.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);
            holder.followText.setVisibility(user.isFollow() ? View.GONE : View.VISIBLE);
        } else {
            holder.avatarView.setImageResource(R.drawable.base_avatar_round);
            holder.nicknameView.setText("");
            holder.jobTitleView.setVisibility(View.GONE);
            holder.followText.setVisibility(View.GONE);
        }
        holder.dateView.setText(TimeUtil.formatTimeAgo(model.getCreateTime()));
        String title = model.getTitle();
        holder.tagView.setText(TextUtils.isEmpty(title) ? "" : "#" + title + "#");
        holder.tagView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String content = model.getContent();
        holder.contentView.setText(TextUtils.isEmpty(content) ? model.getDescription() : content);
    }

    /**
     * The position of the card in the adapter's list.
     */
    protected int getAnswerPosition(@NonNull ViewHolder holder) {
        return getPosition(holder);
    }

    public static class ViewHolder extends RViewHolder {
        public final ImageView avatarView;
        /** The avatar under the name the recommend card uses. */
        public final ImageView userAvatar;
        public final View nicknameLayout;
        public final TextView nicknameView;
        /** The nickname under the names the recommend and follow cards use. */
        public final TextView userName;
        public final TextView nameView;
        public final TextView jobTitleView;
        public final TextView identityView;
        public final View ratingView;
        public final View badgeView;
        public final TextView dateView;
        public final TextView followText;
        public final TextView chatButton;
        public final TextView tagView;
        public final TextView contentView;
        public final TextView hiddenView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.topic_answer_avatar);
            userAvatar = avatarView;
            nicknameLayout = itemView.findViewById(R.id.topic_answer_nickname_layout);
            nicknameView = itemView.findViewById(R.id.topic_answer_nickname);
            userName = nicknameView;
            nameView = nicknameView;
            jobTitleView = itemView.findViewById(R.id.topic_answer_job_title);
            identityView = itemView.findViewById(R.id.topic_answer_identity);
            ratingView = itemView.findViewById(R.id.topic_answer_rating);
            badgeView = itemView.findViewById(R.id.topic_answer_badge);
            dateView = itemView.findViewById(R.id.topic_answer_date);
            followText = itemView.findViewById(R.id.topic_answer_follow);
            chatButton = itemView.findViewById(R.id.topic_answer_chat);
            tagView = itemView.findViewById(R.id.topic_answer_tag);
            contentView = itemView.findViewById(R.id.topic_answer_content);
            hiddenView = itemView.findViewById(R.id.topic_answer_hidden);
        }
    }
}
