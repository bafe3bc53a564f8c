/*
 * Binds a ToutingCountModel to a list row holding a single TextView, formatting the count into a
 * string resource. onCreateViewHolder and onBindViewHolder cast and forward to createViewHolder
 * and bind. The holder keeps no state between binds, so each bind fully overwrites the text.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.model.ToutingCountModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ToutingCountViewBinder extends RItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be a ToutingCountModel and the holder one from createViewHolder, otherwise
        // the casts throw ClassCastException.
        bind((ViewHolder)holder, (ToutingCountModel)item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_touting_count_item, parent, false));
    }

    protected void bind(@NonNull ViewHolder holder, @NonNull ToutingCountModel model) {
        // The count is the format argument, so a model with a count of 12 has 12 substituted into
        // the placeholder of answer_ask_touting_count_tip.
        String toutingCount = holder.itemView.getContext().getResources().getString(R.string.answer_ask_touting_count_tip, model.getToutingCount());
        holder.toutingCountView.setText(toutingCount);
    }

    static class ViewHolder extends RViewHolder {
        /**
         * Initialized after super(context, itemView) returns, so the lookup searches the inflated
         * answer_ask_touting_count_item row.
         */
        private final TextView toutingCountView = (TextView) findViewById(R.id.touting_count);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
