package com.lanvovo.dashi.answer.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A paid service order in the chat: who paid for which service and when; the button enters the
 * paid consulting room.
 */
public class PayServerViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    public PayServerViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_pay_server_msg_sender_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        final PayServerOrderMsg order = item.getOrder();
        if (order == null) {
            holder.setText(R.id.content, "");
            holder.setOnClickListener(R.id.enter_pay_room, null);
            return;
        }
        Context context = holder.getContext();
        RoomUserModel user = item.getFromUser();
        String serverName = order.getServiceName() == null ? ""
                : order.getServiceName().replace(context.getString(R.string.answer_ask_question_server), "");
        holder.setText(R.id.content, context.getString(R.string.answer_ask_teacher_pay_server_msg_tip,
                order.getPayTime(), user == null ? "" : user.getNickname(), serverName));
        holder.setOnClickListener(R.id.enter_pay_room, v -> {
            if (getEventTracker() != null) {
                getEventTracker().onPayServerClick(order);
            }
        });
    }
}
