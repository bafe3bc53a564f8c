package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A message row drawn as the sender's avatar beside a bubble: the row's layout holds an "avatar"
 * view (taps go to the page) and the subclass fills the bubble.
 */
public abstract class ChatBubbleViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    protected final Activity activity;
    @LayoutRes
    private final int layoutId;

    protected ChatBubbleViewBinder(Activity activity, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(rowClickListener);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        bindAvatar(activity, holder.getView(R.id.avatar), item);
        bindContent(holder, item);
    }

    protected abstract void bindContent(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item);
}
