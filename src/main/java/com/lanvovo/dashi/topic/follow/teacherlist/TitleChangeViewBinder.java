/*
 * Binds the TitleChangeModel row, inflated from topic_follow_teacher_title_change_item, whose
 * single button forwards taps to an ITeacherChangeListener given at construction. The model has no
 * fields, so binding only wires the click.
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

public class TitleChangeViewBinder extends RItemViewBinder<TitleChangeModel, TitleChangeViewBinder.ViewHolder> {
    private ITeacherChangeListener listener;

    public interface ITeacherChangeListener {
        void onChangeClick();
    }

    public TitleChangeViewBinder(ITeacherChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_follow_teacher_title_change_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleChangeModel item) {
        // Set on every bind, replacing any earlier handler on a reused holder. A null listener
        // makes the tap do nothing.
        holder.changeButton.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.onChangeClick();
                }
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        /**
         * This initializer runs after the super constructor returns, so the lookup sees the root
         * view. The id must be present in the title-change layout.
         */
        private TextView changeButton = (TextView) findViewById(R.id.topic_teacher_change);

        ViewHolder(View rootView) {
            super(rootView.getContext(), rootView);
        }
    }
}
