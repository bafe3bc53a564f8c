/*
 * Binds label rows on the publish-success list. onCreateViewHolder hands off to newViewHolder,
 * which inflates the label item layout. onBindViewHolder casts the holder and item and passes them
 * to bindLabel. bindLabel has an empty body, so a row shows only what its layout holds unless a
 * subclass overrides bindLabel.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.PublishLabelModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * desc : 发布成功页 标签 View Binder
 *
 */
public class PublishLabelViewBinder extends RItemViewBinder {
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts throw ClassCastException if this binder is registered for any item type other
        // than PublishLabelModel.
        bindLabel((ViewHolder) holder, (PublishLabelModel) item);
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.topic_pubish_success_label_item, parent, false));
    }

    protected void bindLabel(@NonNull ViewHolder holder, @NonNull PublishLabelModel label) {
    }

    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View root) {
            super(context, root);
        }
    }
}
