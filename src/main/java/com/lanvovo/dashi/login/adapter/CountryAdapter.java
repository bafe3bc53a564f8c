/*
 * Binds each region name string to an inflated row and reports taps back as adapter positions
 * through one listener supplied at construction.
 */
package com.lanvovo.dashi.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.listener.ViewClickListener;

/**
 * @ClassName CountryAdapter
 * @Description 地区adapter
 **/
public class CountryAdapter extends BaseItemBinder<String, RViewHolder> {
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public CountryAdapter(OnItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.login_pop_area_item, viewGroup, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull String s) {
        holder.setText(R.id.login_country_item_text,s);
        // The click handler is replaced on every bind and reads the holder's position when the
        // click happens, not when the row was bound, so a recycled or moved row reports its
        // current place.
        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                int position = holder.getAdapterPosition();
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }
}
