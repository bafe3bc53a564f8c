/*
 * Renders a system tip about consultation time in the chat list. Each bind picks one of two texts:
 * a "service finished" message, or a remaining-time message filled in from the model's seconds
 * value. The row uses the shared system-tip layout and its R.id.tip view, and the generic hooks
 * only cast and hand off to the typed methods.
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
import com.lanvovo.dashi.answer.consult.model.ConsultTimeTipModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 剩余咨询时间 系统提示 Item ViewBinder
 *
 */
public class ConsultTimeTipViewBinder extends RItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // An item that is not a ConsultTimeTipModel throws ClassCastException here.
        bindView((ViewHolder) holder, (ConsultTimeTipModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                              @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_chat_consult_system_tip_item, viewGroup, false));
    }
    
    protected void bindView(
            @NonNull ViewHolder vh, @NonNull ConsultTimeTipModel itemData) {
        String timeTip;
        // True shows the finished text and ignores getTipSeconds; false formats the remaining-time
        // string with it.
        if(itemData.getShowTip()){
            timeTip = vh.getString(R.string.answer_ask_teacher_consult_server_finish);
        }else{
            // getTipSeconds is passed unchanged as the format argument; no conversion to minutes
            // or other units happens here.
            timeTip = vh.getString(R.string.answer_ask_teacher_consult_server_residue_time, itemData.getTipSeconds());
        }
        
        vh.tipView.setText(timeTip);
    }

    /**
     * Protected, so subclasses in other packages can reach the holder and its binding.
     */
    protected static class ViewHolder extends RViewHolder {
        private final TextView tipView;

        public ViewHolder(Context context, View v) {
            super(context, v);
            tipView = (TextView) findViewById(R.id.tip);
        }
    }
}
