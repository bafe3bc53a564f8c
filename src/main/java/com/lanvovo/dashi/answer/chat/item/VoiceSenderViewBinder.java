package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import com.lanvovo.dashi.answer.R;

/**
 * A voice message of the user: the receiver's row on the sender's side.
 */
public class VoiceSenderViewBinder extends VoiceReceiverViewBinder {

    public VoiceSenderViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(activity, R.layout.answer_ask_chat_voice_sender_msg_item, rowClickListener);
    }
}
