/*
 * Shows a heading row that carries the number of received evaluations. The count from
 * ReceiveEvaluateLabelModel is formatted into a string resource, and the result is set on the
 * row's count view.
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
import com.lanvovo.dashi.ucenter.model.ReceiveEvaluateLabelModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ReceiveEvaluateLabelViewBinder extends RItemViewBinder {


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindEvaluateLabel((ViewHolder) holder, (ReceiveEvaluateLabelModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.ucenter_teacher_receive_evaluate_label_item, parent, false));
    }

    protected void bindEvaluateLabel(@NonNull ViewHolder holder, @NonNull ReceiveEvaluateLabelModel model) {
        // getString with a format argument substitutes the count into the resource's placeholder,
        // so the resource must declare a placeholder that fits the value getEvaluateCount returns.
        // For a count of 12, the text is the resource with 12 in place of its placeholder.
        String labelText = holder.getContext().getResources().getString(R.string.ucenter_teacher_receive_evaluate_label, model.getEvaluateCount());
        holder.countTip.setText(labelText);
    }


    protected static class ViewHolder extends RViewHolder {
        /**
         * Resolved once per holder, so rebinds only update the text.
         */
        private final TextView countTip = findViewById(R.id.count_tip);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
