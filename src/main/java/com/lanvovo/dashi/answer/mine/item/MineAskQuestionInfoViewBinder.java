/*
 * Binds one asked-question entry in a RecyclerView list: createViewHolder inflates the item layout
 * and bindItem fills it from the model's detail and its ask. The isMine flag is fixed per binder,
 * and together with the ask's status code it decides which answer, share, press, evaluate, reward
 * and recommended-teacher sections show. User data that may be null flows through short RxJava
 * chains that filter out missing pieces before touching views. Each button's clicks become streams
 * subscribed through RxLifecycleUtil with either the given lifecycle owner or the activity. The
 * press button opens PressQuestionDialog on the activity's fragment manager, and following a
 * teacher goes through the injected UCenterService.
 */
package com.lanvovo.dashi.answer.mine.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.mine.dialog.PressQuestionDialog;
import com.lanvovo.dashi.answer.mine.model.AskModel;
import com.lanvovo.dashi.answer.mine.model.AskQuestionInfoModel;
import com.lanvovo.dashi.answer.mine.model.ImageInfoModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

/**
 * Holds no per-item state: every view change happens inside bindItem against the holder, which is
 * why each visibility branch below sets both the shown and the hidden outcome.
 */
public class MineAskQuestionInfoViewBinder extends RItemViewBinder<AskQuestionInfoModel, MineAskQuestionInfoViewBinder.ViewHolder> {
    /**
     * Package-private so the generated injector in the same package can assign it; it stays null
     * until that injector runs, which the quiz click checks before following.
     */
    @Autowired
    UCenterService mUCenterService;
    /**
     * Serves as the Context for resources, image loading and toasts, and supplies the fragment
     * manager for the press dialog.
     */
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * True for the current user's own questions: shows share and the recommended teacher, and
     * hides press, evaluate and reward whatever the status.
     */
    private boolean isMine;

