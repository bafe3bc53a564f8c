/*
 * Binds a HomeRecommModel as a placeholder row inflated from home_list_item_error. The model's
 * contents are never read, and tapping the row only shows the base_please_update string as a
 * toast.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import oms.mmc.listener.SingleClickListener;

public class ItemErrorViewBinder extends BaseItemBinder<HomeRecommModel, ItemErrorViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_list_item_error, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HomeRecommModel item) {
        // The listener is replaced on each bind and depends only on the holder's context, so every
        // item routed to this binder behaves the same.
        holder.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtil.showToast(holder.getContext(), R.string.base_please_update);
            }
        });
    }

    public static class ViewHolder extends RViewHolder {

        public ViewHolder(View view) {
            super(view.getContext(), view);
        }
    }
}
