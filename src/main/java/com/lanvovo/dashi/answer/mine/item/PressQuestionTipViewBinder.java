/*
 * Binds a PressQuestionTipModel row by inflating a tip layout and copying the model's tip message
 * into its single text view.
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
import com.lanvovo.dashi.answer.mine.model.PressQuestionTipModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Description :追问提示
 */
public class PressQuestionTipViewBinder extends
        RItemViewBinder<PressQuestionTipModel, PressQuestionTipViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflates against parent for layout params, but leaves attaching the row to the
        // RecyclerView.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_press_question_tip_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull PressQuestionTipModel item) {
        // Runs on every bind, so a recycled holder always shows the current item's message.
        holder.tipText.setText(item.getTipMsg());
    }

    /**
     * Holds the tip TextView, found once when the row is created.
     */
    static class ViewHolder extends RViewHolder {

        private final TextView tipText;

        public ViewHolder(Context context, View view) {
            super(context, view);
            tipText = (TextView) findViewById(R.id.tip);
        }
    }
}
