/*
 * Renders Space items as full-width blank strips in a multitype list. Holders are built directly
 * as plain Views whose height comes from base_dimen_10 and whose background is base_list_divider.
 * Each bind then repaints the strip with the item's own divider color, so the creation color is
 * replaced on every bind.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 小空白控件
 */
public class SpaceViewBinder extends RItemViewBinder<Space, RecyclerView.ViewHolder> {
    /**
     * Overrides the RItemViewBinder hooks directly, so that class's createViewHolder and bindItem
     * chain is never reached for this binder.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createSpaceHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Space item) {
        // The cast holds because every holder of this binder comes from createSpaceHolder.
        bindSpace((ViewHolder) holder, item);
    }

    @NonNull
    protected ViewHolder createSpaceHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_dimen_10);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);

        view.setBackgroundColor(parent.getContext().getResources().getColor(R.color.base_list_divider));
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    protected void bindSpace(@NonNull ViewHolder viewHolder, @NonNull Space item) {
        // getDividerColor is used as a color resource id, not a color value. It must name a
        // defined color, or getColor throws.
        int colorResId = item.getDividerColor();
        int color = viewHolder.itemView.getContext().getResources().getColor(colorResId);
        viewHolder.itemView.setBackgroundColor(color);
    }

    static class ViewHolder extends RViewHolder {
        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
