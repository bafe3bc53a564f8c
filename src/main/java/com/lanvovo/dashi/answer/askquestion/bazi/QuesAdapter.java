/*
 * Shows each QuesItemModel as a list row with its content text and a selected state taken from the
 * model's checked flag. A tap anywhere on the row hands the item and its current position to the
 * listener. The binder never changes the checked flag itself, so a selection change appears only
 * after the caller updates the model and the row is bound again.
 */
package com.lanvovo.dashi.answer.askquestion.bazi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.askquestion.model.QuesItemModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.DebouncedClickListener;
import com.talvavan.lingjidashi.base.lib.view.listener.OnItemClickListener;

public class QuesAdapter extends BaseItemBinder<QuesItemModel, QuesAdapter.QuesViewHolder> {


    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener<QuesItemModel> listener;

    public QuesAdapter(OnItemClickListener<QuesItemModel> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected QuesViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                  @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.answer_ask_question_ques_item,
                viewGroup, false);
        return new QuesViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuesViewHolder holder,
                                    @NonNull QuesItemModel item) {
        boolean checked = item.isChecked();
        // The container and the indicator get the same selected state so both can restyle from one
        // flag.
        holder.layout.setSelected(checked);
        holder.choose.setSelected(checked);

        holder.info.setText(item.getContent());

        // The listener sits on the root itemView, so the whole row area responds, not just the
        // inner layout.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not captured at bind time.
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Caches the three views the binder updates, found by id once per holder.
     */
    static class QuesViewHolder extends RViewHolder {

        private ConstraintLayout layout;
        private TextView info;
        private ImageView choose;

        QuesViewHolder(View itemView) {
            super(itemView);
            layout = (ConstraintLayout) findViewById(R.id.ques_layout);
            info = (TextView) findViewById(R.id.ques_info);
            choose = (ImageView) findViewById(R.id.ques_choose);
        }
    }
}
