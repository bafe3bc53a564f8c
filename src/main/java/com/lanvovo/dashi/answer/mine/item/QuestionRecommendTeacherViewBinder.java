/*
 * Fills one recommended-teacher row from a User with the avatar image, score, nickname and job
 * title, and adds a quiz button. The activity passed to the constructor is the context for both
 * the image load and the button's toast.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import mmc.image.MMCImageLoader;

/**
 * <p>Description  推荐问老师</p>
 */
public class QuestionRecommendTeacherViewBinder extends RItemViewBinder<User, QuestionRecommendTeacherViewBinder.ViewHolder> {

    private BaseLingJiActivity activity;

    public QuestionRecommendTeacherViewBinder(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_question_recommend_teacher_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User user) {
        // Loads the avatar into the ImageView through the shared image loader, with the activity
        // as its context.
        MMCImageLoader.getInstance().loadImage(activity, user.getAvatar(), holder.avatarView, 0);

        // The score and nickname go through String.valueOf, so a null value shows as the text
        // null; the job title is passed to setText as returned.
        holder.scoreView.setText(String.valueOf(user.getScore()));
        holder.nameView.setText(String.valueOf(user.getNickname()));
        holder.jobTitleView.setText(user.getJobTitle());

        // A new listener is set on every bind and replaces the one from the holder's previous row;
        // a click only shows a short toast and does not use the user.
        holder.quizView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(activity, "提问...");
            }
        });
    }

    /**
     * Looks up the five row views once when the holder is created, so binding only has to set
     * their content.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final TextView scoreView;
        private final TextView nameView;
        private final TextView jobTitleView;
        private final TextView quizView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            avatarView = findViewById(R.id.avatar);
            scoreView = findViewById(R.id.teacher_score);
            nameView = findViewById(R.id.name);
            jobTitleView = findViewById(R.id.job_title);
            quizView = findViewById(R.id.quiz);
        }
    }

}
