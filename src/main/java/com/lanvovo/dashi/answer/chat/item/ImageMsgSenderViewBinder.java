package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;

import me.drakeet.multitype.Items;

/**
 * An image message of the user: the receiver's row on the sender's side.
 */
public class ImageMsgSenderViewBinder extends ImageReceiverViewBinder {

    public ImageMsgSenderViewBinder(Activity activity, Items items, ChatRowClickListener rowClickListener) {
        super(activity, items, rowClickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_img_msg_sender_item, parent, false));
    }
}
