package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ChatTimestampModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The time shown above a message of the chat.
 */
public class TimestampViewBinder extends BaseMsgViewBinder<ChatTimestampModel, RViewHolder> {

    public TimestampViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull ChatTimestampModel item) {
        holder.setText(R.id.tip, item.getDateTime());
    }
}
