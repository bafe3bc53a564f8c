/*
 * Binds a coin-reward IM item into a row that shows the sender and reward tip, a gift image, an
 * optional repeat count and a notice icon. The layout is chosen when a holder is created, using
 * the room's camera state, and ViewHolder caches the four views. onBindViewHolder builds "nickname
 * tip" and styles the tip part through SpannableUtil. It loads the icon through the shared
 * ImageLoader and shows the count only for repeats.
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
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import mmc.image.ImageLoader;

public class RewardCoinViewBinder extends ItemViewBinder<IMUserRewardCoinModel, RewardCoinViewBinder.ViewHolder> {

    private Activity activity;
    /**
     * Taken from ImageLoader.getInstance() once and reused for every bind.
     */
    private ImageLoader imageLoader;

    public RewardCoinViewBinder(Activity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected RewardCoinViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The camera state is read only at creation, so holders already made keep the layout that
        // was current when they were inflated.
        int layout = LiveRoomManager.getInstance().isCameraOn() ? R.layout.live_room_im_video_item_reward : R.layout.live_room_im_item_reward;
        return new RewardCoinViewBinder.ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RewardCoinViewBinder.ViewHolder holder, @NonNull IMUserRewardCoinModel item) {
        // The item description fills the tip format, with StringUtils.orDefault given "" as the
        // fallback.
        String tip = holder.getString(R.string.live_room_reward_teacher_tip, StringUtils.orDefault(item.getDescription(), ""));
        String message = item.getSendUser().getNickname()
                .concat(" ")
                .concat(tip);
        SpannableUtil.setHighlightText(holder.getContext(), holder.userContent, message, tip, R.color.oms_mmc_white);

        imageLoader.loadImage(activity, item.getIcon(), holder.bagIcon, 0);

        // A count of 0 or 1 hides the badge; a count such as 3 shows it with 3 formatted into the
        // "more click" string.
        if (item.getCount() > 1) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(activity.getString(R.string.live_room_reward_more_click, item.getCount()));
        } else {
            holder.count.setVisibility(View.GONE);
        }

        // The teacher-app check wins over camera state, so a teacher app always gets its own icon;
        // otherwise camera-on picks the video icon and camera-off the plain one.
        holder.noticeIcon.setImageResource(
                AppConfig.getInstance().isTeacherApp()
                        ? R.drawable.live_dashi_room_info_anouce_icon
                        : LiveRoomManager.getInstance().isCameraOn()
                        ? R.drawable.live_room_info_anouce_video_icon
                        : R.drawable.live_room_info_anouce_icon
        );
    }

    /**
     * Unlike the other holders here, it uses the single-argument RViewHolder constructor and plain
     * findViewById lookups.
     */
    public static class ViewHolder extends RViewHolder {

        private TextView userContent;
        private TextView count;
        private ImageView bagIcon, noticeIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            userContent = itemView.findViewById(R.id.user_content);
            bagIcon = itemView.findViewById(R.id.bag);
            count = itemView.findViewById(R.id.count);

            noticeIcon = itemView.findViewById(R.id.iv_notice);
        }
    }
}
