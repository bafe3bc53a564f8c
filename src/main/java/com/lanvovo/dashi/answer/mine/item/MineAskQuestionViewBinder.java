/*
 * Renders one of the user's own asked questions as a list row and wires up its actions. bindItem
 * reads a QuestionListModel.ListModel and derives an answered flag from its status. That flag
 * controls whether the answer block and the visibility controls are shown. Clicks then do one of
 * four things: delete the question through AskTeacherClient and drop it from the shared items
 * list; toggle its public visibility through a dialog and a request; open a detail screen chosen
 * by the binder's questionType; or fetch the teacher through MineService and hand it to
 * UCenterService. The two services arrive through ARouter injection into package-visible fields.
 * Each row's Rx click subscriptions live in its ViewHolder's CompositeDisposable, which is cleared
 * at the start of every bind.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.EvaluateStatusEnum;
import com.lanvovo.dashi.answer.enums.MineAskSourceTypeEnum;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.mine.dialog.QuestionPublicOptionModel;
import com.lanvovo.dashi.answer.mine.dialog.QuestionPublicOptionsDialog;
import com.lanvovo.dashi.answer.mine.model.ImageInfoModel;
import com.lanvovo.dashi.answer.mine.model.QuestionListModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

import oms.mmc.util.L;

/**
 * One instance serves every row of its adapter, so per-row state lives in the ViewHolder or in the
 * anonymous classes that capture the bound item.
 */
