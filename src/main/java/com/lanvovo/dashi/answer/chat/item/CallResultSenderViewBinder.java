package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import com.lanvovo.dashi.answer.R;

/**
 * A call result on the user's side.
 */
public class CallResultSenderViewBinder extends CallResultReceiverViewBinder {

    public CallResultSenderViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(activity, R.layout.answer_ask_chat_text_msg_sender_item, rowClickListener);
    }
}
