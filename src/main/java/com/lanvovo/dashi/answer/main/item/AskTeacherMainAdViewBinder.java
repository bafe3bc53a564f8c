/*
 * Renders an ad block as a single list row that contains a nested two-column grid. fillAd gives
 * the row's inner RecyclerView a GridLayoutManager with two spans and a new RAdapter. That adapter
 * has one registered type, MainAdModel.ListBean, handled by AskTeacherMainAdChildViewBinder, which
 * writes each entry's content text into a TextView. Each bind builds a fresh layout manager,
 * adapter and item list, replacing whatever a recycled row held before.
 */
package com.lanvovo.dashi.answer.main.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.MainAdModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.Items;

public class AskTeacherMainAdViewBinder extends RItemViewBinder {
    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder must come from createViewHolder and the item must be a MainAdModel; any other
        // type throws ClassCastException.
        fillAd((ViewHolder) holder, (MainAdModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_teacher_main_ad_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    protected void fillAd(@NonNull ViewHolder holder, @NonNull MainAdModel mainAdModel) {
        Context context = holder.itemView.getContext();

        // A new layout manager and adapter are installed on every bind, so a recycled row never
        // shows entries from the previous ad block.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        Items items = new Items();
        RAdapter adapter = new RAdapter(items);
        // ListBean is mapped to the child binder before the adapter is attached and before any
        // entries are added.
        adapter.register(MainAdModel.ListBean.class, new AskTeacherMainAdChildViewBinder());
        holder.recyclerView.setAdapter(adapter);
        // The entries of the ad block are appended to the list that was given to the adapter
        // above.
        items.addAll(mainAdModel.getList());
    }

    /**
     * Binds one entry of the inner grid, inflating the child layout and setting only its content
     * text.
     */
    static class AskTeacherMainAdChildViewBinder extends RItemViewBinder {

        @Override
        @NonNull
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return createViewHolder(inflater, parent);
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
            fillChild((ChildViewHolder) holder, (MainAdModel.ListBean) item);
        }

        @NonNull
        protected ChildViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.answer_ask_teacher_main_ad_child_item, parent, false);
            return new ChildViewHolder(inflater.getContext(), view);
        }

        protected void fillChild(@NonNull ChildViewHolder holder, @NonNull MainAdModel.ListBean listBean) {
            holder.contentText.setText(listBean.getContent());
        }


        /**
         * Holds the single TextView that fillChild writes the entry's content into.
         */
        static class ChildViewHolder extends RViewHolder {

            private final TextView contentText;

            public ChildViewHolder(Context context, @NonNull View itemView) {
                super(context, itemView);
                contentText = findViewById(R.id.content_tv);
            }
        }
    }


    /**
     * Caches the inner RecyclerView that fillAd configures on each bind.
     */
    static class ViewHolder extends RViewHolder {

        private final RecyclerView recyclerView;

        ViewHolder(Context context,View itemView) {
            super(context,itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

}
