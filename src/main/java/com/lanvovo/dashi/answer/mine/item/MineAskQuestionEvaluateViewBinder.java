/*
 * Binds the evaluation row in the user's own question list, which has a rating bar, a text input
 * and a commit button. Each bind wires the commit button's click stream to a handler. The handler
 * reads the current rating and text, checks them against the bound model's ask, and submits them
 * through a new AskTeacherClient. The click stream is tied to the owner's lifecycle, so it stops
 * at destroy. Outcomes reach the user only as toasts shown in the item view's context.
 */
package com.lanvovo.dashi.answer.mine.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.EvaluateCountTypeEnum;
import com.lanvovo.dashi.answer.enums.EvaluateStatusEnum;
import com.lanvovo.dashi.answer.mine.model.AddAskCommentModel;
import com.lanvovo.dashi.answer.mine.model.QuestionEvaluateModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 我的提问-评价视图
 */
public class MineAskQuestionEvaluateViewBinder extends RItemViewBinder<QuestionEvaluateModel, MineAskQuestionEvaluateViewBinder.ViewHolder> {

    /**
     * The class name is passed as the tag argument of addComment.
     */
    private static final String TAG = MineAskQuestionEvaluateViewBinder.class.getName();
    /**
     * This lifecycle ends the click subscriptions at destroy and is also passed to each
     * AskTeacherClient the handler builds.
     */
    private LifecycleOwner owner;

    public MineAskQuestionEvaluateViewBinder(
            LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionEvaluateModel evaluateModel) {
        bindEvaluate(holder, evaluateModel);
    }


    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_mine_question_evaluate, parent, false));
    }

    /**
     * Rating and text are read at click time, not at bind time, so the values submitted are
     * whatever the user has entered when pressing commit.
     */
    protected void bindEvaluate(@NonNull ViewHolder holder, @NonNull QuestionEvaluateModel model) {
        RxUtil.clicks(holder.commitView)
                .map(new Function<Object, Context>() {
                    @Override
                    public Context apply(Object o) throws Exception {
                        return holder.itemView.getContext();
                    }
                })
                .compose(RxLifecycleUtil.<Context>bindUntilDestroy(owner))
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        // A missing detail or ask ends the click silently, with no toast.
                        if (model.getDetailModel() == null) {
                            return;
                        }
                        if (model.getDetailModel().getAsk() == null) {
                            return;
                        }
                        // The cast truncates, so a rating of 3.5 is sent as 3. A rating of 0.5
                        // becomes 0 and triggers the not-chosen tip below.
                        int score = (int) holder.ratingBar.getRating();
                        String comment = holder.evaluateInput.getText().toString().trim();
                        int askId = model.getDetailModel().getAsk().getId();
                        // A non-positive ask id is ignored silently, and this check runs before
                        // the score and comment checks.
                        if (askId <= 0) {
                            return;
                        }
                        if (score <= 0) {
                            ToastUtil.showToast(context, R.string.answer_ask_not_choose_score_tip);
                            return;
                        }
                        // The comment was trimmed above, so input made only of spaces counts as
                        // empty and shows the missing-evaluation tip.
                        if (TextUtils.isEmpty(comment)) {
                            ToastUtil.showToast(context, R.string.answer_ask_not_input_evaluation_tip);
                            return;
                        }
                        // An ask whose evaluate status equals WAIT_EVALUATE's code is sent as
                        // FIRST_EVALUATE. Every other status value ends up as NOT_FIRST_EVALUATE.
                        EvaluateCountTypeEnum typeEnum;
                        if (EvaluateStatusEnum.WAIT_EVALUATE.getCode() == model.getDetailModel().getAsk().getIsEvaluate()) {
                            typeEnum = EvaluateCountTypeEnum.FIRST_EVALUATE;
                        } else {
                            int isEvaluate = model.getDetailModel().getAsk().getIsEvaluate();
                            typeEnum = (EvaluateCountTypeEnum.FIRST_EVALUATE.getCode() == isEvaluate) ? EvaluateCountTypeEnum.NOT_FIRST_EVALUATE : EvaluateCountTypeEnum.NOT_FIRST_EVALUATE;
                        }
                        // A fresh client is built for each valid click, and its callback is set
                        // before addComment runs so the result reaches the toasts.
                        AskTeacherClient askTeacherClient = new AskTeacherClient(owner);
                        askTeacherClient.setCallback(new AskTeacherClient.AddAskCommentUI() {
                            @Override
                            public void onSuccess(HttpModel<AddAskCommentModel> model) {
                                // The toasts use the context captured at click time from the item
                                // view.
                                ToastUtil.showToast(context, R.string.answer_ask_evaluation_commit_success);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtil.showToast(context, R.string.base_request_error_tip_msg);
                            }
                        });
                        askTeacherClient.addComment(TAG, askId, score, comment, typeEnum);
                    }
                });
    }

    /**
     * Looks up the rating bar, input and commit views once, when the layout is inflated, so each
     * bind can use them directly.
     */
    static class ViewHolder extends RViewHolder {
        private final MaterialRatingBar ratingBar;

        private final EditText evaluateInput;

        private final TextView commitView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            ratingBar = findViewById(R.id.score_rating_bar);
            evaluateInput = findViewById(R.id.evaluate_input);
            commitView = findViewById(R.id.commit);
        }
    }
}
