/*
 * Shows a user the teacher and question being reviewed, collects star ratings and a written
 * evaluation, and submits them. The EvaluateTeacherModel comes from the fragment arguments in
 * initArguments; without it both onBindView and fillData fall back to the empty view. onBindView
 * must run bindViews before initEvents, because the rating bars and the submit handler use the
 * bound views. On a successful submit it broadcasts which item changed, then either closes the
 * activity or shows a coupon or follow dialog, depending on the server's popup flag, the grade and
 * the follow state.
 */
package com.lanvovo.dashi.comment.tconsult.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.comment.CommentRequest;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.EvaluateQuestionModel;
import com.lanvovo.dashi.comment.tconsult.FollowTeacherDialog;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.List;

import mmc.image.AppImageLoader;

import oms.mmc.util.ActivityUtils;

/**
 * 用户评价
 */
public class EvaluationConsultServerFragment extends BaseLingJiFragment {

    /**
     * Passed as the tag argument of both evaluation requests in submitEvaluate.
     */
    private static final String TAG = EvaluationConsultServerFragment.class.getName();

    /**
     * Injected by route path; showRewardDialog checks payService for null before using it.
     */
    @Autowired(name = "/pays/main")
    PayService payService;
    @Autowired(name = "/mines/main")
    MineService mineService;
    @Autowired(name = "/lives/main")
    LiveService liveService;

    // 标题栏
    private TopBar topBar;
    // 头像
    private ImageView userAvatar;
    // 用户评分
    private TextView userScore;
    // 昵称
    private TextView userNickname;
    // 职称
    private TextView userTitle;
    // 评价类型
    private TextView evaluateType;
    // 问题抬头
    private TextView questionTitle;
    // 问题描述
    private TextView questionIntro;
    // 解卦评分
    private RatingBarView zhunqueStar;
    // 解卦评分-文理描述
    private TextView zhunqueText;
    // 输入区域
    private EditText evaluateContent;
    // 咨询评分
    private RatingBarView zixunStar;
    // 咨询评分-文列描述
    private TextView zixunText;
    // 态度评分
    private RatingBarView taiduStar;
    // 态度评分-文列描述
    private TextView taiduText;
    // 提交按钮
    private TextView commitButton;

    /**
     * Stays null when the arguments lack "extra_evaluate", which is why onBindView and fillData
     * both check it.
     */
    private EvaluateTeacherModel teacherModel;

    private AppImageLoader imageLoader;
    private final int maxStars = 5;

    /**
     * Formats the teacher score to one decimal place, so 4.56 is shown as "4.6".
     */
    DecimalFormat scoreFormat = new DecimalFormat("0.0");

    /**
     * Each bar gets as many stars as its string array has labels, and its text starts at the last
     * label.
     */
    private void initRatingBars() {
        // 星级
        Resources res = getResources();
        String[] stars = res.getStringArray(R.array.comment_evaluate_zhunques);
        zhunqueStar.setStarCount(stars.length);
        zhunqueText.setText(stars[stars.length - 1]);
        // The score is treated as 1-based: a score of 3 shows stars[2], so scores must lie between
        // 1 and the array length.
        zhunqueStar.setOnRatingListener((v, score) -> {
            // 从1开始
            int index = score - 1;
            zhunqueText.setText(stars[index]);
        });

        String[] zixunStars = res.getStringArray(R.array.comment_evaluate_zixuns);
        zixunStar.setStarCount(zixunStars.length);
        zixunText.setText(zixunStars[zixunStars.length - 1]);
        zixunStar.setOnRatingListener((v, score) -> {
            // 从1开始
            int index = score - 1;
            zixunText.setText(zixunStars[index]);
        });

        String[] taiduStars = res.getStringArray(R.array.comment_evaluate_taidus);
        taiduStar.setStarCount(taiduStars.length);
        taiduText.setText(taiduStars[taiduStars.length - 1]);
        taiduStar.setOnRatingListener((v, score) -> {
            // 从1开始
            int index = score - 1;
            taiduText.setText(taiduStars[index]);
        });
    }

    /**
     * Shows the success toast and closes the host activity unless it is already finishing.
     */
    private void showCommitSuccess() {
        ToastUtil.showToast(getContext(), R.string.comment_ask_evaluation_commit_success);
        if (!ActivityUtils.isActivityFinishing(getActivity())) {
            getActivity().finish();
        }
    }

