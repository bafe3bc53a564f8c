package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A paid service order in the chat (the service's name); its key enters the paid room.
 */
public class PayServerSenderViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    public PayServerSenderViewBinder(ChatRowClickListener rowClickListener) {
        super(rowClickListener);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_pay_server_msg_sender_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        PayServerOrderMsg order = item.getOrder();
        holder.setText(R.id.content, order == null || order.getServiceName() == null ? "" : order.getServiceName());
        holder.getView(R.id.enter_pay_room).setOnClickListener(v -> {
            if (getRowClickListener() != null && order != null) {
                getRowClickListener().onPayServerClick(order);
            }
        });
    }
}
