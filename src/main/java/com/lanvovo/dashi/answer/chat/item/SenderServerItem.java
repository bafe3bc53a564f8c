/*
 * Shows the same service card for messages on the sending side. It reuses ReceiverServerItem's
 * holder and all of its binding, inflates a sender layout, and afterwards applies the avatar wear.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;

public class SenderServerItem extends ReceiverServerItem {

    public SenderServerItem(FragmentActivity activity, ServerEvent event) {
        super(activity, event);
    }

    @NonNull
    @Override
    protected com.lanvovo.dashi.answer.chat.item.ReceiverServerItem.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The sender layout must supply every id that ReceiverServerItem.ViewHolder looks up, plus
        // avatar_wear.
        return new com.lanvovo.dashi.answer.chat.item.ReceiverServerItem.ViewHolder(inflater.inflate(R.layout.answer_chat_recommend_server_msg_sender_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull com.lanvovo.dashi.answer.chat.item.ReceiverServerItem.ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        super.bindItem(holder, item);

        // Runs after the shared binding, and looks up avatar_wear directly because the holder has
        // no field for it.
        setAvatarWear(activity, (ImageView) holder.getView(R.id.avatar_wear));
    }
}
