package com.lanvovo.dashi.answer.chat.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The teacher's report card across the chat; a tap opens the report (its address).
 */
public class ReportCardViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    public ReportCardViewBinder(ChatRowClickListener rowClickListener) {
        super(rowClickListener);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        String report = item.getReportCard();
        holder.setText(R.id.tip, R.string.answer_chat_report_card);
        holder.getView(R.id.tip).setOnClickListener(v -> {
            if (getRowClickListener() != null && !TextUtils.isEmpty(report)) {
                getRowClickListener().onUrlClick(report);
            }
        });
    }
}
