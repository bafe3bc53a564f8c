package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.PayServerFailTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The tip beside a service card that was not sent by the teacher: the user should not take it for
 * the teacher's.
 */
public class PayServerFailTipViewBinder extends BaseMsgViewBinder<PayServerFailTipModel, RViewHolder> {

    public PayServerFailTipViewBinder(ChatRowClickListener rowClickListener) {
        super(rowClickListener);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull PayServerFailTipModel item) {
        holder.setText(R.id.tip, R.string.answer_chat_pay_server_fail_tip);
    }
}
