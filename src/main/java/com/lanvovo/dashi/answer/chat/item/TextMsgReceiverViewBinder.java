package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A text message from the other side; a long press copies the text.
 */
public class TextMsgReceiverViewBinder extends ChatBubbleViewBinder {

    public TextMsgReceiverViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        this(activity, R.layout.answer_ask_chat_text_msg_receiver_item, rowClickListener);
    }

    protected TextMsgReceiverViewBinder(Activity activity, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(activity, layoutId, rowClickListener);
    }

    @Override
    protected void bindContent(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        TextMsg text = item.getText();
        String content = text == null ? "" : text.getContent();
        holder.setText(R.id.content, content);
        holder.getView(R.id.content).setOnLongClickListener(v -> {
            if (getRowClickListener() != null) {
                getRowClickListener().onCopyClick(content);
            }
            return true;
        });
    }
}
