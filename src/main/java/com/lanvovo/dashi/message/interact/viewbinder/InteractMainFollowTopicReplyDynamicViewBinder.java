package com.lanvovo.dashi.message.interact.viewbinder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.message.IMessageItemClick;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :   互动关注的话题，被回复的动态
 */
public class InteractMainFollowTopicReplyDynamicViewBinder extends RItemViewBinder<InteractEntryModel, InteractMainFollowTopicReplyDynamicViewBinder.ViewHolder> {

    private Activity activity;
    private IMessageItemClick<InteractEntryModel> itemClickListener;

    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    public InteractMainFollowTopicReplyDynamicViewBinder(Activity activity, IMessageItemClick<InteractEntryModel> itemClickListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.message_interact_multi_type_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final InteractEntryModel model) {

        final Context context = holder.getContext();
        holder.avatarImage.setVisibility(View.GONE);
        holder.niceAvatarImage.setVisibility(View.VISIBLE);
        int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_10);
        ViewGroup.LayoutParams lp = holder.unreadDotView.getLayoutParams();
        lp.width = imageWidth;
        lp.height = imageWidth;
        holder.unreadDotView.setLayoutParams(lp);

        List<User> users = model.getUsers();
        List<String> imgList = new ArrayList<>();
        for (User user : users) {
            imgList.add(user.getAvatar());
        }

        CombineBitmap.init(activity)
                .setLayoutManager(new DingLayoutManager())
                .setSize(50)
                .setUrls(imgList.toArray(new String[0]))
                .setImageView(holder.niceAvatarImage)
                .build();

        holder.titleView.setText(model.getLabel());
        String date = TimeUtil.formatDate("MM/dd HH:mm", model.getTime() * 1000L);
        holder.dateView.setText(date);
        holder.contentView.setText(model.getTitle());
        if (model.isRead()) {
            holder.unreadDotView.setVisibility(View.GONE);
        } else {
            holder.unreadDotView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (!model.isRead()) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), model);
                }
                if (mTopicService != null) {
                    mTopicService.openTopicDetail((BaseLingJiActivity) InteractMainFollowTopicReplyDynamicViewBinder.this.activity, model.getSubjectId());
                }
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        private ImageView avatarImage = findViewById(R.id.user_avatar);
        private NiceImageView niceAvatarImage = findViewById(R.id.user_avatar2);
        private TextView titleView = findViewById(R.id.type_title);
        private TextView dateView = findViewById(R.id.type_date);
        private TextView contentView = findViewById(R.id.type_content);
        private TextView unreadDotView = findViewById(R.id.unread_dot);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
