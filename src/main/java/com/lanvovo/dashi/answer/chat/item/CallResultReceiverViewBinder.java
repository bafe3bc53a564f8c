package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The result of a call with the teacher (its text); a tap calls again.
 */
public class CallResultReceiverViewBinder extends ChatBubbleViewBinder {

    public CallResultReceiverViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        this(activity, R.layout.answer_ask_chat_text_msg_receiver_item, rowClickListener);
    }

    protected CallResultReceiverViewBinder(Activity activity, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(activity, layoutId, rowClickListener);
    }

    @Override
    protected void bindContent(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        TextMsg text = item.getText();
        holder.setText(R.id.content, text == null ? "" : text.getContent());
        holder.getView(R.id.content).setOnClickListener(v -> {
            if (getRowClickListener() != null) {
                getRowClickListener().onCallClick();
            }
        });
    }
}
