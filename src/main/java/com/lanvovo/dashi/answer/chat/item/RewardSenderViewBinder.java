package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;

/**
 * A reward the user gave: the receiver's bubble on the sender's side.
 */
public class RewardSenderViewBinder extends RewardReceiverViewBinder {

    public RewardSenderViewBinder(Activity activity, RoomUserModel teacher, ChatRowClickListener rowClickListener) {
        super(activity, teacher, R.layout.answer_ask_chat_text_msg_sender_item, rowClickListener);
    }
}
