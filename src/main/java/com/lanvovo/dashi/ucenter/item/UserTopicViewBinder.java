/*
 * Fills a list row with one TopicAllItemModel as a topic a user published. The row shows the
 * author name with a publish-topic label, the avatar, the title in hashes, the first cover image
 * and a relative time. The list calls onCreateViewHolder and then onBindViewHolder, which casts
 * holder and item blindly. A tap first runs the optional click callback and then asks the injected
 * TopicService to open the topic detail.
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

public class UserTopicViewBinder extends RItemViewBinder {

    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    private MMCImageLoader imageLoader = MMCImageLoader.getInstance();
    private Activity activity;
    /**
     * Extra tap callback run just before the topic opens; it is null when the one-argument
     * constructor is used.
     */
    private View.OnClickListener clickListener;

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
        bindTopic((ViewHolder) holder, (TopicAllItemModel) item);
    }


    public UserTopicViewBinder(Activity activity) {
        this(activity, null);
    }

    public UserTopicViewBinder(Activity activity, View.OnClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_user_topic_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 绑定话题视图
     *
     * @param holder 容器
     * @param item   数据
     */
    protected void bindTopic(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        Context context = holder.itemView.getContext();
        User user = item.getUser();
        // A missing user is replaced by a blank User so the nickname and avatar calls below still
        // run.
        if (user == null) user = new User();
        Spanny spanny = new Spanny();
        int value = context.getResources().getColor(R.color.base_txt_color_normal);
        String nickname = user.getNickname();
        // An empty or null nickname shows the anonymous string; only the name part is bold and
        // coloured.
        spanny.appendWithSpans(TextUtils.isEmpty(nickname) ? context.getString(R.string.ucenter_user_anonymous) : nickname,
                new ForegroundColorSpan(value), new StyleSpan(Typeface.BOLD));
        spanny.append("   ");
        spanny.append(context.getText(R.string.ucenter_user_publish_topic));

        holder.userName.setText(spanny);
        imageLoader.loadRoundImage(getActivity(), user.getAvatar(), holder.avatar, -1);
        // Topic titles are wrapped in hashes, e.g. "Work" shows as "#Work#".
        String title = "#" + item.getTitle() + "#";
        holder.title.setText(title);
        ArrayList<String> cover = item.getCover();
        // Only the first cover is shown. With none, the image view is hidden so a recycled row
        // does not show a stale picture.
        if (cover == null || cover.isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // Unlike the avatar load, this passes a horizontal default drawable resource.
            imageLoader.loadImage(getActivity(), cover.get(0), holder.image, R.drawable.base_def_img_rect_horizontal);
        }
        // Seconds times the long literal gives milliseconds without int overflow, e.g. 1600000000
        // becomes 1600000000000.
        String time = TimeUtil.formatTimeAgo(item.getCreateTime() * 1000L);
        holder.date.setText(time);
        // The listener is replaced on every bind, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(view -> openTopic(item, view));
    }

    /**
     * When mTopicService is null, not even clickListener runs. Otherwise the callback fires first,
     * and the topic opens by its topic id rather than the item id.
     */
    private void openTopic(TopicAllItemModel item, View view) {
        if (mTopicService != null) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            mTopicService.openTopicDetail(item.getTopicId());
        }
    }

    /**
     * These views are public and are looked up once per holder, after the super constructor has
     * received the inflated row.
     */
    public static class ViewHolder extends RViewHolder {

        public ImageView avatar = (ImageView) findViewById(R.id.user_avatar);
        public TextView more = (TextView) findViewById(R.id.user_more);
        public TextView userName = (TextView) findViewById(R.id.user_name);
        public TextView title = (TextView) findViewById(R.id.topic_title);
        public ImageView image = (ImageView) findViewById(R.id.topic_img);
        public TextView date = (TextView) findViewById(R.id.topic_date);

        public ViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