    private void initEvents() {
        topBar.setTitle(R.string.comment_ask_user_evaluation_title);
        // Back clicks are dropped while the activity is finishing, and the subscription is bound
        // to this fragment's lifecycle.
        RxUtil.clicks(topBar.getLeftView())
                .filter(aVoid -> !ActivityUtils.isActivityFinishing(getActivity()))
                .map(aVoid -> getActivity())
                .compose(RxLifecycleUtil.bind(this))
                .subscribe(Activity::finish);
        initRatingBars();

        // Checks run in order (grade, empty text, length) and the first failure shows its toast
        // and stops, so nothing is sent.
        commitButton.setOnClickListener(v -> {
            // The grade is read from zhunqueStar as a float; only 0 is rejected, and the int cast
            // later truncates any fraction.
            float grade = zhunqueStar.getStarCount();
            if (grade == 0.0F) {
                ToastUtil.showToast(getContext(), R.string.comment_ask_not_choose_score_tip);
                return;
            }

            String evaluate = evaluateContent.getText().toString().trim();
            if (TextUtils.isEmpty(evaluate)) {
                ToastUtil.showToast(getContext(), R.string.comment_ask_not_input_evaluation_tip);
                return;
            }

            // The limit applies after trim, so leading and trailing spaces do not count toward the
            // 225 characters.
            if (evaluate.length() > 225) {
                ToastUtil.showToast(getContext(), R.string.comment_ask_not_input_evaluation_tip_length);
                return;
            }

            submitEvaluate((int) grade, evaluate);
        });
    }

    /**
     * The bundle is expected to carry the EvaluateTeacherModel under "extra_evaluate", as read in
     * initArguments.
     */
    public static EvaluationConsultServerFragment newInstance(Bundle bundle) {
        EvaluationConsultServerFragment fragment = new EvaluationConsultServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View view) {
        Resources res = getResources();

        topBar = view.findViewById(R.id.top_bar);
        userAvatar = view.findViewById(R.id.user_avatar);
        userScore = view.findViewById(R.id.user_score);
        userNickname = view.findViewById(R.id.user_nickname);
        userTitle = view.findViewById(R.id.user_title);
        evaluateType = view.findViewById(R.id.evaluate_type);
        questionTitle = view.findViewById(R.id.question_title);
        questionIntro = view.findViewById(R.id.question_intro);
        zhunqueStar = view.findViewById(R.id.zhunque_star);
        zhunqueText = view.findViewById(R.id.zhunque_text);
        evaluateContent = view.findViewById(R.id.evaluate_content);
        zixunStar = view.findViewById(R.id.zixun_star);
        zixunText = view.findViewById(R.id.zixun_text);
        taiduStar = view.findViewById(R.id.taidu_star);
        taiduText = view.findViewById(R.id.taidu_text);
        commitButton = view.findViewById(R.id.commit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_user_evaluation_fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        imageLoader = AppImageLoader.getInstance();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the serializable stored under "extra_evaluate" is an
            // EvaluateTeacherModel.
            teacherModel = (EvaluateTeacherModel) bundle.getSerializable("extra_evaluate");
        }
    }

    @Override
    public void onBindView(View view) {
        // Returns before binding views, so initEvents never runs and no click handlers exist
        // without a model.
        if (teacherModel == null) {
            showEmptyView();
            return;
        }

        bindViews(view);
        initEvents();
    }