    public MineAskQuestionInfoViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner,boolean isMine) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.isMine = isMine;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, since RecyclerView attaches the item view itself; the holder
        // keeps the inflater's context.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_mine_questin_info_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull AskQuestionInfoModel model) {
        // 0. 通用信息
        final Context context = this.activity;
        // ask is read directly by the content, image, status and click code below, so binding
        // needs a detail model with a non-null ask.
        final AskModel ask = model.getDetailModel().getAsk();


        // Provisional: shareLayout's visibility is set again once the status is known.
        if (isMine){
            holder.shareLayout.setVisibility(View.VISIBLE);
        }else {
            holder.shareLayout.setVisibility(View.GONE);
        }


        // Emits the asker only when detail, ask and user are all present; otherwise nothing is
        // emitted and the avatar and nickname are left unchanged.
        Observable.just(model)
                .filter(new Predicate<AskQuestionInfoModel>() {
                    @Override
                    public boolean test(AskQuestionInfoModel askQuestionInfoModel) throws Exception {
                        return askQuestionInfoModel.getDetailModel() != null &&
                                askQuestionInfoModel.getDetailModel().getAsk() != null &&
                                askQuestionInfoModel.getDetailModel().getAsk().getUser() != null;
                    }
                })
                .map(new Function<AskQuestionInfoModel, User>() {
                    @Override
                    public User apply(AskQuestionInfoModel askQuestionInfoModel) throws Exception {
                        return askQuestionInfoModel.getDetailModel().getAsk().getUser();
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // ask user
                        MMCImageLoader.getInstance().loadRoundImage(MineAskQuestionInfoViewBinder.this.activity, user
                                .getAvatar(), holder.avatar,0);
                        holder.nickname.setText(user.getNickname());
                    }
                });

        holder.content.setText(ask.getAsk());
        // image
        if (ask.getImageInfo() != null && ask.getImageInfo().size() > 0) {
            // A null or empty image list hides the grid; otherwise a fresh adapter over the
            // images, three per row, is built on every bind.
            holder.imageRv.setVisibility(View.VISIBLE);
            holder.imageRv.setLayoutManager(new GridLayoutManager(context, 3));
            Items items = new Items();
            items.addAll(ask.getImageInfo());
            RAdapter adapter = new RAdapter(items);
            adapter.register(ImageInfoModel.class, new ImageInfoViewBinder(activity, ask.getImageInfo()));
            holder.imageRv.setAdapter(adapter);
            // RecyclerView keeps item decorations across setAdapter calls, so adding one only when
            // none exists stops the spacing from stacking each time the holder is rebound.
            if (holder.imageRv.getItemDecorationCount() == 0) {
                holder.imageRv.addItemDecoration(new DividerItemDecoration(context, RecyclerView.HORIZONTAL, 10, R.color.oms_mmc_white));
            }
        } else {
            holder.imageRv.setVisibility(View.GONE);
        }
        // date
        holder.date.setText(ask.getAskTimeFormat());
        // 讨论数
        String toutingDesc = context
                .getResources()
                .getString(R.string.answer_ask_touting_count_desc_2,
                        ask.getTouting());
        // The touting count from the ask is the format argument of the count label's string
        // resource.
        holder.toutingCountDesc.setText(toutingDesc);
        // 回答状态
        boolean isShowAnswerInfo = false;
        String answerStatus = "";
        if (ask.getStatus() == QuestionStatusEnum.WAIT_ANSWER.getCode()) {
            // 待解答
            answerStatus = context.getResources().getString(R.string.answer_ask_question_status_wait_answer);
        } else if (ask.getStatus() == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {
            // 已解答
            answerStatus = context.getResources().getString(R.string.answer_ask_question_status_have_to_answer);
            isShowAnswerInfo = true;
        } else if (ask.getStatus() == QuestionStatusEnum.EXPIRED.getCode()) {
            // 超时
            answerStatus = context.getResources().getString(R.string.answer_ask_question_status_expired);
            isShowAnswerInfo = true;
        }
        if (isShowAnswerInfo) {
            // 回答信息
            holder.answerLayout.setVisibility(View.VISIBLE);
            // Without a teacher, the teacher avatar and score are not updated, while the answer
            // text and voice time still are.
            if (ask.getTeacher() != null) {
                MMCImageLoader.getInstance().loadRoundImage(activity, ask.getTeacher().getAvatar(),
                        holder.answerTeacherAvatar,0);
                holder.answerTeacherScore.setText(String.valueOf(ask.getTeacher().getScore()));
            }
            holder.answerContent.setText(ask.getAnswer());
            // ask.getMediaTime() is the format argument of the voice-time string.
            holder.resultVoiceTime.setText(context
                    .getResources()
                    .getString(R.string.answer_ask_voice_time, ask.getMediaTime()));
        } else {
            holder.answerLayout.setVisibility(View.GONE);
        }
        // Examples: answered with isMine false shows share, evaluate and reward; waiting with
        // isMine true shows only share; waiting with isMine false hides share, evaluate and
        // reward. Net effect: share shows when isMine is true or the answer section shows.
        if (isShowAnswerInfo && !isMine) {
            holder.shareLayout.setVisibility(View.VISIBLE);
            holder.pressLayout.setVisibility(View.VISIBLE);
            holder.evaluateLayout.setVisibility(View.VISIBLE);
            holder.reward.setVisibility(View.VISIBLE);
        } else {
            holder.shareLayout.setVisibility(isMine ? View.VISIBLE : View.GONE);
            holder.pressLayout.setVisibility(View.GONE);
            holder.evaluateLayout.setVisibility(View.GONE);
            holder.reward.setVisibility(View.GONE);
        }
        // Overrides the press visibility set just above: press shows only for others' questions
        // with a non-zero askPressNum, whatever the status, so a waiting question with askPressNum
        // 2 and isMine false still shows press.
        if (model.getDetailModel().getAskPressNum() != 0 && !isMine) {
            holder.pressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.pressLayout.setVisibility(View.GONE);
        }
        holder.answerStatus.setText(answerStatus);

        if (isMine) {
            holder.recommendTeacherLayout.setVisibility(View.VISIBLE);
            // Cold stream: each subscription reruns the filter and map on the same model, so the
            // display, tag and quiz chains below each read the teacher afresh and receive nothing
            // when it is missing.
            final Observable<User> recommendTeacher = Observable.just(model)
                    .filter(new Predicate<AskQuestionInfoModel>() {
                        @Override
                        public boolean test(AskQuestionInfoModel askQuestionInfoModel) throws Exception {
                            return askQuestionInfoModel.getDetailModel() != null &&
                                    askQuestionInfoModel.getDetailModel().getAsk() != null &&
                                    askQuestionInfoModel.getDetailModel().getAsk().getTeacher() != null;
                        }
                    })
                    .map(new Function<AskQuestionInfoModel, User>() {
                        @Override
                        public User apply(AskQuestionInfoModel askQuestionInfoModel) throws Exception {
                            return askQuestionInfoModel.getDetailModel().getAsk().getTeacher();
                        }
                    });
            recommendTeacher
                    .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            MMCImageLoader.getInstance().loadRoundImage(activity, user.getAvatar(),
                                    holder.recommendTeacherAvatar,0);
                            holder.recommendTeacherScore.setText(String.valueOf(user.getScore()));
                            holder.recommendTeacherNickname.setText(user.getNickname());
                        }
                    });
            // tags
            recommendTeacher
                    .filter(new Predicate<User>() {
                        @Override
                        public boolean test(User user) throws Exception {
                            // A null or empty tag list emits nothing, so reduce never runs and the
                            // tag text is not set.
                            return user.getTags() != null && user.getTags().size() > 0;
                        }
                    })
                    .flatMap(new Function<User, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(User user) throws Exception {
                            return Observable.fromIterable(user.getTags());
                        }
                    })
                    .reduce(new BiFunction<String, String, String>() {
                        @Override
                        public String apply(String a, String b) throws Exception {
                            // Joins tags with single spaces: ["a", "b", "c"] becomes "a b c", and
                            // a lone tag passes through unchanged.
                            return a.concat(" ").concat(b);
                        }
                    })
                    .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String tags) throws Exception {
                            holder.recommendTeacherTags.setText(tags);
                        }
                    });
            // quiz
            RxUtil.clicks(holder.recommendTeacherQuiz)
                    .filter(new Predicate<Object>() {
                        @Override
                        public boolean test(Object o) throws Exception {
                            // Clicks are dropped while mUCenterService is null, since follow is
                            // called on it below.
                            return mUCenterService != null;
                        }
                    })
                    .flatMap(new Function<Object, ObservableSource<User>>() {
                        @Override
                        public ObservableSource<User> apply(Object o) throws Exception {
                            // Each click resubscribes to recommendTeacher and follows the teacher
                            // it emits; a click with no teacher leads to no follow.
                            return recommendTeacher;
                        }
                    })
                    .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            mUCenterService.follow(user);
                        }
                    });

        } else {
            holder.recommendTeacherLayout.setVisibility(View.GONE);
        }

        // 1.分享
        RxUtil.clicks(holder.shareLayout).as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each share click only shows a toast.
                ToastUtil.showToast(activity, "分享...");
            }

        });
        // 2.催一下
        RxUtil.clicks(holder.pressLayout)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Two gates run in order: an over-time question shows a toast and stops,
                        // then a zero askPressNum stops the click silently.
                        boolean ret = model.getDetailModel().isOverTime();
                        if (ret) {
                            ToastUtil.showToast(activity, R.string.answer_ask_press_question_over_time);
                        }
                        return !ret;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return model.getDetailModel().getAskPressNum() != 0;
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Returns without a dialog when the teacher is missing, the teacher id is
                        // empty or the question id is not positive.
                        if (ask.getTeacher() == null) {
                            return;
                        }
                        final String teacherId = ask.getTeacher().getId();
                        if (TextUtils.isEmpty(teacherId)) {
                            return;
                        }
                        final int questionId = ask.getId();
                        if (questionId <= 0) {
                            return;
                        }
                        // A null or empty press list means this is the first press; otherwise the
                        // ask time of the latest press is passed to the dialog as well.
                        boolean isFirstPress = model.getDetailModel().getAskPress() == null || model.getDetailModel().getAskPress().isEmpty();
                        // askImageNum is passed unchanged as the dialog's media argument.
                        final int isMediaQuestion = model.getDetailModel().getAskImageNum();
                        PressQuestionDialog pressQuestionDialog = new PressQuestionDialog();
                        if (isFirstPress) {
                            pressQuestionDialog.setInfo(teacherId,questionId,isMediaQuestion);
                        } else {
                            // Index of the latest press: with three presses, pressSize is 2, the
                            // last entry.
                            int pressSize = model.getDetailModel().getAskPress().size() - 1;
                            int askTime = model
                                    .getDetailModel()
                                    .getAskPress()
                                    .get(pressSize)
                                    .getAskTime();
                            pressQuestionDialog.setInfo(teacherId,questionId,isMediaQuestion,askTime);
                        }
                        // The dialog is shown with its class name as the fragment tag.
                        pressQuestionDialog.show(MineAskQuestionInfoViewBinder
                                .this
                                .activity
                                .getSupportFragmentManager(),PressQuestionDialog.class.getName());
                    }
                });

        // 3.评价
        RxUtil.clicks(holder.evaluateLayout).as(RxLifecycleUtil.bindUntilDestroy(activity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each evaluate click only shows a toast; this stream and the reward stream are
                // bound to activity rather than lifecycleOwner.
                ToastUtil.showToast(activity, "评价...");
            }
        });
        // 4.打赏
        RxUtil.clicks(holder.reward)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Opens the reward screen only for a positive ask id; detail and ask are
                        // checked again at click time, because the model is read then.
                        return model.getDetailModel() != null &&
                                model.getDetailModel().getAsk() != null &&
                                model.getDetailModel().getAsk().getId() > 0;
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AskTeacherUIHelper.openRewardMoney(model.getDetailModel().getAsk().getId());
                    }
                });
    }

    /**
     * Field initializers run after super(context, view) returns, so each findViewById lookup
     * happens once per holder, after RViewHolder's constructor has done its setup.
     */
    static class ViewHolder extends RViewHolder {
        private final LinearLayout askLayout = findViewById(R.id.ask_layout);
        private final ImageView avatar = findViewById(R.id.avatar);
        private final TextView nickname = findViewById(R.id.nickname);
        private final TextView content = findViewById(R.id.content);
        private final RecyclerView imageRv = findViewById(R.id.image_rv);
        private final TextView date = findViewById(R.id.date);
        private final TextView toutingCountDesc = findViewById(R.id.touting_count_desc);
        private final LinearLayout answerLayout = findViewById(R.id.answer_layout);
        private final ImageView answerTeacherAvatar = findViewById(R.id.answer_teacher_avatar);
        private final TextView answerTeacherScore = findViewById(R.id.answer_teacher_score);
        private final TextView answerContent = findViewById(R.id.answer_content);
        private final TextView resultVoice = findViewById(R.id.result_voice);
        private final TextView resultVoiceTime = findViewById(R.id.result_voice_time);
        private final TextView answerStatus = findViewById(R.id.answer_status);
        private final LinearLayout shareLayout = findViewById(R.id.share);
        private final LinearLayout pressLayout = findViewById(R.id.press_question);
        private final LinearLayout evaluateLayout = findViewById(R.id.evaluate);
        private final TextView reward = findViewById(R.id.reward);

        /**
         * The recommended-teacher views are filled only when isMine is true.
         */
        private final LinearLayout recommendTeacherLayout = findViewById(R.id.recommend_teacher_layout);
        private final ImageView recommendTeacherAvatar = findViewById(R.id.recommend_teacher_avatar);
        private final TextView recommendTeacherScore = findViewById(R.id.recommend_teacher_score);
        private final TextView recommendTeacherNickname = findViewById(R.id.recommend_teacher_nickname);
        private final TextView recommendTeacherTags = findViewById(R.id.recommend_teacher_tags);
        private final TextView recommendTeacherQuiz = findViewById(R.id.recommend_teacher_quiz);

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
