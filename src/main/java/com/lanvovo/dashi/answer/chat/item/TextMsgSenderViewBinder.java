package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import com.lanvovo.dashi.answer.R;

/**
 * A text message of the user: the receiver's row on the sender's side.
 */
public class TextMsgSenderViewBinder extends TextMsgReceiverViewBinder {

    public TextMsgSenderViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(activity, R.layout.answer_ask_chat_text_msg_sender_item, rowClickListener);
    }
}