    /**
     * Wrapping in Observable.just(true) with flatMap defers the request until subscription, so it
     * is built and run on the io scheduler that RxSchedulerUtil.io() supplies.
     */
    private void submitEvaluate(int grade, String content) {
        Observable.just(true)
                .flatMap((Function<Boolean, ObservableSource<HttpModel<EvaluateQuestionModel>>>) aBoolean -> {
                    // Commend type 10002 sends the room id to evaluateConsultServer; every other
                    // type sends the question id to evaluateQuestion.
                    if (teacherModel.getCommendType() == 10002) {
                        return CommentRequest.evaluateConsultServer(getContext(), TAG, teacherModel.getRoomId(), grade, content);
                    }
                    return CommentRequest.evaluateQuestion(getContext(), TAG, teacherModel.getQuestionId(), grade, content);
                })
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bind(this))
                .subscribe(response -> {
                    // A response that is not successful does nothing here; errors raised by the
                    // stream go to RxUtil.error().
                    if (HttpUtils.isSuccess(response)) {
                        Intent intent = new Intent();
                        // The broadcast id follows the same rule as the request: the room id for
                        // type 10002, otherwise the question id.
                        if (teacherModel.getCommendType() == 10002) {
                            intent.putExtra("upadate_item_id", teacherModel.getRoomId());
                        } else {
                            intent.putExtra("upadate_item_id", teacherModel.getQuestionId());
                        }
                        AppBroadcastManager.post("action_update_item", intent);
                        EvaluateQuestionModel result = response.getData();
                        // With no popup, the evaluated flag is stored and the page closes at once;
                        // otherwise showRewardDialog decides what follows.
                        if (result.isIsPopup()) {
                            showRewardDialog(result, grade);
                        } else {
                            StorageHelper.setEvaluated(true);
                            showCommitSuccess();
                        }
                    }
                }, RxUtil.error());
    }

    /**
     * A grade below 5 leads to the coupon dialog, or straight to success when there are no
     * coupons; a grade of 5 or more leads to the follow prompt unless the teacher is already
     * followed.
     */
    private void showRewardDialog(EvaluateQuestionModel result, int grade) {
        // 赠送的优惠券
        List<PrizeModel> coupon = result.getCoupon();
        // 是否已经关注
        boolean isFollow = result.getIsFollow();

        // 判断是否显示赠送的优惠券
        if (grade < 5) {
            // In this branch the activity is left open when the coupon dialog is shown, and the
            // evaluated flag is not stored.
            if (StringUtils.isEmpty(coupon)) {
                showCommitSuccess();
            } else {
                // If the pay service was not injected, nothing is shown and the page stays open.
                if (payService != null) {
                    payService.showEvaluateCouponsDialog(getActivity(), coupon, result.getAction());
                }
            }
        } else {
            // 判断是否跟随该咨询师（满星评价）
            if (!isFollow) {
                // The follow dialog gets the teacher's avatar and id; the evaluated flag is stored
                // only in the already-followed branch.
                User teacher = teacherModel.getTeacher();
                String userId = teacher.getId();
                String targetHeader = teacher.getAvatar();
                FollowTeacherDialog dialog = new FollowTeacherDialog(getActivity(),
                        getLifecycleOwner(), targetHeader, userId);
                dialog.show();
            } else {
                StorageHelper.setEvaluated(true);
                showCommitSuccess();
            }
        }
    }

    @Override
    public void fillData() {
        // Repeats the null check from onBindView because fillData reads the model directly.
        if (teacherModel == null) {
            showEmptyView();
            return;
        }

        User teacher = teacherModel.getTeacher();
        // 头像
        imageLoader.display(getActivity(), teacher.getAvatar(), userAvatar, -1);
        // 评分

        if (teacher.getScore() <= 0) {
            // A score of zero or less hides the view, so a missing score is never shown as "0.0".
            userScore.setText("");
            userScore.setVisibility(View.GONE);
        } else {
            userScore.setText(scoreFormat.format(teacher.getScore()));
            userScore.setVisibility(View.VISIBLE);
        }


        // 昵称
        userNickname.setText(teacher.getNickname());
        // 简介
        userTitle.setText(teacher.getJobTitle());

        // 快问类型
        int commendType = teacherModel.getCommendType();
        // 10002 and 10003 each map to their own label; every other commend type gets the
        // quick-question label.
        evaluateType.setText(commendType == 10002 ? R.string.comment_ask_question_server
                : commendType == 10003 ? R.string.comment_ask_question_normal
                : R.string.comment_ask_question_quick);
        // 咨询标题
        questionTitle.setText(teacherModel.getQuestionTitle());
        // The title text is set for all types but stays visible only for type 10002.
        questionTitle.setVisibility(commendType == 10002 ? View.VISIBLE : View.GONE);
        // 描述
        String desc = teacherModel.getQuestionDesc();
        // An empty or null description hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(desc)) {
            questionIntro.setVisibility(View.GONE);
        } else {
            questionIntro.setVisibility(View.VISIBLE);
            questionIntro.setText(desc);
        }

    }
}
