package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A warning across the chat (the message's tip).
 */
public class WarnTipViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    public WarnTipViewBinder(ChatRowClickListener rowClickListener) {
        super(rowClickListener);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        Tip tip = item.getTip();
        holder.setText(R.id.tip, tip == null ? "" : tip.getContent());
    }
}
