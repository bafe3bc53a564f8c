/*
 * Binds a QuestionRecommendTeacherLabelModel to a fixed label layout. Nothing from the model is
 * read, so every label row looks the same.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.model.QuestionRecommendTeacherLabelModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Description :推荐老师 标签
 */
public class QuestionRecommendTeacherLabelViewBinder extends
        RItemViewBinder<QuestionRecommendTeacherLabelModel, QuestionRecommendTeacherLabelViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The row's content comes wholly from this layout resource.
        return new ViewHolder(inflater.getContext(), inflater
                .inflate(R.layout.answer_ask_question_recommend_teacher_label_item, parent, false));
    }

    /**
     * Empty body: the model carries nothing this binder shows, so rebinding a recycled holder
     * changes no view.
     */
    @Override
    protected void bindItem(@NonNull ViewHolder holder,
            @NonNull QuestionRecommendTeacherLabelModel item) {

    }

    static class ViewHolder extends RViewHolder {

        /**
         * Keeps no view references, since bindItem sets nothing.
         */
        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
