/*
 * Shows a BannerModel's fixation entries as a row of equal-width icon-and-label tiles. Each bind
 * clears the holder's LinearLayout and inflates one tile per fixation, loading the icon with
 * MMCImageLoader and the name into the text. Tapping a tile shows the fixation name as a toast.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.recomm.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import java.util.List;

import mmc.image.MMCImageLoader;

public class ToolViewBinder extends RItemViewBinder {

    /**
     * Passed to MMCImageLoader when loading each tile icon.
     */
    private Activity activity;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // This binder reads the fixation list of a BannerModel, not its banner list.
        bindFixations((ViewHolder) holder, (BannerModel) item);
    }

    public ToolViewBinder(Activity activity) {
        this.activity = activity;
    }


    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.recommend_fix_item_container, parent, false);
        return new ViewHolder(itemView);
    }

    protected void bindFixations(@NonNull ViewHolder holder, @NonNull BannerModel item) {
        Context context = holder.itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<BannerModel.Fixation> fixations = item.getFixation();
        // Clearing is needed because holders are recycled; without it, each rebind would add tiles
        // after those of the earlier item.
        holder.container.removeAllViews();
        for (int i = 0; i < fixations.size(); i++) {
            BannerModel.Fixation fixation = item.getFixation().get(i);
            View fixItemView = inflater.inflate(R.layout.recommend_fix_item, holder.container, false);
            ImageView icon = fixItemView.findViewById(R.id.re_fix_item_icon);
            TextView fixText = fixItemView.findViewById(R.id.re_fix_item_text);
            MMCImageLoader.getInstance().loadImage(activity, fixation.getIcon(), icon, -1);
            fixText.setText(fixation.getName());
            fixItemView.setOnClickListener(v -> showFixationName(context, fixation, v));
            // A zero width with weight 1 shares the row equally: with four fixations each tile
            // takes a quarter of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            holder.container.addView(fixItemView, params);
        }

    }

    private static void showFixationName(Context context, BannerModel.Fixation fixation, View v) {
        ToastUtil.showToast(context, fixation.getName());
    }

    /**
     * Holds only the LinearLayout that tiles are added to; tile views are inflated again on each
     * bind, not kept.
     */
    static class ViewHolder extends RViewHolder {

        private LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            findContainer(itemView);
        }

        private void findContainer(View itemView) {
            container = itemView.findViewById(R.id.re_fix_item_container);
        }
    }
}
