/*
 * Shows a DynamicTitleModel as a single text row: the holder inflates the title layout and finds
 * its TextView once, and each bind sets the model's title text.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.recomm.model.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class DynamicTitleViewBinder extends RItemViewBinder {
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume this binder only gets DynamicTitleModel items and holders it created.
        bindTitle((ViewHolder) holder, (DynamicTitleModel) item);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.recommend_title_item, parent, false);
        return new ViewHolder(itemView);
    }

    protected void bindTitle(@NonNull ViewHolder holder, @NonNull DynamicTitleModel item) {
        // Setting the text on every bind replaces the previous item's title when a holder is
        // recycled.
        holder.title.setText(item.getTitle());
    }

    static class ViewHolder extends RViewHolder {
        private TextView title;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            title = findViewById(R.id.dy_title);
        }

    }
}
