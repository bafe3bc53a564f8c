/*
 * Binds one sort option in a keyword list: the title reflects the selected state, and for urgent
 * entries an arrow indicator shows on the selected one, turned by its order type. A click reports
 * the row's position and the model's selected flag to the OnSelectChangeListener given to the
 * constructor. The binder never changes selection itself, so the listener has to update the models
 * and have the rows rebound.
 */
package com.lanvovo.dashi.answer.main.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.SortModel;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

/**
 * 排序选项 item
 *
 */
public class SortViewBinder extends RItemViewBinder<SortModel, SortViewBinder.SortViewHolder> {

    protected static class SortViewHolder extends RViewHolder {

        private final TextView titleView = (TextView) findViewById(R.id.title);

        private final ImageView indicatorView = (ImageView) findViewById(R.id.indicator);

        public SortViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    private OnSelectChangeListener selectListener;

    public SortViewBinder(OnSelectChangeListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    protected SortViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SortViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_sort_view_item, parent,
                                                                          false));
    }

    @Override
    protected void bindItem(@NonNull final SortViewHolder holder, @NonNull final SortModel model) {
        boolean selected = model.isSelected();
        holder.titleView.setSelected(selected);
        holder.titleView.setText(model.getKeyword());
        // Only urgent entries can show the indicator; INVISIBLE rather than GONE keeps its space
        // in the layout.
        if (model.isUrgent()) {
            if (selected) {
                holder.indicatorView.setVisibility(View.VISIBLE);
            } else {
                holder.indicatorView.setVisibility(View.INVISIBLE);
            }
            // DESC leaves the arrow at 0 degrees and ASC turns it to 180; any other order type
            // keeps whatever rotation the recycled view already had.
            if (OrderEnum.DESC == model.getOrderType()) {
                holder.indicatorView.setRotation(0F);
            } else if (OrderEnum.ASC == model.getOrderType()) {
                holder.indicatorView.setRotation(180F);
            }
        } else {
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The position is looked up when the click fires rather than at bind time, and the
                // click does nothing when no listener was given.
                int position = getPosition(holder);
                if (selectListener != null) {
                    selectListener.onSelectChanged(position, model.isSelected());
                }
            }
        });
    }

    public interface OnSelectChangeListener {

        void onSelectChanged(int position, boolean selected);
    }
}
