/*
 * Shows a form for rating a teacher after a consulting-room session, a question or a quick test,
 * and submits it. The teacher and question arrive as an EvaluateTeacherModel in the fragment
 * arguments. onBindView binds the views, wires up the rating bar, the tag flow and the submit
 * button, and requests the evaluation tags. fillData shows the teacher and question details and a
 * live 0/255 character counter. The star rating sets the label and switches the tag list between
 * positive and negative tags. On submit the input is checked, an analytics event is logged and one
 * of two requests is sent by commend type; on success an update is broadcast and the code either
 * starts the follow popup flow or shows a toast, maybe a recommend dialog, and finishes the host
 * activity.
 */
package com.lanvovo.dashi.comment.tconsult.fragment;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.CommentRequest;
import com.lanvovo.dashi.comment.model.EvaluateQuestionModel;
import com.lanvovo.dashi.comment.tconsult.FollowTeacherDialog;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.answer.EvaluateTagModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.LingJiBaseHelper;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;
import com.talvavan.lingjidashi.base.lib.view.dialog.RecommendDialog;
import com.talvavan.lingjidashi.base.lib.view.flow.BaseTagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.noober.background.view.BLTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mmc.image.ImageLoader;

import oms.mmc.util.ScreenUtil;

/**
 * <p>教师评价</p>
 */
public class EvaluationTeacherFragment extends BaseLingJiFragment {
    /**
     * Sent as the tag on every CommentRequest call in this fragment.
     */
    private static final String TAG = EvaluationTeacherFragment.class.getName();
    /**
     * 准确度几星以上为好评，好评就弹出推荐和关注弹窗
     */
    private static final int HIGH_STAR_THRESHOLD = 4;
    /**
     * These view fields are assigned in bindViews and stay null when onBindView returns early
     * because teacherModel is missing.
     */
    private ImageView avatar;
    private TextView nickname;
    private TextView jobTitle;
    private TextView evaluateType;
    private TextView questionTitle;
    private TextView questionIntro;
    private RatingBarView ratingBar;
    private TextView zhunqueText;
    private EditText reasonEdit;
    private TextView reasonLength;
    private TextView commitView;
    private TagFlowLayout tagLayout;
    private ImageLoader imageLoader;
    /**
     * Read from the "extra_evaluate" argument; when it is null, both onBindView and fillData show
     * the empty view and stop.
     */
    private EvaluateTeacherModel teacherModel;
    private TagAdapter tagAdapter;
    /**
     * Tags now on screen, handed to TagAdapter; they are refilled from tagModel's up or down list
     * and toggled in place by clicks, and each change is followed by notifyDataChanged.
     */
    private List<EvaluateTagModel.TagBean> tagList = new ArrayList<>();
    //分数
    private int score = 5;
    /**
     * Stays null until the tag request succeeds; until then a rating change updates only score and
     * the label.
     */
    private EvaluateTagModel tagModel = null;

