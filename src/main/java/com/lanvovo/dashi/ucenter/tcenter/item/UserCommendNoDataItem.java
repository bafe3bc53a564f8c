/*
 * Item binder for an empty-state row: it inflates a fixed layout into a plain RViewHolder and
 * binds nothing, because UserCommendNoDataModel contributes no values to the view.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.UserCommendNoDataModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;

public class UserCommendNoDataItem extends BaseItemBinder<UserCommendNoDataModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.ucenter_tcenter_user_commend_no_data_item, viewGroup, false);
        return new RViewHolder(view);
    }

    /**
     * Nothing from the model is shown, so a recycled row needs no reset here.
     */
    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull UserCommendNoDataModel item) {
    }
}
