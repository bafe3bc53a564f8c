/*
 * Shows a fixed empty-state row for a UserCommendNoDataModel in a MultiType list; the layout holds
 * all the content, so the model's fields are never read.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import me.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.UserCommendNoDataModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class NoDataBinder extends ItemViewBinder<UserCommendNoDataModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_tcenter_user_commend_no_data_item, parent, false));
    }

    /**
     * Nothing to bind, because the inflated layout is static.
     */
    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull UserCommendNoDataModel model) {

    }
}
