package com.lanvovo.dashi.home.dialog.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

/**
 * A day's gift bag of the second new-comer gift dialog: its picture, title and whether it was
 * received.
 */
public class Activity2NewGiftBagViewBinder extends BaseItemBinder<NewComerModel.NewComerInfoModel, Activity2NewGiftBagViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_activity2_gift_bag_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewComerModel.NewComerInfoModel item) {
        ImageLoader.getInstance().load(holder.getContext(), item.getImage(), holder.image, 0);
        holder.title.setText(item.getTitle());
        holder.state.setText(item.isIsReceive() ? R.string.home_gift_had_pick : R.string.home_gift_not_pick);
        holder.state.setEnabled(!item.isIsReceive());
    }

    static class ViewHolder extends RViewHolder {
        private final ImageView image = getView(R.id.iv_gift);
        private final TextView title = getView(R.id.tv_gift_title);
        private final TextView state = getView(R.id.tv_gift_receive);

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
