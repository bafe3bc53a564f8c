/*
 * Binds a TeacherRecommendServerLabelModel item as a fixed heading row. The model is never read:
 * every bind puts the same string resource on the title view. The holder inflates the label layout
 * and caches the title TextView once, so a bind only sets text.
 */
package com.lanvovo.dashi.ucenter.item;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.TeacherRecommendServerLabelModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TeacherRecommendServerLabelViewBinder extends RItemViewBinder<TeacherRecommendServerLabelModel, TeacherRecommendServerLabelViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.ucenter_teacher_server_label_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TeacherRecommendServerLabelModel teacherRecommendServerLabelModel) {
        // Because the text comes from a resource rather than the model, every instance of this
        // item shows the same label whatever its data.
        viewHolder.titleView.setText(R.string.ucenter_teacher_recommend_server_label);
    }

    protected static class ViewHolder extends RViewHolder {

        private final TextView titleView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            titleView = findView(R.id.title);
        }
    }
}
