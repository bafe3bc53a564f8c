package com.lanvovo.dashi.pay.internal.ingot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.RechargeModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnSingleClickListener;

/**
 * An ingot package of the wallet: its ingots and price; a tap recharges it.
 */
public class RechargeViewBinder extends BaseItemBinder<RechargeModel, RechargeViewBinder.RechargeHolder> {

    public interface OnRechargeListener {
        void onRecharge(RechargeModel item);
    }

    private final OnRechargeListener listener;

    public RechargeViewBinder(OnRechargeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RechargeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RechargeHolder(inflater.inflate(R.layout.pay_ingot_recharge_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RechargeHolder holder, @NonNull RechargeModel item) {
        holder.coin.setText(holder.getString(R.string.base_ingot_unit, item.getCoin()));
        holder.price.setText(holder.getString(R.string.pay_recharge_price, item.getPrice()));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onRecharge(item);
            }
        });
    }

    static class RechargeHolder extends RViewHolder {
        private final TextView coin = getView(R.id.pay_recharge_coin);
        private final TextView price = getView(R.id.pay_recharge_price);

        RechargeHolder(View itemView) {
            super(itemView);
        }
    }
}
