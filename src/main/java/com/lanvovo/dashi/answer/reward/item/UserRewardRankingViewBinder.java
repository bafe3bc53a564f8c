/*
 * Fills one row of a user reward ranking list with the rank, avatar, nickname and amount, with no
 * click handling. An optional title comes from the data source based on the row's rank. The title
 * view is shown or hidden on every bind, so a recycled row never keeps a title from the user it
 * showed before.
 */
package com.lanvovo.dashi.answer.reward.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.UserRewardRankingDataSource;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import lib.ui.text.span.GoldLabelHelper;
import mmc.image.ImageLoader;

public class UserRewardRankingViewBinder extends BaseItemBinder<User, UserRewardRankingViewBinder.ViewHolder> {
    private Activity activity;

    public UserRewardRankingViewBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    protected UserRewardRankingViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_user_reward_ranking_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull UserRewardRankingViewBinder.ViewHolder holder, @NonNull User user) {
        Context context = holder.itemView.getContext();
        // One-based rank, with position 0 shown as 1. This same number also picks the title below.
        int number = getPosition(holder) + 1;
        holder.rankingNumberView.setText(context.getResources().getString(R.string.answer_ask_reward_money_ranking_number, number));
        ImageLoader.getInstance().load(activity, user.getAvatar(), holder.avatarView, -1);
        holder.nicknameView.setText(user.getNickname());
        // The amount goes into the label pattern in the same way as in the teacher ranking rows.
        GoldLabelHelper.setLabelValue(false, context.getResources().getString(R.string.answer_ask_reward_money_amount) + "{gold}", String.valueOf(user.getAmount()), holder.amountView);
        String title = UserRewardRankingDataSource.getRewardRankingTitle(context, number);
        // A rank with no title gives an empty or null string. The view is then set to GONE rather
        // than left showing an old value.
        if (!TextUtils.isEmpty(title)) {
            holder.userTitleView.setVisibility(View.VISIBLE);
            holder.userTitleView.setText(title);
        } else {
            holder.userTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up its row views once, when the holder is created.
     */
    protected static class ViewHolder extends RViewHolder {
        private final TextView rankingNumberView = (TextView) findView(R.id.ranking_number);
        private final ImageView avatarView = (ImageView) findView(R.id.avatar);
        private final TextView nicknameView = (TextView) findView(R.id.nickname);
        private final TextView amountView = (TextView) findView(R.id.amount);
        private final TextView userTitleView = (TextView) findView(R.id.user_title);

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
