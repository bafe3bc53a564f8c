package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The row of a voice message still being sent: the user's avatar and a sending mark.
 */
public class SendingVoiceViewBinder extends BaseMsgViewBinder<SendingVoiceModel, RViewHolder> {

    private final Activity activity;

    public SendingVoiceViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(rowClickListener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_voice_sender_msg_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull SendingVoiceModel item) {
        ImageView avatar = holder.getView(R.id.avatar);
        getImageLoader().loadImage(activity, item.getAvatar(), avatar, R.drawable.base_avatar_round);
        holder.setText(R.id.time, R.string.answer_chat_voice_sending);
    }
}
