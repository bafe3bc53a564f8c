package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.PayServerSuccessTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The tip under a paid service order: the service was paid.
 */
public class PayServerSuccessTipViewBinder extends BaseMsgViewBinder<PayServerSuccessTipModel, RViewHolder> {

    public PayServerSuccessTipViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_pay_success_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull PayServerSuccessTipModel item) {
        // The layout holds the whole tip.
    }
}