public class MineAskQuestionViewBinder extends RItemViewBinder<QuestionListModel.ListModel,
        MineAskQuestionViewBinder.ViewHolder> {

    /**
     * Serves as the context for image loading, dialogs, AskTeacherClient and the Rx lifecycle
     * binding; its fragment manager hosts the visibility dialog.
     */
    private BaseLingJiActivity activity;
    /**
     * The list behind the outer adapter; a successful delete removes the bound item from it and
     * notifies getAdapter(), so it must be the same Items instance that adapter displays.
     */
    private Items items;
    /**
     * Chooses the detail screen on a row click: FLASH_TEST opens the fast-test detail, and any
     * other value opens the normal question detail.
     */
    private QuestionTypeEnum questionType;

    private static final String TAG = MineAskQuestionViewBinder.class.getName();
    /**
     * Assigned by the ARouter injector for this class, which is why it is package-visible; it
     * stays null until inject runs, and the answer-area click is filtered out while either service
     * is null.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;


    public MineAskQuestionViewBinder(BaseLingJiActivity activity, Items items, QuestionTypeEnum questionType) {
        this.activity = activity;
        this.items = items;
        this.questionType = questionType;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself; the
        // holder keeps the inflater's context.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_mine_question_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder viewBinder, @NonNull QuestionListModel.ListModel item) {
        Context context = viewBinder.itemView.getContext();
        // Holders are recycled, so the previous bind's click subscriptions are disposed first;
        // without this, one click would fire the actions of every item the holder has shown.
        viewBinder.disposables.clear();

        // The teacher avatar appears twice: rounded here in the header, and with rounded corners
        // in the answer block below.
        MMCImageLoader.getInstance().loadRoundImage(activity, item.getTeacher().getAvatar(), viewBinder.avatar, 0);
        viewBinder.nickname.setText(item.getTeacher().getNickname());


        //提问类型的显示
        boolean isNomalQuestion = false;
        // Only the NORMAL ask type shows the public tip further down.
        if (QuestionTypeEnum.NORMAL.getCode() == item.getAskType()) {
            isNomalQuestion = true;
        }

        //问题处理状态的显示
        boolean isHandle = false;
        String questionStatusDesc = "";
        // Only HAVE_TO_ANSWER sets isHandle; an unknown status code leaves the status text empty
        // and treats the row as unanswered, like WAIT_ANSWER and EXPIRED.
        if (item.getStatus() == QuestionStatusEnum.WAIT_ANSWER.getCode()) {//待回复
            isHandle = false;
            questionStatusDesc = context.getResources().getString(R.string.answer_ask_question_status_wait_answer);
        } else if (item.getStatus() == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {//已回复
            isHandle = true;
            questionStatusDesc = context.getResources().getString(R.string.answer_ask_question_status_have_to_answer);
        } else if (item.getStatus() == QuestionStatusEnum.EXPIRED.getCode()) {//已过期
            isHandle = false;
            questionStatusDesc = context.getResources().getString(R.string.answer_ask_question_status_expired);
        }
        viewBinder.questionStatus.setText(questionStatusDesc);

        //评价状态的显示
        String isEvaluateDesc = "";
        // Any code other than WAIT_EVALUATE, including unknown ones, shows the evaluated text.
        if (item.getIsEvaluate() == EvaluateStatusEnum.WAIT_EVALUATE.getCode()) {//待评价
            isEvaluateDesc = context.getResources().getString(R.string.answer_ask_evaluate_status_wait_evaluate);
        } else {//已评价
            isEvaluateDesc = context.getResources().getString(R.string.answer_ask_evaluate_status_has_evaluate);
        }
        viewBinder.evaluateStatus.setText(isEvaluateDesc);

        viewBinder.content.setText(item.getAsk());
        // The ask time goes through String.valueOf and gets no date formatting here.
        viewBinder.date.setText(String.valueOf(item.getAskTime()));

        //百人团围观
        String toutingDesc = context.getResources().getString(R.string.answer_ask_touting_count_desc, item.getTouting());
        viewBinder.toutingCountDesc.setText(toutingDesc);
        //回复内容的显示
        if (isHandle) {
            viewBinder.answerLayout.setVisibility(View.VISIBLE);
            MMCImageLoader.getInstance().loadCornerImage(activity, item.getTeacher().getAvatar(), viewBinder.answerTeacherAvatar, 0);

            viewBinder.answerTeacherScore.setText(String.valueOf(item.getTeacher().getScore()));
            // The media time fills the placeholder of the voice-time format string.
            viewBinder.resultVoiceTime.setText(context.getResources().getString(R.string.answer_ask_voice_time, item.getMediaTime()));
        } else {
            viewBinder.answerLayout.setVisibility(View.GONE);
        }

        //回复状态时，显示删除和公开
        if (isHandle) {
            viewBinder.deleteDivider.setVisibility(View.VISIBLE);
            viewBinder.publicLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinder.deleteDivider.setVisibility(View.GONE);
            viewBinder.publicLayout.setVisibility(View.GONE);
        }
        //删除操作
        viewBinder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.answer_ask_mine_delete_question_confirm_tip);
                builder.setPositiveButton(R.string.base_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AskTeacherClient client = new AskTeacherClient(activity);
                        client.setDeleteListener(new AskTeacherClient.AskMineDeleteQuestionUI() {
                            @Override
                            public void onSuccess() {
                                // The position is looked up again when the request returns because
                                // rows may have moved since binding; if the item is gone, indexOf
                                // gives -1 and only the toast is shown.
                                int position = items.indexOf(item);
                                if (position >= 0) {
                                    items.remove(position);
                                    getAdapter().notifyItemRemoved(position);
                                }
                                ToastUtil.showToast(activity, R.string.answer_ask_delete_success_tip);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                ToastUtil.showToast(activity, R.string.base_request_error_tip_msg);
                                L.e("删除失败：" + e.getMessage());
                            }
                        });
                        // Every deletion from this row sends FAST_TEST_AND_NOMAL as the source
                        // type, whatever questionType is.
                        client.deleteQuestion(TAG, item.getId(), MineAskSourceTypeEnum.FAST_TEST_AND_NOMAL);
                    }
                });
                builder.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });


        //图片的显示
        if (item.getImageInfo() != null && item.getImageInfo().size() > 0) {
            viewBinder.imageRv.setVisibility(View.VISIBLE);
            // A new 3-column layout manager and adapter are set on each bind, so the grid shows
            // only the current item's images.
            viewBinder.imageRv.setLayoutManager(new GridLayoutManager(context, 3));
            // This local items hides the field of the same name; it only feeds the nested image
            // adapter.
            Items items = new Items();
            items.addAll(item.getImageInfo());
            RAdapter adapter = new RAdapter(items);
            adapter.register(ImageInfoModel.class, new ImageInfoViewBinder(activity, item.getImageInfo()));
            viewBinder.imageRv.setAdapter(adapter);
            // The holder keeps its decoration across binds, so it is added only once; otherwise
            // the spacing would stack with each rebind.
            if (viewBinder.imageRv.getItemDecorationCount() == 0) {
                viewBinder.imageRv.addItemDecoration(new DividerItemDecoration(context, 0, 10, R.color.oms_mmc_white));
            }
        } else {
            viewBinder.imageRv.setVisibility(View.GONE);
        }


        //作为参考、公开部分內容的显示
        if (isNomalQuestion) {
            viewBinder.publicTip.setVisibility(View.VISIBLE);
        } else {
            viewBinder.publicTip.setVisibility(View.GONE);
        }
        //公开/私有的显示
        boolean publicFlag = true;
        int isPublic = item.getIsPublic();
        if (QuestionPublicStatusEnum.IS_PUBLIC.getCode() == isPublic) {
            viewBinder.publicSetting.setText(R.string.answer_ask_mine_question_public);
        } else {
            viewBinder.publicSetting.setText(R.string.answer_ask_mine_question_private);
            publicFlag = false;
        }
        boolean publicFlagFinal = publicFlag;
        //修改作为参考、公开
        viewBinder.disposables.add(RxUtil.clicks(viewBinder.publicSetting)
                .map(new Function<Object, Integer>() {
                    @Override
                    public Integer apply(Object o) throws Exception {
                        return publicFlagFinal ? R.id.answer_ask_question_public_option_public : R.id.answer_ask_question_public_option_private;
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QuestionPublicOptionsDialog dialog = new QuestionPublicOptionsDialog();
                        dialog.setOnChooseCallback((Integer) o, new QuestionPublicOptionsDialog.OnChoosePublicOptionCallback() {
                            @Override
                            public void onChoose(QuestionPublicOptionModel optionModel, boolean isChoose) {
                                AskTeacherClient client = new AskTeacherClient(activity);
                                client.setPublicQuestionUI(new AskTeacherClient.AskMineSetPublicQuestionUI() {
                                    @Override
                                    public void onSuccess() {
                                        // On success the model is flipped locally and the row is
                                        // rebound, which reads isPublic again and captures a fresh
                                        // flag for the next click.
                                        if (publicFlagFinal) {//之前公开，点击后设置成不公开
                                            item.setIsPublic(QuestionPublicStatusEnum.NOT_PUBLIC.getCode());
                                        } else {//之前不公开，点击后设置成公开
                                            item.setIsPublic(QuestionPublicStatusEnum.IS_PUBLIC.getCode());
                                        }
                                        // The holder is passed here rather than a position
                                        // captured at bind time, so the lookup happens when the
                                        // response arrives.
                                        getAdapter().notifyItemChanged(getPosition(viewBinder));
                                        ToastUtil.showToast(activity, R.string.answer_ask_setting_tip);
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        // A failed change is only logged; the item and its label
                                        // keep their old state.
                                        L.e("设置可见性失败：" + e.getMessage());
                                    }
                                });
                                if (publicFlagFinal) {//之前公开，点击后设置成不公开
                                    client.setQuestionPublic(TAG, item.getId(), QuestionPublicStatusEnum.NOT_PUBLIC);
                                } else {//之前不公开，点击后设置成公开
                                    client.setQuestionPublic(TAG, item.getId(), QuestionPublicStatusEnum.IS_PUBLIC);
                                }
                            }

                        });

                        dialog.show(activity.getSupportFragmentManager(), QuestionPublicOptionsDialog.class.getName());
                    }
                }));


        //问题详情
        viewBinder.disposables.add(RxUtil.clicks(viewBinder.itemView).compose(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (QuestionTypeEnum.FLASH_TEST == questionType) {
                            AskTeacherUIHelper.openFastTestDetail(activity, item.getId());
                        } else {
                            AskTeacherUIHelper.openQuestionDetail(activity, item.getId());
                        }
                    }
                }));

        //点击回复区域，查询老师信息后交给用户中心处理
        viewBinder.disposables.add(RxUtil.clicks(viewBinder.answerLayout)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Clicks are dropped while either service is null, because both are
                        // dereferenced further down the chain.
                        return mMineService != null && mUCenterService != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The teacher id comes from the item captured at bind time, not from the
                        // view.
                        return item.getTeacher().getId();
                    }
                }).flatMap(new Function<String, ObservableSource<User>>() {
            @Override
            public ObservableSource<User> apply(String o) throws Exception {
                // flatMap starts a lookup for each click, so quick repeated clicks can run several
                // lookups and update the user info more than once.
                return mMineService.getUser(o);
            }
        }).compose(RxLifecycleUtil.bindUntilDestroy(activity)).subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                // The fetched User is handed to the user-center service, which does the rest of
                // the handling.
                mUCenterService.updateUserInfo(user);
            }
        }));
    }


    /**
     * Holds the row's views, found once at construction, and the CompositeDisposable that owns
     * this row's click subscriptions across rebinds.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatar;
        private final TextView nickname;
        private final TextView questionStatus;
        private final TextView evaluateStatus;
        private final TextView content;//问题内容
        private final TextView date;//提问时间
        private final TextView delete;//删除按钮
        private final TextView toutingCountDesc;//已被百人团围观
        private final LinearLayout answerLayout;//回复内容外部布局
        private final ImageView answerTeacherAvatar;//回复老师的头像
        private final TextView answerTeacherScore;//回复老师的评分
        private final RecyclerView imageRv;
        private final TextView publicTip;//公开提示
        private final TextView publicSetting;//设置公开
        private final View deleteDivider;//分割线，用于删除和公开按钮之间的分割
        private final LinearLayout publicLayout;//公开外部布局，用于公开和删除布局的控制
        private final TextView resultVoiceTime;
        /**
         * It is only cleared at each bind, never disposed here, so the same container keeps
         * accepting new subscriptions for the holder's lifetime.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatar = findViewById(R.id.avatar);
            nickname = findViewById(R.id.nickname);
            questionStatus = findViewById(R.id.question_status);
            evaluateStatus = findViewById(R.id.evaluate_status);
            content = findViewById(R.id.content);
            date = findViewById(R.id.date);
            delete = findViewById(R.id.delete);
            toutingCountDesc = findViewById(R.id.touting_count_desc);
            answerLayout = findViewById(R.id.answer_layout);
            answerTeacherAvatar = findViewById(R.id.answer_teacher_avatar);
            answerTeacherScore = findViewById(R.id.answer_teacher_score);
            imageRv = findViewById(R.id.image_rv);

            // publicTip depends on the ask type, while publicLayout and deleteDivider depend on
            // the answered status; bindItem sets them separately.
            publicTip = findViewById(R.id.public_tip);
            publicSetting = findViewById(R.id.public_setting);
            deleteDivider = findViewById(R.id.delete_divider);
            publicLayout = findViewById(R.id.public_layout);

            resultVoiceTime = findViewById(R.id.result_voice_time);
        }
    }
}
