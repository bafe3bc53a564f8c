/*
 * Shows an evaluation screen for a teacher and submits the user's rating and written text.
 * parseArguments takes or builds an EvaluateTeacherModel from the fragment arguments. onBindView
 * and onViewReady close the host activity if there is no model; otherwise they wire the views and
 * fill them from the model's teacher and question data. Three rating bars each show a caption
 * picked from a string array by star count. The commit button checks the zhunque rating and the
 * text before submitEvaluation sends them through ConsultingRoomViewModel. A successful reply
 * broadcasts the room id, shows a toast and finishes the activity, while any failure only shows a
 * toast.
 */
package com.lanvovo.dashi.answer.evaluate.fragment;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.ServerInfoModel;
import com.lanvovo.dashi.answer.consult.viewmodel.ConsultingRoomViewModel;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.text.DecimalFormat;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import mmc.image.MMCImageLoader;

import oms.mmc.util.MMCUtil;

/**
 * 类描述：咨询的评价
 */
public class EvaluationConsultServerFragment extends BaseLingJiFragment {
    /**
     * Passed as the second argument of both requestRoomAction calls in submitEvaluation.
     */
    private static final String className = "com.lanvovo.dashi.answer.evaluate.fragment.EvaluationConsultServerFragment";
    private TopBar topBar;

    /**
     * Set in parseArguments and read by onBindView, onViewReady and submitEvaluation; null means
     * the screen cannot be shown and the activity is closed.
     */
    private EvaluateTeacherModel evaluateModel;
    private MMCImageLoader imageLoader;
    private ImageView userAvatar;
    private TextView userScore;
    private TextView userNickname;
    private TextView userTitle;
    private TextView evaluateType;
    private TextView questionTitle;
    private TextView questionIntro;
    private MaterialRatingBar zhunqueStar;
    private TextView zhunqueText;
    private EditText evaluateContent;
    private MaterialRatingBar zixunStar;
    private TextView zixunText;
    private MaterialRatingBar taiduStar;
    private TextView taiduText;
    private TextView commitView;

    @Autowired(name = "/mines/main")
    MineService mMineService;

    /**
     * Formats the teacher score with exactly one decimal place, so 4.67 becomes "4.7" and 5
     * becomes "5.0".
     */
    DecimalFormat scoreFormat = new DecimalFormat("0.0");

