/*
 * Shows a sent coupon message by reusing all of CouponReceiverViewBinder's behaviour and changing
 * only the inflated layout.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;

public class CouponSenderViewBinder extends CouponReceiverViewBinder {

    public CouponSenderViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(activity, rowClickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Only the sender-side layout differs, so it must keep the view ids that the inherited
        // ViewHolder and binding code look up.
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_coupon_msg_sender_item, parent, false));
    }

}
