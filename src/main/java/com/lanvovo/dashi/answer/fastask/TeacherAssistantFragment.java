package com.lanvovo.dashi.answer.fastask;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.RequestManager;
import com.lanvovo.dashi.answer.fastask.item.BaziInfoTagViewBinder;
import com.lanvovo.dashi.answer.fastask.item.LittleHelperReceiverAdapter;
import com.lanvovo.dashi.answer.fastask.item.LittleHelperTextViewBinder;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperModel;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperTextModel;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.common.listener.SelectListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.rx.LingJiLunarDataTimeDialog;

import oms.mmc.widget.LunarDateTimeView;

import java.util.Calendar;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * <p>
 * describe：小助理：一步步问出问题类型、问题描述、八字和性别，再去快速提问
 * </p>
 * The assistant's rows come from {@link LittleHelperFlow}; each answer of the user is added as a
 * row of its own, then the next step's row.
 */
public class TeacherAssistantFragment extends BaseLingJiFragment
        implements SelectListener<LittleHelperModel>, BaziInfoTagViewBinder.OnTagActionListener {

    private String questionId;
    private String topicId;
    private String preMessageId;

    private final LittleHelperFlow flow = new LittleHelperFlow();
    private final Items items = new Items();
    private RAdapter adapter;
    private LittleHelperReceiverAdapter receiverBinder;
    private RecyclerView recyclerView;
    private View inputBar;
    private EditText inputView;

    /**
     * The question as the user described it in the second step.
     */
    private String question;
    private LittleHelperModel.BaziInfoModel selectedBazi;

    public static TeacherAssistantFragment newInstance(String questionId, String topicId, String preMessageId) {
        TeacherAssistantFragment fragment = new TeacherAssistantFragment();
        Bundle arguments = new Bundle();
        arguments.putString("question_id", questionId);
        arguments.putString("topic_id", topicId);
        arguments.putString("pre_message_id", preMessageId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_fast_ask_fragment;
    }

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionId = arguments.getString("question_id");
            topicId = arguments.getString("topic_id");
            preMessageId = arguments.getString("pre_message_id");
        }
    }

    @Override
    public void onBindView(View view) {
        recyclerView = view.findViewById(R.id.answer_fast_ask_list);
        inputBar = view.findViewById(R.id.answer_fast_ask_input_bar);
        inputView = view.findViewById(R.id.answer_fast_ask_input);
        receiverBinder = new LittleHelperReceiverAdapter(getActivity(), this, flow);
        adapter = new RAdapter(items);
        adapter.register(LittleHelperModel.class, receiverBinder);
        adapter.register(LittleHelperTextModel.class, new LittleHelperTextViewBinder());
        adapter.register(LittleHelperModel.BaziInfoModel.class, new BaziInfoTagViewBinder(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.answer_fast_ask_send).setOnClickListener(v -> sendQuestion());
    }

    @Override
    protected void loadData() {
        RequestManager.loadLittleHelper(getContext(), TeacherAssistantFragment.class.getName(),
                questionId, topicId, preMessageId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.<HttpModel<LittleHelperModel>>bindUntilDestroy(this))
                .subscribe(model -> {
                    if (!HttpUtils.isSuccess(model) || model.getData() == null) {
                        showToast(R.string.answer_fast_ask_load_failed);
                        return;
                    }
                    LittleHelperModel first = model.getData();
                    first.setReceiverStep(StepEnum.STEP_FIRST.getStep());
                    flow.setCurrentModel(first);
                    addRows(first);
                }, e -> showToast(R.string.answer_fast_ask_load_failed));
    }

    /**
     * A quick reply was picked (the model of the describe step follows), or a gender (the gender
     * step's model comes back).
     */
    @Override
    public void onSelect(LittleHelperModel model) {
        if (model.getReceiverStep() == StepEnum.STEP_DESC_QUESTION.getStep()) {
            LittleHelperModel.QuickReplyModel quickReply = receiverBinder.getSelectedQuickReply();
            // One pick per step: the other quick replies no longer answer taps.
            for (LittleHelperModel.QuickReplyModel reply : flow.getCurrentModel().getQuickReply()) {
                reply.setCanClick(false);
                reply.setChecked(reply == quickReply);
            }
            addRows(new LittleHelperTextModel(quickReply.getTitle(), true), model);
            inputBar.setVisibility(View.VISIBLE);
        } else if (model.getReceiverStep() == StepEnum.STEP_GENDER.getStep()) {
            LittleHelperModel.GenderModel gender = receiverBinder.getSelectedGender();
            for (LittleHelperModel.GenderModel item : model.getGenderModelTip().getGenders()) {
                item.setCanClick(false);
                item.setChecked(item == gender);
            }
            addRows(new LittleHelperTextModel(gender.getGender(), true));
            flow.toLastStep();
            askQuestion(gender.getGender());
        }
    }

    /**
     * The question is described: the bazi step follows, with the user's saved bazi as tags.
     */
    private void sendQuestion() {
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.answer_fast_ask_input_hint);
            return;
        }
        question = text;
        inputView.setText("");
        inputBar.setVisibility(View.GONE);
        LittleHelperModel model = flow.getNextModel();
        for (LittleHelperModel.BaziInfoModel bazi : model.getUserMess()) {
            bazi.setChecked(false);
        }
        addRows(new LittleHelperTextModel(question, true),
                new LittleHelperTextModel(model.getBaziTipModel().getContent(), false));
        items.addAll(model.getUserMess());
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(items.size() - 1);
    }

    @Override
    public void onTagSelect(LittleHelperModel.BaziInfoModel bazi) {
        selectedBazi = bazi;
        for (LittleHelperModel.BaziInfoModel item : flow.getCurrentModel().getUserMess()) {
            item.setCanClick(false);
            item.setChecked(item == bazi);
        }
        addRows(new LittleHelperTextModel(bazi.getDisply(), true), flow.getNextModel());
    }

    @Override
    public void onAddClick() {
        // A new bazi is picked as a solar birth date and hour, and answers this step at once.
        LingJiLunarDataTimeDialog dialog = new LingJiLunarDataTimeDialog(requireContext());
        dialog.setDateSetListener((LunarDateTimeView.OnDateSetListener) (view, type, year, month, day, hour, date) -> {
            Calendar birth = Calendar.getInstance();
            birth.clear();
            birth.set(year, month - 1, day, hour, 0);
            LittleHelperModel.BaziInfoModel bazi = new LittleHelperModel.BaziInfoModel();
            bazi.setBirTimestamp(birth.getTimeInMillis() / 1000L);
            bazi.setIsCalendar(CalendarTypeEnum.SOLAR.getCode());
            dialog.dismiss();
            onTagSelect(bazi);
        });
        dialog.show();
    }

    @Override
    public void onDeleteClick(LittleHelperModel.BaziInfoModel bazi) {
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        if (loginService != null) {
            loginService.deleteUserBaziInfo(this, String.valueOf(bazi.getId()))
                    .compose(RxSchedulerUtil.ioToMain())
                    .as(RxLifecycleUtil.<HttpModel>bindUntilDestroy(this))
                    .subscribe(model -> {
                        if (HttpUtils.isSuccess(model)) {
                            removeBazi(bazi);
                        } else {
                            showToast(R.string.answer_fast_ask_load_failed);
                        }
                    }, e -> showToast(R.string.answer_fast_ask_load_failed));
        }
    }

    private void removeBazi(LittleHelperModel.BaziInfoModel bazi) {
        List<LittleHelperModel.BaziInfoModel> userMess = flow.getCurrentModel().getUserMess();
        userMess.remove(bazi);
        items.remove(bazi);
        // Puts the add button back on the last entry, or the placeholder when none is left.
        LittleHelperFlow.fillBaziList(userMess);
        for (LittleHelperModel.BaziInfoModel item : userMess) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Every step is answered: the teachers of the picked question type are listed to choose one,
     * and the question, with the bazi and the gender, is sent into the room opened with them.
     */
    private void askQuestion(String gender) {
        LittleHelperModel.QuickReplyModel quickReply = receiverBinder.getSelectedQuickReply();
        if (quickReply == null) {
            return;
        }
        String content = question + "\n" + selectedBazi.getDisply() + " " + gender;
        LittleHelperModel.AssistantModel assistant = flow.getCurrentModel().getAssistant();
        start(ChooseTeaFragment.newInstance(content, assistant == null ? null : assistant.getAvatar(),
                quickReply.getTitle(), quickReply.getId()));
    }

    private void addRows(Object... rows) {
        for (Object row : rows) {
            items.add(row);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(items.size() - 1);
    }
}
