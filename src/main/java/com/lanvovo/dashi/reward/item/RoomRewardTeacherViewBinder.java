package com.lanvovo.dashi.reward.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.R;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

/**
 * A gift of the gift panel's grid: its icon, name and price in coins (free gifts say so); the
 * selected gift is framed. A tap hands the gift to the listener.
 */
public class RoomRewardTeacherViewBinder extends BaseItemBinder<IMUserRewardCoinModel, RoomRewardTeacherViewBinder.ViewHolder> {

    public interface OnCoinClickListener {
        void onCoinClick(IMUserRewardCoinModel model);
    }

    private final Activity activity;
    private final OnCoinClickListener listener;

    public RoomRewardTeacherViewBinder(Activity activity, OnCoinClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.reward_room_teacher_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMUserRewardCoinModel item) {
        ImageLoader.getInstance().load(activity, item.getIcon(), holder.icon, 0);
        holder.name.setText(item.getDescription());
        if (item.getIsFree()) {
            holder.coin.setText(R.string.reward_free);
        } else {
            holder.coin.setText(activity.getString(R.string.reward_coin_value, item.getCoin()));
        }
        holder.itemView.setSelected(item.isSelect());
        holder.itemView.setBackgroundResource(item.isSelect() ? R.drawable.reward_item_selected_bg : 0);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCoinClick(item);
            }
        });
    }

    static class ViewHolder extends RViewHolder {
        private final ImageView icon = getView(R.id.reward_icon);
        private final TextView name = getView(R.id.reward_name);
        private final TextView coin = getView(R.id.reward_coin);

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
