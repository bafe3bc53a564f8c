/*
 * Renders the "no more chat history" row. It inflates a fixed layout and binds nothing, since
 * bindView is empty. The untyped RItemViewBinder hooks hand off to the typed createViewHolder and
 * bindView.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ChatNoMoreModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 聊天没有更多记录 Item ViewBinder
 *
 */
public class ChatNoMoreViewBinder extends RItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // An item of any type other than ChatNoMoreModel throws ClassCastException here.
        bindView((ViewHolder) holder, (ChatNoMoreModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                              @NonNull ViewGroup viewGroup) {
        // Passing the parent supplies layout params, while false leaves attaching the row to the
        // RecyclerView.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_chat_no_more_item, viewGroup, false));
    }

    protected void bindView(
            @NonNull ViewHolder vh, @NonNull ChatNoMoreModel itemData) {
    }

    static class ViewHolder extends RViewHolder {
        public ViewHolder(Context context, View v) {
            super(context, v);
        }
    }
}
