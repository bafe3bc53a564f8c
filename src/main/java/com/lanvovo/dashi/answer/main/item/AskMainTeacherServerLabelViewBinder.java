/*
 * Supplies the row type for a teacher's service label in the list. onCreateViewHolder inflates the
 * label layout into a plain holder. onBindViewHolder casts the model and passes it to bindLabel,
 * which writes nothing to the view, so the row shows only what the layout itself defines.
 */
package com.lanvovo.dashi.answer.main.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.AskMainTeacherServerLabelModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 <pre>
 *     desc   : 见面老师列表 - 老师服务列表样式
 * </pre>
 */
public class AskMainTeacherServerLabelViewBinder extends RItemViewBinder {

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull Object model) {
        // Both casts assume this binder is registered only for AskMainTeacherServerLabelModel
        // rows; any other type throws ClassCastException.
        bindLabel((ViewHolder) viewHolder, (AskMainTeacherServerLabelModel) model);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent
        // only supplies the layout params.
        View view = inflater.inflate(R.layout.answer_ask_main_teacher_server_label_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    protected void bindLabel(@NonNull ViewHolder viewHolder, @NonNull AskMainTeacherServerLabelModel labelModel) {

    }

    /**
     * Keeps no view references of its own. Because it is protected and static, subclasses of this
     * binder can construct it.
     */
    protected static class ViewHolder extends RViewHolder {
        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
