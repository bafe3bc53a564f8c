/*
 * Binds a recommended-teacher row on the publish-success list. It shows the avatar, nickname and
 * job title from the model's User and styles the invitation button according to whether the
 * teacher is already invited. A click on that button logs an event and forwards the teacher's id
 * to the OnClickInvitation listener passed to the constructor. Click subscriptions end when the
 * lifecycle owner is destroyed.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.RecommendTeacherTeacherModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import mmc.image.MMCImageLoader;

import oms.mmc.app.core.BaseUIHelper;

/**
 * desc : 发布成功页 推荐教师 View Binder
 *
 */
public class RecommendTeacherTeacherViewBinder extends RItemViewBinder {

    /**
     * Receives the id of the User behind the clicked row.
     */
    public interface OnClickInvitation {
        void onInvite(String teacherId);
    }

    private OnClickInvitation invitationListener;
    private LifecycleOwner lifecycleOwner;
    private final BaseUIHelper uiHelper;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts require that this binder is registered for RecommendTeacherTeacherModel items.
        bindTeacher((ViewHolder) holder, (RecommendTeacherTeacherModel) item);
    }

    public RecommendTeacherTeacherViewBinder(LifecycleOwner lifecycleOwner, OnClickInvitation invitationListener) {
        this.lifecycleOwner = lifecycleOwner;
        this.invitationListener = invitationListener;
        uiHelper = new BaseUIHelper();
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.topic_pubish_success_teacher_item, parent, false));
    }

    protected void bindTeacher(@NonNull ViewHolder holder, @NonNull RecommendTeacherTeacherModel model) {
        // getTeacher must return a User, because every field of the row and the click id are read
        // from it.
        User user = model.getTeacher();
        // The item view's context is cast to Activity, so the list must be inflated from an
        // Activity context.
        MMCImageLoader.getInstance().loadImage((Activity) holder.itemView.getContext(),
                user.getAvatar(), holder.teacherAvatar, R.drawable.base_avatar_round);
        holder.teacherName.setText(user.getNickname());
        holder.teacherDesc.setText(user.getJobTitle());
        // A teacher not yet invited gets the invite text with the normal border. An invited one
        // gets the answered text with the pressed border, and its clicks are filtered out below.
        if(!model.isInvitation()) {
            holder.invitationAnswer.setText(R.string.topic_publish_success_label_invitation_answer);
            holder.invitationAnswer.setBackgroundResource(R.drawable.base_btn_border_normal);
        } else {
            holder.invitationAnswer.setText(R.string.topic_publish_success_label_invitation_answered);
            holder.invitationAnswer.setBackgroundResource(R.drawable.base_btn_border_pressed);
        }
        // 事件触发
        RxUtil.clicks(holder.invitationAnswer)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object t) throws Exception {
                        // isInvitation is read at click time, not at bind time. If the model
                        // becomes invited, later clicks stop reaching the listener even before the
                        // row is rebound.
                        return invitationListener != null && !model.isInvitation();
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object t) throws Exception {
                        uiHelper.onEvent("V100_release_suc_invited _click");
                        // Uses the user captured when the row was bound.
                        invitationListener.onInvite(user.getId());
                    }
                });
    }

    /**
     * Looks up the four row views by id once, when the row is created.
     */
    protected static class ViewHolder extends RViewHolder {
        private final ImageView teacherAvatar;
        private final TextView teacherName;
        private final TextView teacherDesc;
        private final TextView invitationAnswer;

        public ViewHolder(Context context, View root) {
            super(context, root);
            teacherAvatar = (ImageView) findView(R.id.teacher_avatar_iv);
            teacherName = (TextView) findView(R.id.teacher_name_tv);
            teacherDesc = (TextView) findView(R.id.teacher_desc_tv);
            invitationAnswer = (TextView) findView(R.id.invitation_answer_tv);
        }
    }
}
