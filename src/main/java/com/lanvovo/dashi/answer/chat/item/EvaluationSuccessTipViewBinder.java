package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.EvaluationSuccessTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The tip that the user's evaluation was sent.
 */
public class EvaluationSuccessTipViewBinder extends BaseMsgViewBinder<EvaluationSuccessTipModel, RViewHolder> {

    public EvaluationSuccessTipViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull EvaluationSuccessTipModel item) {
        holder.setText(R.id.tip, R.string.answer_ask_teacher_consult_evaluation_success);
    }
}
