/*
 * Supplies the top row of the service card list by inflating its layout. Binding writes no item
 * data into the row, so the row shows only what the layout itself defines.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceTopModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ServiceTopBinder extends BaseItemBinder<ServiceTopModel,ServiceTopBinder.ServiceTopViewHolder> {



    private FragmentActivity activity;

    public ServiceTopBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ServiceTopBinder.ServiceTopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the parent to the list, not the
        // inflater.
        View parentView = inflater.inflate(R.layout.ucenter_service_card_top_item, parent, false);
        return new ServiceTopBinder.ServiceTopViewHolder(parentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceTopViewHolder holder, @NonNull ServiceTopModel item) {

    }

    static class ServiceTopViewHolder extends RViewHolder {

        ServiceTopViewHolder(View itemView) {
            super(itemView);

        }
    }
}
