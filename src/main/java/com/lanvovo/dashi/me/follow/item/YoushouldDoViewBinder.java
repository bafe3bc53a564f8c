/*
 * Binds YoushouldDoModel items into a multitype RecyclerView list. It inflates the you-should-do
 * layout, and the bind hook does nothing, so each item shows the layout as inflated. The create
 * and bind callbacks delegate to protected hooks that a subclass can override.
 */
package com.lanvovo.dashi.me.follow.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.follow.model.YoushouldDoModel;

import me.drakeet.multitype.ItemViewBinder;

public class YoushouldDoViewBinder extends ItemViewBinder<YoushouldDoModel, YoushouldDoViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull YoushouldDoModel youshouldDoModel) {
        bindYoushouldDo(holder, youshouldDoModel);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        View rootView = inflater.inflate(R.layout.me_follow_you_should_do_item, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * This hook is empty: no data or listeners are applied, so recycled holders keep only what the
     * layout defines.
     */
    protected void bindYoushouldDo(@NonNull final ViewHolder holder, @NonNull YoushouldDoModel youshouldDoModel) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
