/*
 * Renders a row that holds a two-column grid of explanation strings. Each bind copies the model's
 * explanation list into a fresh multitype Items list. It then builds a new RAdapter with
 * ExplainViewBinder registered for String and installs it, with a two-span GridLayoutManager, on
 * the row's nested RecyclerView. The nested binder only sets each string on a text view.
 */
package com.lanvovo.dashi.ucenter.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.ServerExplainModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.Items;

public class ServerExplainViewBinder extends RItemViewBinder {


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindServerExplain((ViewHolder) holder, (ServerExplainModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.ucenter_teacher_server_explain_item, parent, false));
    }

    protected void bindServerExplain(@NonNull ViewHolder holder, @NonNull ServerExplainModel model) {
        Context context = holder.getContext();
        // Copying into a new Items list means that later additions to the model's list do not
        // reach the adapter.
        Items items = new Items();
        items.addAll(model.getExplainList());
        RAdapter adapter = new RAdapter(items);
        // Only String is registered, and the nested binder casts each item to String, so every
        // element of getExplainList must be a String.
        adapter.register(String.class, new ExplainViewBinder());
        holder.recyclerView.setAdapter(adapter);
        // Two spans fill rows left to right. For example, five explanations give three rows with
        // one cell in the last row, and an empty list leaves the grid empty.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /**
     * Binds one explanation string to each grid cell of the nested list.
     */
    protected static class ExplainViewBinder extends RItemViewBinder {

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return createViewHolder(inflater, parent);
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
            bindExplain((ViewHolder) holder, (String) item);
        }

        @NonNull
        protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.ucenter_teacher_server_explain_child_item, parent, false));
        }

        protected void bindExplain(@NonNull ViewHolder holder, @NonNull String model) {
            holder.explainText.setText(model);
        }


        protected static class ViewHolder extends RViewHolder {
            private final TextView explainText = findViewById(R.id.explain);

            public ViewHolder(Context context, View itemView) {
                super(context, itemView);
            }
        }
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * The nested list inside this row, which receives a new adapter and layout manager on
         * every bind.
         */
        private final RecyclerView recyclerView = findViewById(R.id.recycler_view);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
