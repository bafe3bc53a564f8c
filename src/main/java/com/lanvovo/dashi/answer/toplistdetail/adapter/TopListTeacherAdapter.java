/*
 * Binds one ranked teacher row of a top list: it inflates the row layout, fills in the avatar,
 * rank, nickname, an optional job title and a metric line chosen by the model's sort type, and
 * wires two click handlers. The constructor looks up the answer and user-center services once
 * through the router. A row click opens the teacher's user-center page, and the chat button opens
 * a consulting room. Each handler does nothing when its service is null.
 */
package com.lanvovo.dashi.answer.toplistdetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.AnswerNavigator;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.listener.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.FormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import mmc.image.ImageLoader;

/**
 * 描述：榜单老师条目
 */
public class TopListTeacherAdapter extends BaseItemBinder<NormalModel, TopListTeacherAdapter.ItemViewHolder> {
    private ImageLoader imageLoader;
    private FragmentActivity activity;
    private AnswerService answerService;
    private UCenterService uCenterService;

    public TopListTeacherAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
        // Services are resolved by route path and cast, so either may be null; both click handlers
        // check for null before using them.
        this.answerService = (AnswerService) RouterUtils.navigate("/answers/main");
        this.uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }

    public FragmentActivity getActivity() {
        return this.activity;
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.answer_server_toplist_dayweekmonth_item, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ItemViewHolder holder, @NonNull NormalModel normalModel) {
        final User user = normalModel.getUser();
        // 设置头像信息
        String avatar = user.getAvatar();
        // The round default avatar drawable is passed along with the URL for the image loader to
        // use.
        imageLoader.display(getActivity(), avatar, holder.avatarView, R.drawable.base_avatar_round);
        holder.rankView.setText(normalModel.getRank());
        holder.nicknameView.setText(user.getNickname());
        // The view is hidden for a null or empty title and made visible again otherwise, because a
        // recycled holder may still be GONE from an earlier item.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            holder.jobTitleView.setVisibility(View.GONE);
        } else {
            holder.jobTitleView.setVisibility(View.VISIBLE);
            holder.jobTitleView.setText(user.getJobTitle());
        }

        // The constant is compared against the sort type so a null sort type fails every branch
        // without throwing; an unmatched type leaves the metric text unchanged.
        if ("evaluation".equals(normalModel.getSortType())) {
            // The target value is formatted as a score and a percent sign is appended before it
            // goes into the feedback-rate string.
            String feedBackRate = FormatUtils.formatScore(user.getTeacherTargetval()) + "%";
            holder.answerCountView.setText(holder.getString(R.string.answer_ask_teacher_feed_count, feedBackRate));
        } else if ("popularity".equals(normalModel.getSortType())) {
            holder.answerCountView.setText(holder.getString(R.string.answer_ask_teacher_evaluate_count, user.getAnswerCount()));
        } else if ("speediness".equals(normalModel.getSortType())) {
            // The target value is divided by 60 and the cast truncates toward zero, so 150 gives 2
            // and 45 gives 0.
            int minutes = (int) (user.getTeacherTargetval() / 60f);
            // Results of 1 or less, including 0 and negatives, are shown as 1, so 45 displays as
            // one minute.
            minutes = minutes <= 1 ? 1 : minutes;
            holder.answerCountView.setText(holder.getString(R.string.answer_ask_teacher_time_count, FormatUtils.formatMinutes(minutes)));
        }

        // 条目点击事件
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // 跳转
                if (null != uCenterService) {
                    // The click is tracked before navigation, and only when the user-center
                    // service is available.
                    AnswerNavigator.trackTopListTeacherClick(holder.getActivity(), user.getId());
                    uCenterService.goUCenter(user.getId());
                }
            }
        });

        // 对话点击事件
        holder.chatView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // 跳转
                if (answerService != null) {
                    // A logged-in teacher gets a toast instead of a chat room, and no chat click
                    // is tracked in that case.
                    if (LoginPrefs.isTeacher()) {
                        ToastUtil.showToast(activity, R.string.base_teacher_no_chat);
                    } else {
                        AnswerNavigator.trackTopListTeacherChat(holder.getActivity(), user.getId());
                        answerService.routerFreeConsultingRoomAutoCreate(getActivity(),
                                user.getId(),
                                null);
                    }
                }
            }
        });
    }

    /**
     * Looks up the six child views once when the holder is created, so binding only updates them.
     */
    static class ItemViewHolder extends RViewHolder {
        private TextView rankView;
        private RCImageView avatarView;
        private TextView nicknameView;
        private TextView jobTitleView;
        private TextView chatView;
        private TextView answerCountView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = findViewById(R.id.rank);
            avatarView = findViewById(R.id.avatar);
            nicknameView = findViewById(R.id.nickname);
            jobTitleView = findViewById(R.id.job_title);
            chatView = findViewById(R.id.chat);
            answerCountView = findViewById(R.id.answer_count);
        }
    }
}
