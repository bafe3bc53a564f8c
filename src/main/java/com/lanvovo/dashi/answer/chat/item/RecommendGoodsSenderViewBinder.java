package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import com.lanvovo.dashi.answer.R;

/**
 * Recommended goods the user sent: the receiver's card on the sender's side.
 */
public class RecommendGoodsSenderViewBinder extends RecommendGoodsReceiverViewBinder {

    public RecommendGoodsSenderViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(activity, R.layout.answer_chat_recommend_server_msg_sender_item, rowClickListener);
    }
}
