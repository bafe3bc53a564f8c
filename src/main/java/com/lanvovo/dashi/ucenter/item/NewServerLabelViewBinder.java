/*
 * Shows a fixed section heading row in the list. The inflated row's title is set to the same
 * string resource on every bind, so every NewServerLabelModel renders identically, and the model
 * type only decides that this binder handles the row.
 */
package com.lanvovo.dashi.ucenter.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.NewServerLabelModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class NewServerLabelViewBinder extends RItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindLabel((ViewHolder) holder, (NewServerLabelModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.ucenter_teacher_server_label_item, parent, false));
    }

    /**
     * The model argument is not read, and the text comes only from
     * R.string.ucenter_teacher_new_server_label, so changing the heading means changing that
     * resource.
     */
    protected void bindLabel(@NonNull ViewHolder holder, @NonNull NewServerLabelModel model) {
        holder.title.setText(R.string.ucenter_teacher_new_server_label);
    }


    protected static class ViewHolder extends RViewHolder {
        /**
         * Looked up once when the holder is built, so bindLabel only sets text on an existing
         * view.
         */
        private final TextView title = findViewById(R.id.title);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
