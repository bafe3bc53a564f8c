/*
 * Renders a fixed "evaluation succeeded" system tip in the chat list. The model's contents are not
 * read: each bind sets the same string resource on the shared system-tip layout's R.id.tip view.
 * The generic RItemViewBinder hooks cast their arguments and hand off to the typed
 * createViewHolder and bindView.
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
import com.lanvovo.dashi.answer.consult.model.EvaluationSuccessTipModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 评价成功 系统提示 Item ViewBinder
 *
 */
public class EvaluationSuccessTipViewBinder extends RItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // An item that is not an EvaluationSuccessTipModel throws ClassCastException here.
        bindView((ViewHolder) holder, (EvaluationSuccessTipModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                              @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, viewGroup, false));
    }
    
    protected void bindView(
            @NonNull ViewHolder vh, @NonNull EvaluationSuccessTipModel itemData) {
        
        // The text is set on every bind, so a row never keeps text from an earlier bind.
        vh.tipView.setText(R.string.answer_ask_teacher_consult_evaluation_success);
    }

    /**
     * Protected, so subclasses can reuse the holder and its tip view.
     */
    protected static class ViewHolder extends RViewHolder {
        private final TextView tipView;

        public ViewHolder(Context context, View v) {
            super(context, v);
            tipView = (TextView) findViewById(R.id.tip);
        }
    }
}
