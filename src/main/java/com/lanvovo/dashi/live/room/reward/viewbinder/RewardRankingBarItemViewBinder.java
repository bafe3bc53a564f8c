/*
 * Shows reward-ranking entries as a compact row of avatars. Each bound row loads the entry's
 * avatar through ImageLoader with the stored Activity. Only the first three layout positions also
 * show a badge overlay, which is taken from medalIcons by that position.
 */
package com.lanvovo.dashi.live.room.reward.viewbinder;

import me.drakeet.multitype.ItemViewBinder;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

public class RewardRankingBarItemViewBinder extends ItemViewBinder<IMRewardListModel.RewardRankingModel, RewardRankingBarItemViewBinder.ViewHolder> {
    private final Activity activity;
    // Badges for the first three places
    private int[] medalIcons = new int[]{R.drawable.live_room_reward_ranking_gold, R.drawable.live_room_reward_ranking_silver, R.drawable.live_room_reward_ranking_copper};

    public RewardRankingBarItemViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.live_room_reward_ranking_bar_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMRewardListModel.RewardRankingModel model) {
        // The rank comes from the holder's place in the list rather than from the model, so the
        // list order must already be the ranking order.
        if (holder.getLayoutPosition() < 3) {
            holder.avatarWear.setVisibility(View.VISIBLE);
            holder.avatarWear.setImageResource(medalIcons[holder.getLayoutPosition()]);
        } else {
            // Holders are recycled, so a holder that showed a badge at position 0 and is reused at
            // position 5 would keep that badge unless it is hidden here.
            holder.avatarWear.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().loadAvatar(activity, model.getAvatar(), holder.avatar, -1);
    }

    public class ViewHolder extends RViewHolder {
        ImageView avatar;
        ImageView avatarWear;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            avatarWear = itemView.findViewById(R.id.avatar_wear);
        }
    }
}
