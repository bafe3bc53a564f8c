package com.lanvovo.dashi.message.interact.viewbinder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.message.IMessageItemClick;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import mmc.image.MMCImageLoader;

/**
 * desc :   互动消息子列表条目：邀请回答（邀请人与话题）
 */
public class InteractMsgSubInviteViewBinder extends RItemViewBinder<InteractEntryModel, InteractMsgSubInviteViewBinder.ViewHolder> {

    private final IMessageItemClick<InteractEntryModel> itemClickListener;

    public InteractMsgSubInviteViewBinder(IMessageItemClick<InteractEntryModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.message_interact_multi_type_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final InteractEntryModel model) {
        holder.niceAvatarImage.setVisibility(View.GONE);
        holder.avatarImage.setVisibility(View.VISIBLE);
        if (model.getUser() != null && holder.getContext() instanceof Activity) {
            MMCImageLoader.getInstance().loadImage((Activity) holder.getContext(), model.getUser().getAvatar(), holder.avatarImage, -1);
        }
        holder.titleView.setText(model.getLabel());
        holder.dateView.setText(TimeUtil.formatDate("MM/dd HH:mm", model.getTime() * 1000L));
        holder.contentView.setText(model.getTitle());
        holder.unreadDotView.setVisibility(model.isRead() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), model);
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        private ImageView avatarImage = findViewById(R.id.user_avatar);
        private ImageView niceAvatarImage = findViewById(R.id.user_avatar2);
        private TextView titleView = findViewById(R.id.type_title);
        private TextView dateView = findViewById(R.id.type_date);
        private TextView contentView = findViewById(R.id.type_content);
        private TextView unreadDotView = findViewById(R.id.unread_dot);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
