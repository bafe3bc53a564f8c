/*
 * Fills the teacher info panel of a chat page from a RoomUserModel. bindView must run first,
 * because it looks up every view and the image loader that fillTeacherInfo then writes to.
 * fillTeacherInfo shows the panel, loads the round avatar, and shows the answer count in the
 * accent color. It also clamps the score for both the rating bar and the score text, picks the
 * evaluation string by the pay flag, and fills the tag flow with at most two tags. Only when pay
 * is false does tapping the panel route to the user-center service with the model's id.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RewardTextBuilder;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import mmc.image.AppImageLoader;

/**
 * <p>描述: 填充老师信息</p>
 * 1. 填充用户信息<br>
 * <p>
 */
class ChatPageUserHelper {
    /**
     * Holds at most two tags per fill: the first academic entry, if any, and the work-year tag.
     */
    private TagFlowLayout tagLayout;
    // 老师信息布局
    private View teacherInfoLayout;
    // 老师头像
    private RCImageView avatarView;
    // 接单数
    private TextView answersText;
    // 评分
    private TextView scoreText;
    // 评分条
    private LingjiRatingBar ratingBar;
    // 评价
    private TextView commentsText;
    // 加载图片
    private AppImageLoader imageHelper;

    /**
     * 绑定界面
     *
     * @param rootView 根布局
     */
    void bindView(View rootView) {

        teacherInfoLayout = rootView.findViewById(R.id.tea_info_layout);
        avatarView = rootView.findViewById(R.id.tea_avatar);
        answersText = rootView.findViewById(R.id.tea_answers);
        ratingBar = rootView.findViewById(R.id.teac_rating);
        scoreText = rootView.findViewById(R.id.tea_score);
        commentsText = rootView.findViewById(R.id.tea_comments);
        tagLayout = rootView.findViewById(R.id.tea_tag);

        // The loader is fetched once here, so fillTeacherInfo depends on bindView having run.
        imageHelper = AppImageLoader.getInstance();
    }


    /**
     * 填充老师信息
     *
     * @param activity 宿主界面
     * @param model    模型
     * @param pay      为 true 时评价不显示箭头且老师信息不响应点击
     */
    void fillTeacherInfo(final FragmentActivity activity, final RoomUserModel model, boolean pay) {
        teacherInfoLayout.setVisibility(View.VISIBLE);

        // 老师头像加载
        imageHelper.loadRoundImage(activity, model.getAvatar(), avatarView, R.drawable.base_avatar_round);

        // 接单数
        int answerCount = model.getAnswerCount();
        // The count is a colored span followed by a plain suffix; for example, a count of 12 shows
        // "12" in the accent color, then the consult-count tip string.
        RewardTextBuilder countBuilder = new RewardTextBuilder();
        int accent = activity.getResources().getColor(R.color.base_color_accent);
        countBuilder.appendSpan(String.valueOf(answerCount), new ForegroundColorSpan(accent));
        countBuilder.append(activity.getString(R.string.answer_ask_teacher_consult_count_tip2));
        answersText.setText(countBuilder);

        // 评分条
        float score = model.getScore();
        // The score is clamped into 0..5 so the bar and the text show the same value; for example,
        // 6.3 becomes 5 and -1 becomes 0.
        if (score > 5f) {
            score = 5f;
        }
        if (score < 0) {
            score = 0;
        }
        ratingBar.setRating(score);
        // The clamped float goes in as the format argument, so the text never shows a value
        // outside the bar's range.
        scoreText.setText(activity.getString(R.string.answer_ask_teacher_score_desc2, score));

        // 评论
        String comments = model.getEvaluateTotal();
        // Both string variants take the evaluate total as their argument; pay only selects the
        // variant without the arrow.
        if (pay) {
            commentsText.setText(activity.getString(R.string.answer_ask_teacher_evaluate_total_no_arrow, comments));
        } else {
            commentsText.setText(activity.getString(R.string.answer_ask_teacher_evaluate_total, comments));
        }

        // A fresh list and adapter are built on each call, so a second fill replaces the tags
        // rather than adding to them.
        List<String> tags = new ArrayList<>();

        // A null or empty academic list leaves only the work-year tag.
        if (model.getAcademic() != null && model.getAcademic().size() > 0) {
            tags.add(model.getAcademic().get(0));
        }
        tags.add(activity.getString(R.string.answer_ask_question_job_year, model.getWorkYear()));
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTagView(s);
            }

            @NonNull
            private TextView createTagView(String s) {
                // Each tag view is built in code as a single line of at most 9 ems, cut with an
                // ellipsis at the end, padded 8dp sideways and 2dp vertically.
                TextView tvTag = new TextView(activity);

                tvTag.setText(s);
                tvTag.setBackgroundResource(R.drawable.base_bg_teacher_tag);
                tvTag.setTextSize(12);
                tvTag.setMaxEms(9);
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setPadding(DensityUtils.dp(activity, 8), DensityUtils.dp(activity, 2), DensityUtils.dp(activity, 8), DensityUtils.dp(activity, 2));
                tvTag.setTextColor(ContextCompat.getColor(activity, R.color.base_teacher_tag_text));
                return tvTag;
            }
        });

        // With pay true the method returns before this call attaches any click listener.
        if (pay) {
            return;
        }
        teacherInfoLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The service is looked up by route path on every tap; if the lookup gives null,
                // the tap does nothing.
                final UCenterService service = (UCenterService) RouterUtils.navigate("/ucenters/main");

                if (service != null) {
                    service.goUCenter(model.getId());
                }
            }
        });
    }
}
