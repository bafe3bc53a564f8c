/*
 * Fills one list row for each recommended User with an avatar, a clamped score, a nickname and a
 * job title, and sets up two tap targets. A tap on the avatar opens that user's centre. A tap on
 * consult first reports the recommendation tap for the binder's question type, then asks the
 * answer service to create a consulting session for the user. Both services are looked up by
 * router path once, in the constructor. The result of a lookup may be null, so every use is
 * checked first.
 */
package com.lanvovo.dashi.answer.quesdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.AnswerNavigator;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;

import mmc.image.ImageLoader;

/**
 * <p>Description  : RecommItemBinder.</p>
 */

public class RecommItemBinder extends BaseItemBinder<User, RecommItemBinder.RecommHolder> {
    private ImageLoader imageLoader;
    private FragmentActivity activity;
    /**
     * Set once for each binder and used to choose which tap report the consult button sends, so
     * rows that need different question types need separate binders.
     */
    private QuestionTypeEnum questionType;
    private AnswerService answerService;
    private UCenterService uCenterService;

    public RecommItemBinder(FragmentActivity activity, QuestionTypeEnum questionType) {
        this.activity = activity;
        this.questionType = questionType;
        imageLoader = ImageLoader.getInstance();
        // Each service is resolved a single time and shared by all rows. The click handlers check
        // it for null, so a failed lookup turns that tap into a no-op instead of a crash.
        answerService = (AnswerService) RouterUtils.navigate("/answers/main");
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }


    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Finds its child views once, when it is built, so each bind only sets their content.
     */
    static class RecommHolder extends RViewHolder {

        private ImageView avatar;
        private TextView score;
        private TextView name;
        private TextView jobTitle;
        private ImageView consult;

        RecommHolder(View convertView) {
            super(convertView);
            avatar = findView(R.id.avatar);
            score = findView(R.id.score);
            name = findView(R.id.name);
            jobTitle = findView(R.id.job_title);
            consult = findView(R.id.consult);
        }
    }

    @NonNull
    @Override
    protected RecommHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.answer_quesdetail_recomm_item, parent, false);
        return new RecommHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommHolder holder, @NonNull User user) {
        getImageLoader().display(getActivity(), user.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        // The score is clamped to the range 0 to 5 before it is shown. For example, 6.2 shows as
        // "5.0", -1 shows as "0.0" and 4.5 stays "4.5".
        float result = user.getScore();

        if (result > 5) {
            result = 5;
        } else if (result < 0) {
            result = 0;
        }
        holder.score.setText(String.valueOf(result));
        holder.name.setText(user.getNickname());
        holder.jobTitle.setText(user.getJobTitle());
        // Every bind sets a new listener, which replaces the one left on a recycled row. Each
        // listener captures the user it was bound with, so a tap always acts on the data the row
        // shows now.
        holder.avatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no user-centre service, the avatar tap does nothing.
                if(uCenterService!= null){
                    uCenterService.goUCenter(user.getId());
                }
            }
        });

        holder.consult.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only FLASH_TEST and NORMAL report the tap on the recommendation. Any other type
                // goes straight to the consulting-room step.
                if (questionType == QuestionTypeEnum.FLASH_TEST) {
                    AnswerNavigator.trackRecommendFlashTest(holder.getContext(), user.getId());
                } else if (questionType == QuestionTypeEnum.NORMAL) {
                    AnswerNavigator.trackRecommendNormalQuestion(holder.getContext(), user.getId());
                }

                // This runs after the tap report for every question type, and it uses the
                // binder's activity rather than the holder's context.
                if (answerService != null) {
                    //自动创建咨询会话
                    answerService.routerFreeConsultingRoomAutoCreate(activity, user.getId(), null);
                }
            }
        });
    }
}