    @Override
    public int getLayoutId() {
        return R.layout.comment_user_evaluation_fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        imageLoader = ImageLoader.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            teacherModel = (EvaluateTeacherModel) bundle.getSerializable("extra_evaluate");
        }
    }

    @Override
    public void fillData() {
        if (teacherModel == null) {
            showEmptyView();
            return;
        }
        //绑定老师简单信息
        User teacher = teacherModel.getTeacher();
        imageLoader.display(getHostActivity(), teacher.getAvatar(), avatar, -1);
        nickname.setText(teacher.getNickname());
        jobTitle.setText(teacher.getJobTitle());

        //绑定问题分类：10002 咨询室，10003 提问，10004 闪测
        int commendType = teacherModel.getCommendType();
        // Any other commend type leaves evaluateType and questionTitle as the layout set them.
        if (commendType == 10002) {
            questionTitle.setVisibility(View.VISIBLE);
            questionTitle.setText(teacherModel.getQuestionTitle());
            evaluateType.setText(R.string.comment_ask_question_server);
        } else if (commendType == 10003) {
            questionTitle.setVisibility(View.GONE);
            evaluateType.setText(R.string.comment_ask_question_normal);
        } else if (commendType == 10004) {
            questionTitle.setVisibility(View.GONE);
            evaluateType.setText(R.string.comment_ask_question_quick);
        }
        String questionDesc = teacherModel.getQuestionDesc();
        if (TextUtils.isEmpty(questionDesc)) {
            questionIntro.setVisibility(View.GONE);
        } else {
            questionIntro.setVisibility(View.VISIBLE);
            questionIntro.setText(questionDesc);
        }
        //用户输入字数统计
        reasonLength.setText("0/255");
        // The counter uses the raw text length, while onCommitClick checks the trimmed length
        // against the same 255 cap; for example, 250 characters plus 10 trailing spaces shows
        // 260/255 but still submits. The subscription ends with getLifecycleOwner().
        RxUtil.textChanges(reasonEdit)
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(charSequence -> {
                    int length = charSequence.toString().length();
                    reasonLength.setText(length + "/255");
                });
    }

    @Override
    public void onBindView(View rootView) {
        // Returns before bindViews, so with no teacherModel no view fields or listeners are set up
        // and loadTags never runs.
        if (teacherModel == null) {
            showEmptyView();
            return;
        }
        bindViews(rootView);
        initViews();
        // Runs after initViews so that tagAdapter exists when onTagsLoaded calls
        // notifyDataChanged.
        loadTags();
    }

    /**
     * 绑定View
     */
    private void bindViews(View rootView) {
        avatar = rootView.findViewById(R.id.user_avatar);

        nickname = rootView.findViewById(R.id.user_nickname);
        jobTitle = rootView.findViewById(R.id.user_jobtitle);
        evaluateType = rootView.findViewById(R.id.evaluate_type);
        questionTitle = rootView.findViewById(R.id.question_title);
        questionIntro = rootView.findViewById(R.id.question_intro);

        ratingBar = rootView.findViewById(R.id.zhunque_star);
        zhunqueText = rootView.findViewById(R.id.zhunque_text);
        reasonEdit = rootView.findViewById(R.id.reason);
        reasonLength = rootView.findViewById(R.id.reason_length);
        commitView = rootView.findViewById(R.id.commit);
        tagLayout = rootView.findViewById(R.id.tflEvaluateTag);
    }

    /**
     * 加载 评价标签
     */
    private void loadTags() {
        // Tags are fetched by room id for every commend type; results go to onTagsLoaded, failures
        // go to RxUtil.errorConsumer, and the subscription is tied to this fragment's lifecycle.
        CommentRequest.getTags(getHostActivity(), TAG, teacherModel.getRoomId())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(this::onTagsLoaded, RxUtil.errorConsumer());
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //初始化准确度评分
        initRatingBar();

        //初始化评价标签
        tagAdapter = new TagAdapter(tagList);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));

        //评价意见部分
        commitView.setOnClickListener(this::onCommitClick);
    }

    /**
     * 初始化准确度评分
     */
    private void initRatingBar() {
        String[] stringArray = getResources().getStringArray(R.array.comment_evaluate_zhunques);
        // One star per label in the resource array keeps star count and labels in step; the first
        // label shown is the last entry, the top of the scale.
        ratingBar.setStarCount(stringArray.length);
        zhunqueText.setText(stringArray[stringArray.length - 1]);
        ratingBar.setOnRatingListener((v, rating) -> onRatingChanged(stringArray, v, rating));
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // Flips the selection in place; onCommitClick later reads isSelected to build the tag ids,
        // and onRatingChanged drops selections when it rebuilds the list.
        tagList.get(position).setSelected(!tagList.get(position).isSelected());
        tagAdapter.notifyDataChanged();
        return false;
    }

    private void onCommitClick(View v) {
        // Checks run in order: score, then non-blank trimmed content, then the 255-character cap;
        // the first failure shows its toast and stops the submit.
        if (score == 0) {
            ToastUtil.showErrorToast(getContext(), R.string.comment_ask_not_choose_score_tip);
            return;
        }

        String content = reasonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showErrorToast(getContext(), R.string.comment_ask_not_input_evaluation_tip);
            return;
        }
        int msg_count = 255;
        if (content.length() > msg_count) {
            ToastUtil.showErrorToast(getContext(), R.string.comment_ask_not_input_evaluation_tip_length);
            return;
        }
        // Example: selected tags with ids 3 and 7 give "3,7,", and the trailing comma is cut to
        // give "3,7"; with none selected, tagIds is empty.
        StringBuffer sb = new StringBuffer();
        for (EvaluateTagModel.TagBean tag : tagList) {
            if (tag.isSelected()) {
                sb.append(tag.getId()).append(",");
            }
        }
        String tagIds = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        if (teacherModel != null) {
            // The analytics event depends on the same three commend types used in fillData; other
            // types log nothing but still submit.
            int commendType = teacherModel.getCommendType();
            if (commendType == 10002) {
                EventTracker.onEvent("my_order_consulting_room_evaluation_submit", "我的订单_咨询室_评价_提交");
            } else if (commendType == 10003) {
                EventTracker.onEvent("my_order_quiz_evaluation_submit", "我的订单_提问_评价_提交");
            } else if (commendType == 10004) {
                EventTracker.onEvent("my_order_flash_test_evaluation_submit", "我的订单_闪测_评价_提交");
            }
        }
        submitEvaluation(score, content, tagIds);
    }

    private void onTagsLoaded(HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            tagModel = (EvaluateTagModel) httpModel.getData();
            // Starts from the positive list because score starts at 5; the list is not cleared
            // here.
            tagList.addAll(tagModel.getUpTagList());
            tagAdapter.notifyDataChanged();
        }
    }


    private void onRatingChanged(String[] stringArray, RatingBarView v, int rating) {
        score = rating;
        // rating is 1-based, so rating 3 shows stringArray[2].
        zhunqueText.setText(stringArray[rating - 1]);

        if (tagModel != null) {
            tagList.clear();
            // Ratings 1 and 2 get the negative tags, and 3 and up get the positive ones; the list
            // is rebuilt from tagModel, which drops earlier selections.
            if (rating < 3) {
                tagList.addAll(tagModel.getDownTagList());
            } else {
                tagList.addAll(tagModel.getUpTagList());
            }
            tagAdapter.notifyDataChanged();
        }
    }

    private void showRecommendDialog(int score) {
        // Uses the same cut-off as HIGH_STAR_THRESHOLD, written as a literal.
        if (score < 4) {
            return;
        }
        //咨询室评价才弹出推荐弹窗
        if (teacherModel.getCommendType() == 10002) {
            LinkedList<Activity> activityStack = ActivityProvider.getInstance().getActivityStack();
            if (activityStack.size() < 2) {
                return;
            }
            // Picks the entry just below the top of the stack; for example, a stack of [A, B]
            // gives A. The dialog is built on that activity rather than on getHostActivity(),
            // which onCommitSuccess finishes right after this call.
            Activity perAct = activityStack.get(activityStack.size() - 2);
            if (perAct instanceof FragmentActivity) {
                if (LingJiBaseHelper.shouldShowRecommend()) {
                    RecommendDialog recommendDialog = new RecommendDialog(perAct, (FragmentActivity) perAct);
                    recommendDialog.show();
                }
            }
        }
    }

    /**
     * The bundle should hold the EvaluateTeacherModel under "extra_evaluate", which is what
     * initArguments reads.
     */
    public static EvaluationTeacherFragment newInstance(Bundle bundle) {
        EvaluationTeacherFragment fragment = new EvaluationTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 显示弹窗
     */
    private void handlePopup(EvaluateQuestionModel questionModel, int score) {
        // At or above the threshold, an unfollowed teacher brings up the follow dialog and an
        // already-followed teacher goes through the normal success path. Lower scores take that
        // success path too.
        boolean isFollow = questionModel.getIsFollow();

        //好评
        if (score >= HIGH_STAR_THRESHOLD) {
            // The follow-dialog branch neither sets the refresh flag nor finishes the activity
            // here.
            if (!isFollow) {
                //显示关注弹框
                User teacher = teacherModel.getTeacher();
                String userId = teacher.getId();
                String userAvatar = teacher.getAvatar();
                FollowTeacherDialog followDialog = new FollowTeacherDialog(getHostActivity(), getLifecycleOwner(), userAvatar, userId);
                followDialog.show();
            } else {
                //已经关注了
                LingJiBaseHelper.setNeedRefresh(true);
                onCommitSuccess();
            }
        } else {
            LingJiBaseHelper.setNeedRefresh(true);
            onCommitSuccess();
        }
    }

    private void onCommitSuccess() {
        // Casts the host to BaseLingJiActivity, so this fragment must be hosted by one; the alive
        // check skips finish when the activity is already gone.
        ToastUtil.showSuccessToast(getContext(), R.string.comment_ask_evaluation_commit_success);
        if (ScreenUtil.isActivityAlive(getHostActivity())) {
            ((BaseLingJiActivity) getHostActivity()).finish();
        }
    }

    private void submitEvaluation(int score, String content, String tagIds) {
        // Wrapping the call in just(true) and flatMap delays picking the request until
        // subscription, after the io scheduler and the lifecycle binding are composed in.
        Observable.just(true)
                .flatMap(new Function<Boolean, ObservableSource<HttpModel<EvaluateQuestionModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<EvaluateQuestionModel>> apply(Boolean aBoolean) throws Exception {
                        // Consulting-room evaluations are sent by room id and include tagIds;
                        // every other type is sent by question id with no tags.
                        if (teacherModel.getCommendType() == 10002) {
                            return CommentRequest.evaluateConsultServer(getContext(), TAG, teacherModel.getRoomId(), score, content, tagIds);
                        } else {
                            return CommentRequest.evaluateQuestion(getContext(), TAG, teacherModel.getQuestionId(), score, content);
                        }
                    }
                })
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<HttpModel<EvaluateQuestionModel>>() {
                    @Override
                    public void accept(HttpModel<EvaluateQuestionModel> model) throws Exception {
                        // A response that is not a success does nothing here: no toast, and the
                        // page stays open.
                        if (HttpUtils.isSuccess(model)) {
                            Intent intent = new Intent();
                            if (teacherModel.getCommendType() == 10002) {
                                // The id sent is the room id for consulting rooms and the question
                                // id otherwise, the same id used to submit.
                                intent.putExtra("upadate_item_id", teacherModel.getRoomId());
                            } else {
                                intent.putExtra("upadate_item_id", teacherModel.getQuestionId());
                            }

                            // Listeners are told before any dialog or finish, so other screens can
                            // update the evaluated item.
                            RxBus.getDefault().post("comend_end", "");
                            AppBroadcastManager.sendBroadcast("action_update_item", intent);

                            EvaluateQuestionModel questionModel = model.getData();

                            //是否需要查出弹窗
                            boolean isPopup = questionModel.isIsPopup();
                            if (isPopup) {
                                handlePopup(questionModel, score);
                            //直接提交成功，弹出推荐弹窗
                            } else {
                                // Called before onCommitSuccess so that the dialog is attached to
                                // the earlier activity before the host finishes.
                                showRecommendDialog(score);
                                LingJiBaseHelper.setNeedRefresh(true);
                                onCommitSuccess();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        HttpUtils.handleError();
                    }
                });
    }

    public class TagAdapter extends BaseTagAdapter<EvaluateTagModel.TagBean> {
        public TagAdapter(List<EvaluateTagModel.TagBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, EvaluateTagModel.TagBean tag) {
            // Inflates a new item view on each call; setSelected gives the tag its selected look
            // from the TagBean state.
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.comment_content_evaluate_tag_item, parent, false);
            BLTextView valueText = view.findViewById(R.id.tvTag);
            valueText.setText(tag.getTag());
            valueText.setSelected(tag.isSelected());
            return view;
        }
    }

}
