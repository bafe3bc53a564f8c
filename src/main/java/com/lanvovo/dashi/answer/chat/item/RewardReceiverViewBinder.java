package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A reward to the teacher (the amount), as a text bubble.
 */
public class RewardReceiverViewBinder extends ChatBubbleViewBinder {

    private final RoomUserModel teacher;

    public RewardReceiverViewBinder(Activity activity, RoomUserModel teacher, ChatRowClickListener rowClickListener) {
        this(activity, teacher, R.layout.answer_ask_chat_text_msg_receiver_item, rowClickListener);
    }

    protected RewardReceiverViewBinder(Activity activity, RoomUserModel teacher, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(activity, layoutId, rowClickListener);
        this.teacher = teacher;
    }

    @Override
    protected void bindContent(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        String name = teacher == null || teacher.getNickname() == null ? "" : teacher.getNickname();
        holder.setText(R.id.content, holder.getString(R.string.answer_chat_reward_msg, name, item.getRewardAmount()));
    }
}
