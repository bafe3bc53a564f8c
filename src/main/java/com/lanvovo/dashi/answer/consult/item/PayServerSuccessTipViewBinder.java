/*
 * Shows a fixed chat row for a successful service payment. The row's content comes entirely from
 * its layout, so binding a model changes nothing in the view.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.PayServerSuccessTipModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class PayServerSuccessTipViewBinder extends RItemViewBinder<PayServerSuccessTipModel, PayServerSuccessTipViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_chat_consult_pay_success_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    /**
     * Nothing is read from the model; the row is the same for every item.
     */
    @SuppressWarnings("unused")
    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull PayServerSuccessTipModel model) {
    }

    /**
     * Holds no view references because binding never touches the row's views.
     */
    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
