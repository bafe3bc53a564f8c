package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

import mmc.image.ImageLoader;

/**
 * 直播间IM消息绑定：服务卡片（服务名与介绍，点卡片看服务）
 */
public class ServerCardViewBinder extends BaseViewBinder<IMServerCardModel, ServerCardViewBinder.CardViewHolder> {

    private final OnCardClickListener<IMServerCardModel> cardListener;

    public ServerCardViewBinder(Activity activity, BaseViewBinder.ViewBinderCallback config,
                 OnCardClickListener<IMServerCardModel> cardListener) {
        super(activity, config);
        this.cardListener = cardListener;
    }

    @NonNull
    @Override
    protected CardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutResId = isVideo() ? R.layout.live_room_im_video_item_server_card : R.layout.live_room_im_item_server_card;
        return new CardViewHolder(inflater.inflate(layoutResId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CardViewHolder holder, @NonNull IMServerCardModel item) {
        super.onBindViewHolder(holder, item);
        IMSendUserModel user = item.getSendUser();
        if (holder.avatar != null && user != null) {
            ImageLoader.getInstance().loadImage(getContext(), user.getAvatar(), holder.avatar, 0);
        }
        if (holder.name != null) {
            holder.name.setText(user != null ? user.getNickname() : "");
        }
        if (holder.title != null) {
            holder.title.setText(item.getName());
        }
        if (holder.text != null) {
            holder.text.setText(item.getIntro());
        }
        View clickView = holder.action != null ? holder.action : holder.itemView;
        clickView.setOnClickListener(new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                if (cardListener != null) {
                    cardListener.onCardClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    static class CardViewHolder extends BaseViewBinder.ViewHolder {
        private final ImageView avatar = findViewById(R.id.user_avatar);
        private final TextView name = findViewById(R.id.user_name);
        private final TextView title = findViewById(R.id.server_title);
        private final TextView text = findViewById(R.id.server_text);
        private final View action = findViewById(R.id.server_buy);

        CardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
