/*
 * Binds a list row that shows one fixed string resource, whatever the item holds; the base class's
 * create and bind hooks cast and forward to typed helpers.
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
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class VersionTooLowViewBinder extends RItemViewBinder {

    static class ViewHolder extends RViewHolder {

        private final TextView tipView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Uses the R.id.content id of this layout for the tip text.
            tipView = (TextView) findViewById(R.id.content);
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item is cast to MsgListModel.ListModel even though bindViewHolder never reads it, so
        // other item types still fail here.
        bindViewHolder((ViewHolder) holder, (MsgListModel.ListModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.answer_ask_chat_version_too_low_item, parent, false);
        return new ViewHolder(inflater.getContext(), rootView);
    }

    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.ListModel model) {
        // Set on each bind rather than once at creation; the result is the same because the string
        // never depends on the model.
        holder.tipView.setText(R.string.answer_ask_teacher_chat_version_too_low_tip);
    }
}
