package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ConsultTimeTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The tip of the paid service's remaining time, or that it is over.
 */
public class ConsultTimeTipViewBinder extends BaseMsgViewBinder<ConsultTimeTipModel, RViewHolder> {

    public ConsultTimeTipViewBinder(EventTracker eventTracker) {
        super(eventTracker);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull ConsultTimeTipModel item) {
        // The finish message replaces the remaining time once the service is over.
        holder.setText(R.id.tip, item.getShowTip()
                ? holder.getString(R.string.answer_ask_teacher_consult_server_finish)
                : holder.getString(R.string.answer_ask_teacher_consult_server_residue_time, item.getTipSeconds()));
    }
}
