/*
 * Binds full reward-ranking rows. Each row has a rank badge or rank number, an avatar with an
 * optional frame, a nickname, a sex icon and a level icon. The current user's row shows a fixed
 * local avatar, and a tap on it routes to avatar editing through the LoginService looked up at
 * construction. Taps on other rows go to the RankingCallback. Secret entries hide the frame, sex
 * and level icons.
 */
package com.lanvovo.dashi.live.room.reward.viewbinder;


import oms.mmc.util.ClickListener;
import me.drakeet.multitype.ItemViewBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import mmc.image.ImageLoader;

public class RewardRankingViewBinder extends ItemViewBinder<IMRewardListModel.RewardRankingModel, RewardRankingViewBinder.ViewHolder> {
    private FragmentActivity activity;
    /**
     * Read once at construction, so every later bind compares rows against the uid that was
     * current then.
     */
    private String currentUserId;
    private RankingCallback<IMRewardListModel.RewardRankingModel> callback;
    private LoginService loginService;

    /**
     * Indexed by layout position 0 to 2, one drawable per podium place.
     */
    int[] rankIcons = new int[]{R.drawable.live_room_ranking_list_no1, R.drawable.live_room_ranking_list_no2, R.drawable.live_room_ranking_list_no3};

    public RewardRankingViewBinder(FragmentActivity activity, RankingCallback<IMRewardListModel.RewardRankingModel> callback) {
        this.activity = activity;
        this.callback = callback;
        this.currentUserId = UserCenter.getUid();
        this.loginService = (LoginService) Router.getService("/logins/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.live_room_reward_ranking_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMRewardListModel.RewardRankingModel model) {
        // Positions 0 to 2 show an icon. From position 3 on, the 1-based rank is written as text,
        // so position 3 shows "4".
        if (holder.getLayoutPosition() < 3) {
            holder.rankingIcon.setVisibility(View.VISIBLE);
            holder.rankingIcon.setImageResource(rankIcons[holder.getLayoutPosition()]);
        } else {
            holder.rankingIcon.setVisibility(View.GONE);
            holder.rankingText.setText(String.valueOf(holder.getLayoutPosition() + 1));
        }

        // A row counts as self only while someone is logged in and the ids match. getUserId() is
        // dereferenced, so a model with a null user id throws here.
        boolean isSelf = UserCenter.isLogin() && model.getUserId().equals(currentUserId);

        if (isSelf) {
            holder.avatar.setImageResource(R.drawable.base_avatar_round_me);
        } else {
            ImageLoader.getInstance().loadAvatar(activity, model.getAvatar(), holder.avatar, -1);
        }
        // Without a frame image, the avatar gets a 2dp stroke as its border. With a frame, the
        // stroke drops to 0 and the frame image draws over the avatar instead.
        if (TextUtils.isEmpty(model.getFrameImage())) {
            holder.avatarWear.setVisibility(View.GONE);
            holder.avatar.setStrokeWidth(DensityUtils.dp2px(holder.getContext(), 2.0f));
        } else {
            holder.avatar.setStrokeWidth(0);
            holder.avatarWear.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(activity, model.getFrameImage(), holder.avatarWear, 0);
        }
        holder.nameText.setText(model.getNickname());
        if (User.isMale(model.getSex())) {
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.sexIcon.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (User.isFemale(model.getSex())) {
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.sexIcon.setImageResource(R.drawable.live_room_user_sex_female);
        } else {
            holder.sexIcon.setVisibility(View.GONE);
        }
        // Runs after the frame and sex branches so that secrecy overrides whatever visibility they
        // set.
        if (model.isSecret()) {
            holder.avatarWear.setVisibility(View.GONE);
            holder.sexIcon.setVisibility(View.GONE);
            holder.levelIcon.setVisibility(View.GONE);
        } else {
            // Restores the frame's visibility by the same empty-check rule as above. A recycled
            // holder last bound to a secret entry would otherwise keep the frame hidden.
            holder.avatarWear.setVisibility(TextUtils.isEmpty(model.getFrameImage()) ? View.GONE : View.VISIBLE);
            holder.levelIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(activity, model.getLevelImage(), holder.levelIcon, 0);
        }
        // A new listener is set on every bind so that it captures this row's model and isSelf
        // value rather than those of a previous row.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Tapping one's own entry opens the avatar editor
                if (isSelf) {
                    // Router.getService may yield null, and the callback may be null. In either
                    // case the tap does nothing.
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(activity, true, false, false);
                    }
                } else {
                    if (callback != null) {
                        callback.onAvatarClick(model);
                    }
                }
            }
        });
    }

    /**
     * Static, so it holds no reference to the binder; the binder passes in everything bind needs.
     */
    public static class ViewHolder extends RViewHolder {
        TextView rankingText;
        ImageView rankingIcon;
        ImageView sexIcon;
        ImageView levelIcon;
        /**
         * An RCImageView rather than a plain ImageView, because bind sets its stroke width
         * depending on whether a frame is shown.
         */
        RCImageView avatar;
        ImageView avatarWear;
        TextView nameText;
        TextView integralText;

        public ViewHolder(View itemView) {
            super(itemView);
            rankingText = itemView.findViewById(R.id.ranking_text);
            rankingIcon = itemView.findViewById(R.id.ranking_iv);
            sexIcon = itemView.findViewById(R.id.sex);
            levelIcon = itemView.findViewById(R.id.level);
            avatar = itemView.findViewById(R.id.avatar);
            avatarWear = itemView.findViewById(R.id.user_avatar_wear);
            nameText = itemView.findViewById(R.id.name);
            integralText = itemView.findViewById(R.id.integral);
        }
    }
}
