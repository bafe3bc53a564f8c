/*
 * Shows the mission row of the list. The multitype library's onCreateViewHolder and
 * onBindViewHolder hooks forward to createViewHolder and bind, which inflate me_main_item_mission
 * and fill the row.
 */
package com.lanvovo.dashi.me.main.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.ItemModel;

import me.drakeet.multitype.ItemViewBinder;

public class UserMissionViewBinder extends ItemViewBinder<ItemModel, UserMissionViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Because this hook only delegates, a subclass can change the layout by overriding
        // createViewHolder alone.
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemModel item) {
        bind(holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.me_main_item_mission, parent, false);
        return new ViewHolder(root);
    }

    protected void bind(@NonNull ViewHolder holder, @NonNull ItemModel item) {
    }

    /**
     * Keeps only the inflated root; it looks up no child views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View root) {
            super(root);
        }
    }
}
