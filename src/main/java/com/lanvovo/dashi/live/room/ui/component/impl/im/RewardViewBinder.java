/*
 * Binds a reward IM item as the sender's nickname followed by a fixed tip string, plus an animated
 * amount view and a notice icon. The layout is picked at holder creation by the room's camera
 * state, and ViewHolder caches the three views. onBindViewHolder fills the text, sets the amount
 * and chooses the notice icon, with the teacher app taking priority over camera state.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import me.drakeet.multitype.ItemViewBinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardAmountView;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class RewardViewBinder extends ItemViewBinder<IMUserRewardModel, RewardViewBinder.ViewHolder> {

    private Activity activity;

    public RewardViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RewardViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Camera state is read only when a holder is created, so recycled holders keep the layout
        // chosen at their inflation.
        int layout = LiveRoomManager.getInstance().isCameraOn() ? R.layout.live_room_im_video_item_reward : R.layout.live_room_im_item_reward;
        return new RewardViewBinder.ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RewardViewBinder.ViewHolder holder, @NonNull IMUserRewardModel model) {
        // The tip resource is used with no format arguments, unlike the coin binder, which fills
        // in a description.
        holder.userContent.setText(model.getSendUser().getNickname()
                .concat(" ")
                .concat(activity.getString(R.string.live_room_reward_teacher_tip)));

        // The reward value is narrowed by the (int) cast before it reaches RewardAmountView.
        holder.amountView.setAmount((int) model.getReward(), false);

        // Same three-way choice as the coin binder: the teacher app icon first, then the video or
        // plain icon by camera state.
        holder.noticeIcon.setImageResource(
                AppConfig.getInstance().isTeacherApp()
                        ? R.drawable.live_dashi_room_info_anouce_icon
                        : LiveRoomManager.getInstance().isCameraOn()
                        ? R.drawable.live_room_info_anouce_video_icon
                        : R.drawable.live_room_info_anouce_icon
        );
    }

    public static class ViewHolder extends RViewHolder {
        TextView userContent;
        RewardAmountView amountView;
        ImageView noticeIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            userContent = itemView.findViewById(R.id.user_content);
            amountView = itemView.findViewById(R.id.amount_view);
            noticeIcon = itemView.findViewById(R.id.iv_notice);
        }
    }
}
