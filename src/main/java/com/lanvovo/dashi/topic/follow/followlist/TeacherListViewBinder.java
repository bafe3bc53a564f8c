/*
 * Shows a row holding a four-column grid of recommended teachers plus a change control. The outer
 * binder creates each holder with its own adapter that renders User items through a
 * TeacherViewBinder. On bind, the holder replaces the grid's items with the model's data. Tapping
 * the change control reports to ITeacherChange. Avatar taps inside the grid call the optional
 * OnClickCallback and record the event V100_topic_recommend_photo_click through BaseUIHelper.
 */
package com.lanvovo.dashi.topic.follow.followlist;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.lanvovo.dashi.topic.follow.teacherlist.TeacherViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.Items;

import oms.mmc.app.core.BaseUIHelper;

/**
 * 推荐老师列表
 */
public class TeacherListViewBinder extends RItemViewBinder<TeacherListModel, TeacherListViewBinder.ViewHolder>{
    /**
     * Passed unchanged to each holder's TeacherViewBinder; this class does not call it itself.
     */
    private FollowClient followClient;
    private OnClickCallback clickCallback;

    public interface OnClickCallback{
        void onClickAvatar();
    }
    public interface ITeacherChange{
        void onTeacherChange();
    }

    private ITeacherChange teacherChange;
    private String source;
    private Activity activity;

    /**
     * teacherChange must be non-null because onChangeClick calls it without a check; clickCallback
     * may be null.
     */
    public TeacherListViewBinder(Activity activity, String source, FollowClient followClient,
                                 ITeacherChange teacherChange, OnClickCallback clickCallback) {
        this.activity = activity;
        this.source = source;
        this.followClient = followClient;
        this.teacherChange = teacherChange;
        this.clickCallback = clickCallback;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.topic_follow_teacher_list_item, parent, false);
        return new ViewHolder(activity, source, followClient, view, clickCallback);
    }

    @Override
    protected void bindModel(@NonNull ViewHolder holder, @NonNull TeacherListModel model) {
        holder.updateTeachers(model);
        // Set again on every bind; taps on any row go to the same teacherChange.
        holder.teacherChangeView.setOnClickListener(v -> onChangeClick(v));
    }

    private void onChangeClick(View v) {
        teacherChange.onTeacherChange();
    }

    /**
     * Static, so it keeps no reference to the outer binder; everything it needs comes in through
     * the constructor.
     */
    static class ViewHolder extends RViewHolder{
        private TextView teacherChangeView;
        private RecyclerView teacherList;
        /**
         * The adapter keeps this same Items instance, so updateTeachers edits it in place instead
         * of replacing it.
         */
        private Items items = new Items();
        private OnClickCallback callback;
        private final BaseUIHelper uiHelper;
        private RAdapter adapter;
        ViewHolder(Activity activity, String source, FollowClient followClient, View itemView,
                   OnClickCallback callback){
            super(itemView.getContext(), itemView);
            this.callback = callback;
            uiHelper = new BaseUIHelper();
            bindViews(itemView);
            adapter = new RAdapter();
            // Avatar clicks from every teacher cell arrive here; the outer callback is optional,
            // and the event is recorded either way.
            TeacherViewBinder viewBinder = new TeacherViewBinder(activity, source, followClient,1, new TeacherViewBinder.OnClickCallback() {
                @Override
                public void onClickAvatar() {
                    if (ViewHolder.this.callback != null){
                        ViewHolder.this.callback.onClickAvatar();
                    }
                    uiHelper.onEvent("V100_topic_recommend_photo_click");
                }
            });
            // User is the one class registered, so the grid's items are expected to be User
            // objects.
            adapter.register(User.class, viewBinder);
            // Four columns: for example, eight teachers fill exactly two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            teacherList.setLayoutManager(layoutManager);
            adapter.setItems(this.items);
            teacherList.setAdapter(adapter);
        }

        private void bindViews(View view) {
            this.teacherChangeView = (TextView) view.findViewById(R.id.topic_teacher_change);
            this.teacherList = (RecyclerView) view.findViewById(R.id.topic_teacher_list);
        }

        public void updateTeachers(TeacherListModel model){
            // Clearing first means an empty data list shows an empty grid; notifyDataSetChanged
            // then redraws every cell instead of animating individual changes.
            this.items.clear();
            this.items.addAll(model.getData());
            adapter.notifyDataSetChanged();
        }

    }
}
