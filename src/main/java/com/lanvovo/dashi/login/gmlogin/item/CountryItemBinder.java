package com.lanvovo.dashi.login.gmlogin.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.model.CountryModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.listener.ViewClickListener;

/**
 * A row of the country list: the country's name and code, the selected one (by dialing code)
 * marked; a tap reports the country.
 */
public class CountryItemBinder extends BaseItemBinder<CountryModel, RViewHolder> {

    public interface OnCountrySelectListener {
        void onCountryClick(CountryModel selectModel);
    }

    private int selectedCode;
    private final OnCountrySelectListener listener;

    public CountryItemBinder(int selectedCode, OnCountrySelectListener listener) {
        this.selectedCode = selectedCode;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new RViewHolder(layoutInflater.inflate(R.layout.login_gm_country_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CountryModel model) {
        holder.setText(R.id.login_country_item_name, model.getName());
        holder.setText(R.id.login_country_item_code, model.getShow());
        holder.itemView.setSelected(model.getCode() == selectedCode);
        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                selectedCode = model.getCode();
                if (listener != null) {
                    listener.onCountryClick(model);
                }
            }
        });
    }
}
