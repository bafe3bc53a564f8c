package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A message of a kind this version cannot show: the layout asks to update the app.
 */
public class VersionTooLowViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    public VersionTooLowViewBinder(ChatRowClickListener rowClickListener) {
        super(rowClickListener);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_version_too_low_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // The layout's text is fixed.
    }
}
