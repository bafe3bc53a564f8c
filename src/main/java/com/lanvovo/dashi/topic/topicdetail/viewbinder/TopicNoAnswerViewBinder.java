/*
 * Shows an empty-state row saying the topic has no answers yet. Tapping anywhere on the row asks
 * the IGoAnswerListener to start an answer. The row reuses the shared empty-view layout and only
 * replaces its text.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicNoAnswerModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

/**
 * <p>
 * Description: 没有答案提示
 */
public class TopicNoAnswerViewBinder extends RItemViewBinder {
    /**
     * May be null; the click handler checks it before calling it.
     */
    private IGoAnswerListener listener;

    public interface IGoAnswerListener {
        void goAnswer();
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // The adapter must route only TopicNoAnswerModel items here; the model itself is never
        // read during binding.
        bindItem((ViewHolder) holder, (TopicNoAnswerModel) o);
    }


    public TopicNoAnswerViewBinder(IGoAnswerListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected TopicNoAnswerViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The generic empty layout is reused, and its retry text view carries the no-answer
        // message.
        View view = inflater.inflate(R.layout.base_empty_view_wrap, parent, false);
        return new TopicNoAnswerViewBinder.ViewHolder(view);
    }

    protected void bindItem(@NonNull TopicNoAnswerViewBinder.ViewHolder holder, @NonNull TopicNoAnswerModel item) {
        holder.emptyRetryText.setText(R.string.topic_answer_empty);
        // The whole row is the tap target, not just the text.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.goAnswer();
                }
            }
        });
    }


    static class ViewHolder extends RViewHolder {
        private TextView emptyRetryText;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            // The lookup is done once per holder, and binding only resets the text.
            emptyRetryText = findViewById(R.id.empty_retry_text);
        }

    }
}
