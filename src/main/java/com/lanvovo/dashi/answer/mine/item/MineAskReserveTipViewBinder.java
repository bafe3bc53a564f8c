/*
 * Shows a single line of reserve tip text in a list row. The view holder finds its text view once
 * when the row layout is inflated, and each bind copies the model's reserve tip into that view.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.model.AskReserveTipModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Unlike the evaluation binder, this one has no lifecycle or click handling; binding only sets
 * text.
 */
public class MineAskReserveTipViewBinder extends RItemViewBinder<AskReserveTipModel, MineAskReserveTipViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AskReserveTipModel reserveTipModel) {
        bindReserveTip(holder, reserveTipModel);
    }


    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false, so the parent supplies layout parameters and the view
        // is left for the list to attach.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_mine_reserve_tip_item, parent, false));
    }

    protected void bindReserveTip(@NonNull ViewHolder holder, @NonNull AskReserveTipModel model) {
        // The text is set on every bind, replacing whatever the holder showed before.
        holder.tipView.setText(model.getReserveTip());
    }

    static class ViewHolder extends RViewHolder {

        private final TextView tipView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            tipView = findViewById(R.id.tip);
        }
    }
}
