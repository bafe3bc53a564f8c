/*
 * Binds a title row of the service card list. Each row is inflated from its own layout, and
 * binding sets the row's text to the item name with the item's icon drawn at the start of the
 * text.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceTitleModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ServiceTitleBinder extends BaseItemBinder<ServiceTitleModel,ServiceTitleBinder.ServiceTitleViewHolder> {



    private FragmentActivity activity;

    public ServiceTitleBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ServiceTitleBinder.ServiceTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the parent to the list, not the
        // inflater.
        View parentView = inflater.inflate(R.layout.ucenter_service_card_title_item, parent, false);
        return new ServiceTitleBinder.ServiceTitleViewHolder(parentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceTitleViewHolder holder, @NonNull ServiceTitleModel item) {
        holder.title.setText(item.getName());
        // The first argument is a drawable resource id and only the start position gets one; the
        // zeros mean no drawable at top, end or bottom, so a zero from getDrawable leaves the
        // title without an icon.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(),0,0,0);
    }

    static class ServiceTitleViewHolder extends RViewHolder {

        private TextView title;

        ServiceTitleViewHolder(View itemView) {
            super(itemView);
            title=(TextView) findViewById(R.id.title);
        }
    }
}
