package com.lanvovo.dashi.answer.fastask.item;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperTextModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Binds a text row of the teacher assistant's chat: the user's rows on the right, the assistant's
 * on the left.
 */
public class LittleHelperTextViewBinder extends BaseItemBinder<LittleHelperTextModel, LittleHelperTextViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_fast_ask_chat_text_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LittleHelperTextModel item) {
        holder.row.setGravity(item.isMine() ? Gravity.END : Gravity.START);
        holder.content.setSelected(item.isMine());
        holder.content.setText(item.getContent());
    }

    static class ViewHolder extends RViewHolder {

        LinearLayout row;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            row = findViewById(R.id.row);
            content = findViewById(R.id.content);
        }
    }
}
