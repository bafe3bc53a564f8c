package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A text message the user received: the sender's avatar and the text; a long press offers the
 * text to copy.
 */
public class TextReceiverViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, TextReceiverViewBinder.ViewHolder> {

    private final Activity activity;

    public TextReceiverViewBinder(Activity activity, EventTracker eventTracker) {
        super(eventTracker);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_ask_chat_text_msg_receiver_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        bindAvatar(activity, holder.avatarView, item);
        TextMsg text = item.getText();
        final String content = text == null ? "" : text.getContent();
        holder.contentView.setText(content);
        holder.contentView.setOnLongClickListener(v -> {
            if (getEventTracker() != null) {
                getEventTracker().onCopyClick(content);
            }
            return true;
        });
    }

    static class ViewHolder extends RViewHolder {
        final ImageView avatarView;
        final TextView contentView;

        ViewHolder(View itemView) {
            super(itemView);
            avatarView = findView(R.id.avatar);
            contentView = findView(R.id.content);
        }
    }
}
