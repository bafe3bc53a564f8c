package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ChatNoMoreModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The row at the start of the chat: there are no older messages.
 */
public class ChatNoMoreViewBinder extends BaseMsgViewBinder<ChatNoMoreModel, RViewHolder> {

    public ChatNoMoreViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_no_more_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull ChatNoMoreModel item) {
        // The row only marks the start of the chat; it has nothing to fill.
    }
}
