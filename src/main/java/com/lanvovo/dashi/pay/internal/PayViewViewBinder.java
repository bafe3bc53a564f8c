/*
 * Binds payment-channel rows (PayWayModel) into a RecyclerView list. Each row shows an icon, name
 * and description, plus a radio button that is checked only on the row whose adapter position
 * equals selectedPosition. Row taps are forwarded to IPayWayClick with the current position and
 * item. The binder never changes the selection itself, so its owner must call setSelectedPosition
 * and rebind rows to move the check.
 */
package com.lanvovo.dashi.pay.internal;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

import mmc.image.MMCImageLoader;

/**
 * <p>Desc 支付方式展示</p>
 */
public class PayViewViewBinder extends RItemViewBinder {

    /**
     * 选中位置
     */
    private int selectedPosition = 0;
    /**
     * 支付方式点击
     */
    private IPayWayClick click;

    private Activity activity;

    private MMCImageLoader imageLoader = MMCImageLoader.getInstance();


    public PayViewViewBinder(Activity activity, IPayWayClick click) {
        this.click = click;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @NonNull
    protected PayViewViewBinder.ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.pay_way_item, parent, false);
        return new PayViewViewBinder.ViewHolder(root);
    }

    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final PayWayModel item) {

        imageLoader.loadImage(getActivity(), item.getIconUrl(), holder.icon, -1);
        holder.title.setText(item.getName());
        holder.desc.setText(item.getDescription());
        // Both branches are needed because holders are recycled: a view reused from a checked row
        // must be unchecked explicitly. With the default selectedPosition of 0, only the first row
        // shows as checked.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        // A new listener is set on each bind. The position is read at click time through
        // getAdapterPosition rather than captured, so it follows later moves of the row, and it
        // may be RecyclerView.NO_POSITION if the row was just removed.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (click != null)
                    click.onPayWayClick(holder.getAdapterPosition(), item);

            }
        });
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        // The casts assume this binder is registered only for PayWayModel items and that its
        // holders came from newViewHolder; any other type throws ClassCastException.
        bindItem((ViewHolder) viewHolder, (PayWayModel) data);
    }

    static class ViewHolder extends RViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView desc;
        private RadioButton radio;

        /**
         * Looks up the four child views of pay_way_item once for each holder.
         */
        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            icon = (ImageView) findViewById(R.id.pay_img);
            title = (TextView) findViewById(R.id.pay_title);
            desc = (TextView) findViewById(R.id.pay_desc);
            radio = (RadioButton) findViewById(R.id.pay_radio);
        }
    }

    /**
     * 支付方式点击
     */
    public interface IPayWayClick {
        /**
         * 点击
         *
         * @param position 位置
         * @param payWay   支付方式
         */
        void onPayWayClick(int position, PayWayModel payWay);
    }
}
