/*
 * Fills a list row with one TopicAllItemModel describing a user's answer to a topic. The row shows
 * the author name with a publish-answer label, the avatar, a tip-prefixed topic title, the answer
 * text, up to two cover images, a relative time and comment and like counts. The list calls
 * onCreateViewHolder to inflate the row and onBindViewHolder to fill it. Both cast blindly, so
 * register this binder only for TopicAllItemModel. A tap asks the injected TopicService to open
 * the answer detail.
 */
package com.lanvovo.dashi.ucenter.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import java.util.ArrayList;

import mmc.image.MMCImageLoader;

public class UserTopicAnswerViewBinder extends RItemViewBinder {

    /**
     * Set from the "/topics/main" route by the companion ARouter injector and null until that
     * runs; openAnswer checks for null.
     */
    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    private MMCImageLoader imageLoader = MMCImageLoader.getInstance();
    /**
     * Passed as the context for every avatar and cover image load in bindAnswer.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindAnswer((ViewHolder) holder, (TopicAllItemModel) item);
    }


    public UserTopicAnswerViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_user_topic_answer_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 绑定话题回答视图
     *
     * @param holder 容器
     * @param item   数据
     */
    protected void bindAnswer(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        Context context = holder.itemView.getContext();
        User user = item.getUser();
        // An item without a user gets a blank User, so the nickname and avatar calls below do not
        // hit a null reference.
        if (user == null) user = new User();
        Spanny spanny = new Spanny();
        int value = context.getResources().getColor(R.color.base_txt_color_normal);
        String nickname = user.getNickname();
        // Only the name part gets bold and the normal text colour; an empty or null nickname is
        // shown as the ucenter_user_anonymous string.
        spanny.appendWithSpans(TextUtils.isEmpty(nickname) ? context.getString(R.string.ucenter_user_anonymous) : nickname,
                new ForegroundColorSpan(value), new StyleSpan(Typeface.BOLD));
        // Three spaces separate the styled name from the unstyled publish-answer label.
        spanny.append("   ");
        spanny.append(context.getText(R.string.ucenter_user_publish_answer));
        holder.userName.setText(spanny);
        holder.more.setVisibility(View.GONE);
        MMCImageLoader.getInstance().loadRoundImage(getActivity(), user.getAvatar(), holder.avatar, -1);
        // The title is the answer tip followed by the topic title in hashes, e.g. title "Work"
        // gives the tip text plus "#Work#".
        String title = context.getString(R.string.ucenter_user_answer_tip) + "#" + item.getTitle() + "#";
        holder.title.setText(title);
        holder.content.setText(item.getDescription());
        ArrayList<String> cover = item.getCover();
        // With no covers all three image slots are hidden and the answer text may take three
        // lines.
        if (cover == null || cover.isEmpty()) {
            holder.imageOne.setVisibility(View.GONE);
            holder.imageTwo.setVisibility(View.GONE);
            holder.imageThree.setVisibility(View.GONE);
            holder.content.setMaxLines(3);
        } else {
            // A single cover uses only the third slot. Two or more fill the first two slots, and
            // covers after index 1 are not shown.
            if (cover.size() < 2) {
                holder.imageOne.setVisibility(View.GONE);
                holder.imageTwo.setVisibility(View.GONE);
                holder.imageThree.setVisibility(View.VISIBLE);
                imageLoader.loadImage(getActivity(), cover.get(0), holder.imageThree, -1);
            } else {
                holder.imageOne.setVisibility(View.VISIBLE);
                holder.imageTwo.setVisibility(View.VISIBLE);
                holder.imageThree.setVisibility(View.GONE);
                imageLoader.loadImage(getActivity(), cover.get(0), holder.imageOne, -1);
                imageLoader.loadImage(getActivity(), cover.get(1), holder.imageTwo, -1);
            }
            // The line limit is set on both paths because holders are recycled, and a row keeps
            // the previous item's limit otherwise.
            holder.content.setMaxLines(2);
        }
        // createTime is in seconds. The long literal turns it into milliseconds without int
        // overflow, e.g. 1600000000 becomes 1600000000000.
        String time = TimeUtil.formatTimeAgo(item.getCreateTime() * 1000L);
        holder.date.setText(time);
        // The format string gets the comment count first, then the like count.
        String stringId = context.getString(R.string.ucenter_user_topic_answer_comment_like, item.getCommentCount(), item.getLikeCount());
        holder.viewCount.setText(stringId);
        // A fresh listener on each bind makes a recycled row open the item it currently shows.
        holder.itemView.setOnClickListener(view -> openAnswer(item, view));
    }

    /**
     * Opens the answer by the item's own id and does nothing when the topic service was not
     * injected.
     */
    private void openAnswer(TopicAllItemModel item, View view) {
        if (mTopicService != null) {
            mTopicService.openAnswerDetail(item.getId());
        }
    }

    /**
     * These lookups run once per holder, in field initializers that execute after the super
     * constructor has received the inflated row.
     */
    public static class ViewHolder extends RViewHolder {

        private ImageView avatar = (ImageView) findViewById(R.id.user_avatar);
        private TextView more = (TextView) findViewById(R.id.user_more);
        private TextView userName = (TextView) findViewById(R.id.user_name);
        private TextView title = (TextView) findViewById(R.id.topic_title);
        private TextView content = (TextView) findViewById(R.id.topic_content);
        private ImageView imageOne = (ImageView) findViewById(R.id.re_topic_image_one);
        private ImageView imageTwo = (ImageView) findViewById(R.id.re_topic_image_two);
        public ImageView imageThree = (ImageView) findViewById(R.id.re_topic_image_three);
        private TextView date = (TextView) findViewById(R.id.topic_date);
        private TextView viewCount = (TextView) findViewById(R.id.topic_view_count);

        public ViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
