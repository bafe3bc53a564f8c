package com.talvavan.lingjidashi.base.lib.view.bottomsheet.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.DividerModel;

/**
 * Draws a DividerModel as a full-width strip of the divider colour.
 */
public class DividerViewBinder extends RItemViewBinder<DividerModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setBackgroundColor(parent.getResources().getColor(R.color.base_list_divider));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull DividerModel item) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = Math.max(1, (int) (item.getHeightDp() * holder.itemView.getResources().getDisplayMetrics().density));
        holder.itemView.setLayoutParams(lp);
    }
}
