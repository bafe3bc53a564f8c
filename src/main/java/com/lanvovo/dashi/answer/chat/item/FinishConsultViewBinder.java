package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The row at the end of a paid consult: continue with the teacher (the teacher's page) or finish
 * the consult (evaluate it).
 */
public class FinishConsultViewBinder extends BaseMsgViewBinder<FinishConsultModel, RViewHolder> {

    public FinishConsultViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_finish_consult_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull FinishConsultModel item) {
        holder.setOnClickListener(R.id.continue_consult, v -> {
            if (getEventTracker() != null) {
                getEventTracker().onTeacherClick(item);
            }
        });
        holder.setOnClickListener(R.id.finish_consult, v -> {
            if (getEventTracker() != null) {
                getEventTracker().onFinishConsultClick(item);
            }
        });
    }
}
