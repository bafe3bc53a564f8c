/*
 * Binds an entering-question IM message to a list row. onCreateViewHolder picks one of three
 * layouts from isVideo() and AppConfig's isDashi flag. onBindViewHolder rebuilds the question
 * container with one inflated child per question and sends clicks on a child to the
 * OnQuestionClickListener. Each new holder starts a short shake of the question layout 500 ms
 * after it is created.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMEnterQuestionModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

import java.util.List;

/**
 * 直播间IM消息绑定
 * 进场提问
 *
 */
public class EnterQuestionViewBinder extends BaseViewBinder<IMEnterQuestionModel, EnterQuestionViewBinder.EnterQuestionViewHolder> {
    private LayoutInflater layoutInflater;
    private OnQuestionClickListener listener;

    public EnterQuestionViewBinder(Activity activity, BaseViewBinder.ViewBinderCallback config, OnQuestionClickListener listener) {
        super(activity, config);
        this.layoutInflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @NonNull
    @Override
    protected EnterQuestionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutResId;
        if (isVideo()) {
            layoutResId = R.layout.live_room_im_video_item_enter_question;
        } else {
            // Only non-video rows check isDashi here; video rows always use the single video
            // layout.
            layoutResId = AppConfig.getInstance().isDashi()
                    ? R.layout.live_room_im_item_enter_question_dashi : R.layout.live_room_im_item_enter_question;
        }
        View view = inflater.inflate(layoutResId, parent, false);
        return new EnterQuestionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final EnterQuestionViewHolder holder, @NonNull final IMEnterQuestionModel model) {
        super.onBindViewHolder(holder, model);
        final List<IMShopCartModel.QuestionModel> questionModels = model.getQuestions();
        // Holders are reused across models, so children from an earlier bind must be removed first
        // or questions would pile up.
        holder.questionContainer.removeAllViews();
        // getQuestions() must not return null; an empty list leaves the container with no
        // children.
        for (int i = 0; i < questionModels.size(); i++) {
            View view = layoutInflater.inflate(R.layout.live_room_im_item_enter_question_item, holder.questionContainer, false);
            holder.questionContainer.addView(view, i);
            TextView questionTv = view.findViewById(R.id.ques_text);
            TextView ques_confirm = view.findViewById(R.id.ques_confirm);
            if (AppConfig.getInstance().isDashi()) {
                // Only isDashi changes the confirm background; otherwise the item layout's own
                // background stays.
                ques_confirm.setBackgroundResource(R.drawable.base_cornes_linght_orange_22);
            }

            final IMShopCartModel.QuestionModel questionModel = questionModels.get(i);
            questionTv.setText(questionModel.getTitle());
            // The free consult view is null-checked before use, and its visibility follows the
            // model's free consult card flag.
            if (holder.freeConsultTime != null) {
                holder.freeConsultTime.setVisibility(model.isHasFreeConsultCard() ? View.VISIBLE : View.GONE);
            }
            view.setOnClickListener(new ItemClickListener.OnItemClickListener(){
                @Override
                public void onItemClick(View v) {
                    if (null != listener) {
                        // The position is read when the click happens, not at bind time, so it
                        // reflects where the row sits then; questionModel is a final local per
                        // iteration, so each child reports its own question.
                        listener.onQuestionClick(holder.getAdapterPosition(), questionModel);
                    }
                }
            });
        }
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(int position, IMShopCartModel.QuestionModel questionModel);
    }

    static class EnterQuestionViewHolder extends BaseViewBinder.ViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so these lookups can use the item
         * view.
         */
        private LinearLayout questionContainer = findViewById(R.id.ques_container);
        private View questionLayout = findViewById(R.id.ques_layout);
        private ValueAnimator animator;
        private View freeConsultTime = findViewById(R.id.free_consult_time);

        EnterQuestionViewHolder(View itemView) {
            super(itemView);
            // The shake is scheduled from the constructor, so it runs once per created holder, not
            // on every rebind.
            questionContainer.postDelayed(() -> startShake(), 500);
        }

        private void startShake() {
            // Keyframes swing between 3 and -3 degrees and end at 0, so the layout finishes
            // upright.
            animator = ValueAnimator.ofFloat(3, 0, -3, 0, 3, 0, -3, 0);
            animator.addUpdateListener(animation -> updateRotation(animation));
            animator.setDuration(300);
            // Two repeats give three plays of 300 ms, about 900 ms of shaking in total.
            animator.setRepeatCount(2);
            animator.start();
        }

        private void updateRotation(ValueAnimator animation) {
            float rotation = (float) animation.getAnimatedValue();
            questionLayout.setRotation(rotation);
        }
    }
}