    /**
     * Stores the bundle as the fragment arguments, so parseArguments can later read the evaluate,
     * server info, teacher and room id extras from it.
     */
    public static EvaluationConsultServerFragment newInstance(Bundle arguments) {
        EvaluationConsultServerFragment fragment = new EvaluationConsultServerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stays null until initViewModel runs from onBindView; submitEvaluation depends on that order,
     * because it is reached only through the commit button wired after that call.
     */
    private ConsultingRoomViewModel viewModel;

    @Override
    public void parseArguments() {
        super.parseArguments();

        imageLoader = MMCImageLoader.getInstance();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the three room extras below, the "extra_evaluate" model is required; if it
            // is absent, onBindView and refreshViews close the host activity.
            evaluateModel = (EvaluateTeacherModel) bundle.getSerializable(
                    "extra_evaluate");

            ServerInfoModel serverInfoModel = (ServerInfoModel) bundle.getSerializable(
                    "extra_consult_room_server_info");
            User teacherModel = (User) bundle.getSerializable(
                    "extra_teacher_user");
            String roomId = bundle.getString("extra_room_id");
            // Only when all three extras are present is the model switched to a room evaluation,
            // filled from the server info and teacher (made here if none was passed); otherwise it
            // is used as passed.
            if (serverInfoModel != null && teacherModel != null && !TextUtils.isEmpty(roomId)) {
                if (evaluateModel == null) {
                    evaluateModel = new EvaluateTeacherModel();
                }
                evaluateModel.setTeacher(teacherModel);
                evaluateModel.setRoomId(roomId);
                // 10002 is the marker checked later to show the server label and submit with the room
                // id.
                evaluateModel.setEvaluateType(10002);
                evaluateModel.setQuestionTitle(serverInfoModel.getName());
                evaluateModel.setQuestionDesc(serverInfoModel.getDetail());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_user_evaluation_fragment;
    }

    /**
     * Scopes the view model to this fragment's own store, not the activity's, so it is not shared
     * with other fragments of the host.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this)
                .get(ConsultingRoomViewModel.class);
    }

    /**
     * Looks up every view field used by initEvents and onViewReady, so it must run before either
     * of them.
     */
    private void bindViews(View v) {
        getResources();

        topBar = v.findViewById(R.id.top_bar);
        userAvatar = v.findViewById(R.id.user_avatar);
        userScore = v.findViewById(R.id.user_score);
        userNickname = v.findViewById(R.id.user_nickname);
        userTitle = v.findViewById(R.id.user_title);
        evaluateType = v.findViewById(R.id.evaluate_type);
        questionTitle = v.findViewById(R.id.question_title);
        questionIntro = v.findViewById(R.id.question_intro);
        zhunqueStar = v.findViewById(R.id.zhunque_star);
        zhunqueText = v.findViewById(R.id.zhunque_text);
        evaluateContent = v.findViewById(R.id.evaluate_content);
        zixunStar = v.findViewById(R.id.zixun_star);
        zixunText = v.findViewById(R.id.zixun_text);
        taiduStar = v.findViewById(R.id.taidu_star);
        taiduText = v.findViewById(R.id.taidu_text);
        commitView = v.findViewById(R.id.commit);
    }

    private void initEvents() {
        topBar.setTitle(R.string.answer_ask_user_evaluation_title);
        // Back clicks are dropped while the activity is finishing. bindUntilDestroy ends the
        // subscription when this fragment is destroyed, so a later click cannot finish the
        // activity through it.
        RxUtil.clicks(topBar.getBackView())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !MMCUtil.isFinishing(getActivity());
                    }
                }).map(new Function<Object, Activity>() {
            @Override
            public Activity apply(Object o) throws Exception {
                return EvaluationConsultServerFragment.this.getActivity();
            }
        }).compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity o) throws Exception {
                        o.finish();
                    }
                });

        initRatingBars();

        commitView.setOnClickListener(v -> onCommit(v));
    }

    /**
     * A zhunque rating of zero or text that is empty after trimming shows a tip and stops.
     * Otherwise the rating is truncated to int, so a rating of 4.5 would be sent as 4. Only the
     * zhunque bar's rating is submitted.
     */
    private void onCommit(View v) {
        // check zhun que
        float zhunQue= zhunqueStar.getRating();
        if(zhunQue==0) {
            ToastUtil.showToast(getContext(), R.string.answer_ask_not_choose_score_tip);
            return;
        }
        // check content
        String content = evaluateContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getContext(), R.string.answer_ask_not_input_evaluation_tip);
            return;
        }
        submitEvaluation((int)zhunQue, content);
    }

    /**
     * Each bar starts at full marks: its rating is set to the length of its caption array and the
     * last caption is shown. For a five-entry array, the bar starts at 5 and shows entry 4. Each
     * array must be non-empty, or index length - 1 is -1 and throws.
     */
    private void initRatingBars() {
        String[] zhunqueTexts = getResources().getStringArray(R.array.answer_evaluate_zhunques);
        zhunqueStar.setRating(zhunqueTexts.length);
        zhunqueText.setText(zhunqueTexts[zhunqueTexts.length - 1]);
        // The listeners capture the arrays loaded here, so the captions are read from resources
        // only once, when the events are wired.
        zhunqueStar.setOnRatingChangeListener(
                (ratingBar, rating) -> updateZhunqueText(zhunqueTexts, ratingBar, rating));

        String[] zixunTexts = getResources().getStringArray(R.array.answer_evaluate_zixuns);
        zixunStar.setRating(zixunTexts.length);
        zixunText.setText(zixunTexts[zixunTexts.length - 1]);
        zixunStar.setOnRatingChangeListener(
                (ratingBar, rating) -> updateZixunText(zixunTexts, ratingBar, rating));

        String[] taiduTexts = getResources().getStringArray(R.array.answer_evaluate_taidus);
        taiduStar.setRating(taiduTexts.length);
        taiduText.setText(taiduTexts[taiduTexts.length - 1]);
        taiduStar.setOnRatingChangeListener(
                (ratingBar, rating) -> updateTaiduText(taiduTexts, ratingBar, rating));
    }

    /**
     * Maps a rating to caption index rating - 1, dropping fractions: 3 gives index 2 and 2.5 gives
     * index 1. A rating above the array length would index past its end, so the bar's stars must
     * not outnumber the captions.
     */
    private void updateZhunqueText(String [] zhunqueTexts, MaterialRatingBar ratingBar, float rating){
        // a rating below one star has no matching text
        if (rating < 1) {
            return;
        }
        zhunqueText.setText(zhunqueTexts[(int) (rating - 1)]);
    }
    /**
     * Uses the same rating-to-index mapping and limits as updateZhunqueText, for the zixun
     * caption.
     */
    private void updateZixunText(String [] zixunTexts, MaterialRatingBar ratingBar, float rating){
        if (rating < 1) {
            return;
        }
        zixunText.setText(zixunTexts[(int) (rating - 1)]);
    }
    /**
     * Uses the same rating-to-index mapping and limits as updateZhunqueText, for the taidu
     * caption.
     */
    private void updateTaiduText(String [] taiduTexts, MaterialRatingBar ratingBar, float rating){
        if (rating < 1) {
            return;
        }
        taiduText.setText(taiduTexts[(int) (rating - 1)]);
    }

    /**
     * With no model, closes the host activity and skips all setup. Otherwise it creates the view
     * model first, then binds the views, then wires the events; initEvents needs the bound views.
     */
    @Override
    public void onBindView(View contentView) {
        if (evaluateModel == null) {
            getActivity().finish();
            return;
        }
        initViewModel();
        bindViews(contentView);
        initEvents();
    }

    @Override
    public void onViewReady() {
        // The null check guards this method separately, because every later line reads from
        // evaluateModel.
        if (evaluateModel == null) {
            getActivity().finish();
            return;
        }
        // Must be non-null, because its avatar, score, nickname and title are read below without a
        // check.
        User teacherModel = evaluateModel.getTeacher();

        // 头像
        imageLoader.loadRoundImage(getActivity(), teacherModel.getAvatar(), userAvatar, -1);

        // 分数
        if (teacherModel.getScore() <= 0) {
            // Reached for a score of zero or less, which clears and hides the label instead of
            // showing "0.0".
            userScore.setText("");
            userScore.setVisibility(View.GONE);
        } else {
            userScore.setText(scoreFormat.format(teacherModel.getScore()));
            userScore.setVisibility(View.VISIBLE);
        }

        // 昵称
        userNickname.setText(teacherModel.getNickname());
        // 头衔
        userTitle.setText(teacherModel.getJobTitle());

        // 评价类型
        int type = evaluateModel.getEvaluateType();
        // 10002 is the room-evaluation marker set in parseArguments; any other type shows the
        // normal question label.
        evaluateType.setText(
                type == 10002 ? R.string.answer_ask_question_server
                        : R.string.answer_ask_question_normal);

        // 问题标题
        questionTitle.setText(evaluateModel.getQuestionTitle());
        // 问题说明
        String questionIntroText = evaluateModel.getQuestionDesc();
        // TextUtils.isEmpty is true for both null and "", so a missing description hides the intro
        // view.
        if (TextUtils.isEmpty(questionIntroText)) {
            questionIntro.setVisibility(View.GONE);
        } else {
            questionIntro.setVisibility(View.VISIBLE);
            questionIntro.setText(questionIntroText);
        }

    }

    /**
     * flatMap picks the id when the stream is subscribed. Type 10002 sends the room id and any
     * other type sends the question id, both through requestRoomAction with the truncated rating
     * and trimmed content. bindUntilDestroy stops the callbacks once the fragment is destroyed.
     */
    private void submitEvaluation(int rating, String content) {
        Observable.just(true)
                .flatMap(
                        new Function<Boolean, ObservableSource<HttpModel>>() {
                            @Override
                            public ObservableSource<HttpModel> apply(Boolean v) throws Exception {
                                if (evaluateModel.getEvaluateType()
                                        == 10002) {
                                    return viewModel.requestRoomAction(getContext(), className,
                                            evaluateModel.getRoomId(), rating, content);
                                } else {
                                    return viewModel.requestRoomAction(getContext(), className,
                                            evaluateModel.getQuestionId(), rating, content);
                                }
                            }
                        }).map(new Function<HttpModel, Boolean>() {
            @Override
            public Boolean apply(HttpModel httpModel) throws Exception {
                // A null reply and a reply whose success() is false both become false and reach
                // the error-tip branch.
                return httpModel != null && httpModel.success();
            }
        }).compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The broadcast, success toast and close happen only when the request
                        // succeeded. Every other outcome shows the
                        // request-error tip.
                        if (aBoolean) {
                            Intent intent = new Intent();
                            // Listeners of action_user_evaluation_success receive the model's room
                            // id under the same extra_room_id key that parseArguments reads.
                            intent.putExtra("extra_room_id",
                                    evaluateModel.getRoomId());
                            AppBroadcastManager.sendBroadcast("action_user_evaluation_success", intent);
                            ToastUtil.showToast(getContext(),
                                    R.string.answer_ask_evaluation_commit_success);
                            // The finish is skipped if the activity is already finishing.
                            if (!MMCUtil.isFinishing(getActivity())) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors raised anywhere in the stream, including in requestRoomAction,
                        // show the same tip as a reply that did not succeed.
                        ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
                    }
                });
    }

}
