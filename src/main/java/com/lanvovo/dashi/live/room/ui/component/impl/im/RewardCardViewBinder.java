package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

import mmc.image.ImageLoader;

/**
 * 直播间IM消息绑定：打赏卡片（标题、文字，点“去打赏”）
 */
public class RewardCardViewBinder extends BaseViewBinder<IMRewardCardModel, RewardCardViewBinder.CardViewHolder> {

    private final OnCardClickListener<IMRewardCardModel> cardListener;

    public RewardCardViewBinder(Activity activity, BaseViewBinder.ViewBinderCallback config,
                 OnCardClickListener<IMRewardCardModel> cardListener) {
        super(activity, config);
        this.cardListener = cardListener;
    }

    @NonNull
    @Override
    protected CardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutResId = isVideo() ? R.layout.live_room_im_video_item_reward_card : R.layout.live_room_im_item_reward_card;
        return new CardViewHolder(inflater.inflate(layoutResId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CardViewHolder holder, @NonNull IMRewardCardModel item) {
        super.onBindViewHolder(holder, item);
        IMSendUserModel user = item.getSendUser();
        if (holder.avatar != null && user != null) {
            ImageLoader.getInstance().loadImage(getContext(), user.getAvatar(), holder.avatar, 0);
        }
        if (holder.name != null) {
            holder.name.setText(user != null ? user.getNickname() : "");
        }
        if (holder.title != null) {
            holder.title.setText(item.getTitle());
        }
        if (holder.text != null) {
            holder.text.setText(item.getMsg());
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
        private final TextView title = findViewById(R.id.reward_title);
        private final TextView text = findViewById(R.id.reward_text);
        private final View action = findViewById(R.id.go_reward);

        CardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
