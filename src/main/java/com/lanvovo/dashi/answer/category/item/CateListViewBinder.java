package com.lanvovo.dashi.answer.category.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;
import mmc.image.ImageLoader;

/**
 * A teacher of a service category: avatar (with the online mark), name and title, and the consult
 * button. A tap on the button consults the teacher, a tap elsewhere opens the teacher's page.
 */
public class CateListViewBinder extends ItemViewBinder<ServerCategoryTeacherListModel.CategoryItem, RViewHolder> {

    /**
     * What the page does for the taps of a teacher row.
     */
    public interface OnTeacherClickListener {
        void onConsultClick(String teacherId, String teacherName);

        void onUCenterClick(String teacherId, String teacherName);
    }

    protected final Activity activity;
    private final OnTeacherClickListener listener;

    public CateListViewBinder(Activity activity, OnTeacherClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The label of the consult button.
     */
    protected int getConsultText() {
        return R.string.answer_cate_list_consult;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_cate_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull ServerCategoryTeacherListModel.CategoryItem item) {
        User teacher = item.getTeacher();
        String teacherId = teacher == null ? null : teacher.getId();
        String name = teacher == null ? null : teacher.getNickname();
        ImageView avatar = holder.getView(R.id.avatar);
        ImageLoader.getInstance().loadImage(activity, teacher == null ? null : teacher.getAvatar(), avatar, R.drawable.base_avatar_round);
        holder.setVisible(R.id.online, item.isOnline());
        holder.setText(R.id.nickname, name);
        String jobTitle = teacher == null ? null : teacher.getJobTitle();
        holder.setText(R.id.job_title, jobTitle);
        holder.setVisible(R.id.job_title, !TextUtils.isEmpty(jobTitle));
        TextView consult = holder.getView(R.id.tvConsultHim);
        consult.setText(getConsultText());
        consult.setOnClickListener(v -> {
            if (listener != null && teacherId != null) {
                listener.onConsultClick(teacherId, name);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && teacherId != null) {
                listener.onUCenterClick(teacherId, name);
            }
        });
    }
}
