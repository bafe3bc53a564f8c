/*
 * Binds a ConfirmModel row, inflated from topic_follow_teacher_confirm_item, that holds two
 * buttons, and forwards taps on them to an IConfirmListener given at construction. The model
 * carries no data, so binding only wires the click handlers. Every row this binder creates shares
 * the same listener reference.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

public class ConfirmViewBinder extends RItemViewBinder<ConfirmModel, ConfirmViewBinder.ViewHolder> {
    /**
     * May be null. Each handler checks it at tap time and then does nothing.
     */
    private IConfirmListener listener;

    public interface IConfirmListener {
        void onAllClick();
        void onGoListClick();
    }

    public ConfirmViewBinder(IConfirmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_follow_teacher_confirm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConfirmModel item) {
        // Handlers are set again on every bind, replacing any that a reused holder still had. The
        // item itself is never read.
        holder.allButton.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.onAllClick();
                }
            }
        });

        holder.goListButton.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.onGoListClick();
                }
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        /**
         * Java runs field initializers after the super constructor returns, so these lookups see
         * the root view already passed to RViewHolder. Both ids must be present in
         * topic_follow_teacher_confirm_item.
         */
        private TextView allButton = (TextView) findViewById(R.id.topic_teacher_follow_all);
        private TextView goListButton = (TextView) findViewById(R.id.topic_teacher_follow_go_list);

        ViewHolder(View rootView) {
            super(rootView.getContext(), rootView);
        }
    }
}
