package com.lanvovo.dashi.message.interact.viewbinder;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.message.IMessageItemClick;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.interact.model.InteractMainModel;
import com.lanvovo.dashi.service.message.InteractType;
import com.lanvovo.dashi.service.message.MessageService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import mmc.image.MMCImageLoader;

public class InteractMainViewBinder extends RItemViewBinder<InteractMainModel.InteractData, InteractMainViewBinder.ViewHolder> {

    private final IMessageItemClick<InteractMainModel.InteractData> itemClickListener;

    private final BaseLingJiActivity activity;
    private final MMCImageLoader imageLoader;

    @Autowired(name = "/messages/main")
    MessageService mMessageService;

    public InteractMainViewBinder(BaseLingJiActivity activity, IMessageItemClick<InteractMainModel.InteractData> itemClickListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.imageLoader = MMCImageLoader.getInstance();
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    )
    {
        View view = inflater.inflate(R.layout.message_interact_multi_type_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(
            @NonNull final ViewHolder holder,
            @NonNull final InteractMainModel.InteractData data
    )
    {
        final Context context = holder.itemView.getContext();
        final InteractEntryModel entryModel = data.getData();
        String interactType = entryModel.getInteractType();
        if (InteractType.LIKE.getType().equals(interactType)) {
            holder.avatarImage.setImageResource(R.drawable.message_interact_like);
            holder.titleView.setText(R.string.message_interact_type_like);
        } else if (InteractType.COMMENT.getType().equals(interactType)) {
            holder.avatarImage.setImageResource(R.drawable.message_interact_comment);
            holder.titleView.setText(R.string.message_interact_type_comment_or_reply);
        } else if (InteractType.REPLY_TOPIC.getType().equals(interactType)) {
            holder.avatarImage.setImageResource(R.drawable.message_interact_topic_reply);
            holder.titleView.setText(R.string.message_interact_type_topic_reply);
        } else if (InteractType.INVITE.getType().equals(interactType)) {
            holder.avatarImage.setImageResource(R.drawable.message_interact_invite);
            holder.titleView.setText(R.string.message_interact_type_topic_invitation);
        } else {
            imageLoader.loadImage(
                    getActivity(),
                    entryModel.getUser().getAvatar(), holder.avatarImage,
                    -1);
            holder.titleView.setText("未知类型");
        }
        final String time = TimeUtil.formatDate("MM/dd HH:mm", entryModel.getTime() * 1000L);
        holder.dateView.setText(time);

        final String content = entryModel.getLabel() + "：" + entryModel.getTitle();
        holder.contentView.setText(content);

        final int inWidth = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_20);
        final int inHeight = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_27);
        holder.unreadDotView.setWidth(inWidth);
        holder.unreadDotView.setHeight(inWidth);

        int unreadCount = data.getNum();
        if (unreadCount > 0) {

            if (unreadCount > 9) {
                holder.unreadDotView.setWidth(inHeight);
                holder.unreadDotView.setHeight(inHeight);
            }

            holder.unreadDotView.setVisibility(View.VISIBLE);
            String count = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
            holder.unreadDotView.setText(count);
        } else {
            holder.unreadDotView.setText("");
            holder.unreadDotView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> handleClick(holder, data, entryModel, v));
    }

    private void handleClick(
            @NonNull final ViewHolder holder,
            @NonNull final InteractMainModel.InteractData data,
            @NonNull final InteractEntryModel entryModel,
            final View v
    )
    {
        itemClickListener.onItemClick(holder.getAdapterPosition(), data);
        if (mMessageService != null) {
            mMessageService.onInteractClick(entryModel.getInteractType());
        }
    }

    static class ViewHolder extends RViewHolder {

        private ImageView avatarImage = findViewById(R.id.user_avatar);
        private TextView titleView = findViewById(R.id.type_title);
        private TextView dateView = findViewById(R.id.type_date);
        private TextView unreadDotView = findViewById(R.id.unread_dot);
        private TextView contentView = findViewById(R.id.type_content);

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }

}
