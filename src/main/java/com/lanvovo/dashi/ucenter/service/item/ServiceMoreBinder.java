/*
 * Renders a ServiceMoreModel as a "more" card row in a MultiType list and passes taps on the whole
 * row to an OnMoreClickListener given by the owner. A view holder is inflated once per recycled
 * row, and each bind replaces the row's click handler so a tap reports the model bound most
 * recently.
 */
package com.lanvovo.dashi.ucenter.service.item;

import oms.mmc.util.ClickListener;

import me.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceMoreModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ServiceMoreBinder extends ItemViewBinder<ServiceMoreModel, ServiceMoreBinder.ServiceMoreViewHolder> {

    private FragmentActivity activity;
    private OnMoreClickListener listener;

    public ServiceMoreBinder(FragmentActivity activity, OnMoreClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ServiceMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; passing parent
        // still lets the root's layout params be resolved.
        View itemView = inflater.inflate(R.layout.ucenter_service_card_more_item, parent, false);
        return new ServiceMoreViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceMoreViewHolder holder, @NonNull ServiceMoreModel model) {
        // Set on every bind because holders are recycled; otherwise a previous handler would keep
        // reporting an earlier model.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener != null) {
                    // The position is read at tap time, not bind time, so it reflects inserts or
                    // removals made since binding; it can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed.
                    listener.onMoreClick(holder.getAdapterPosition(), model);
                }

            }
        });
    }

    /**
     * Row-tap callback; position is the adapter position at the moment of the tap.
     */
    public interface OnMoreClickListener {
        void onMoreClick(int position, ServiceMoreModel model);
    }

    static class ServiceMoreViewHolder extends RViewHolder {

        ServiceMoreViewHolder(View itemView) {
            super(itemView);
        }

    }
}
