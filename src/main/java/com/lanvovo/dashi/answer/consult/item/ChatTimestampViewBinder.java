/*
 * Renders a timestamp row in the chat list by putting the model's date-time text into the tip
 * view. It reuses answer_ask_chat_consult_system_tip_item, the layout also used by
 * ConsultTimeTipViewBinder and EvaluationSuccessTipViewBinder, so R.id.tip must stay in that
 * layout for all three binders. onCreateViewHolder and onBindViewHolder only cast and hand off to
 * the typed methods.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ChatTimestampModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 聊天时间戳 Item ViewBinder
 *
 */
public class ChatTimestampViewBinder extends RItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // An item that is not a ChatTimestampModel throws ClassCastException here.
        bindView((ViewHolder) holder, (ChatTimestampModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                              @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, viewGroup, false));
    }

    protected void bindView(
            @NonNull ViewHolder vh, @NonNull ChatTimestampModel itemData) {
        // The string from getDateTime is shown as it is; no formatting happens in this binder.
        vh.tipView.setText(itemData.getDateTime());
    }

    static class ViewHolder extends RViewHolder {
        private final TextView tipView;

        public ViewHolder(Context context, View v) {
            super(context, v);
            tipView = (TextView) findViewById(R.id.tip);
        }
    }
}
