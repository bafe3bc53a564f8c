/*
 * Shows the details of one question the user asked, on top of the base detail fragment.
 * initArguments hands the injected id and type to the base class through setQuestionInfo.
 * initTopBar wires the back button, the title and a settings action that only shows a toast.
 * buildItems turns a loaded QuestionDetailModel into list rows and sets the public/private
 * subtitle. updateSubTitle uses the topBar stored by initTopBar, so the top bar must be set up
 * before any detail is built.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.mine.model.AskQuestionInfoModel;
import com.lanvovo.dashi.answer.mine.model.AskReserveTipModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.answer.mine.model.QuestionEvaluateModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 我的问题详情Fragment
 */
@Route(path = "/answer/mine/detail/question")
public class MineAskQuestionDetailFragment extends BaseMineAskQuestionDetailFragment {
    /**
     * Package-private so the injector can assign these fields directly from the
     * "extra_question_id" and "extra_ask_type" arguments.
     */
    @Autowired(name = "extra_question_id")
    int mQuestionId;
    @Autowired(name = "extra_ask_type")
    QuestionTypeEnum mQuestionTypeEnum;

    private TopBar topBar;

    @Override
    public void initArguments() {
        super.initArguments();
        // The id and type must already be filled from the arguments at this point, since they are
        // passed on as they are.
        setQuestionInfo(mQuestionId, mQuestionTypeEnum, false);
    }

    @Override
    protected void initTopBar(TopBar topBar) {
        this.topBar = topBar;
        topBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        topBar.setTitle(R.string.answer_ask_mine_question_detail);
        topBar.addRightText(R.string.base_title_setting, R.id.answer_ask_topbar_right_setting)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast(getContext(), "设置...");
                    }
                });
    }

    /**
     * Only the IS_PUBLIC code selects the public subtitle; any other value, including unknown
     * codes, shows the private one.
     */
    private void updateSubTitle(int isPublic) {
        if (QuestionPublicStatusEnum.IS_PUBLIC.getCode() == isPublic) {
            topBar.setSubTitle(R.string.answer_ask_question_public);
        } else {
            topBar.setSubTitle(R.string.answer_ask_question_private);
        }
    }

    @Override
    protected List<Object> buildItems(QuestionDetailModel questionDetailModel) {
        updateSubTitle(questionDetailModel.getAsk().getIsPublic());

        // Rows come in a fixed order: question info, reserve tip, each press entry, an optional
        // evaluation row, and the detail model itself last.
        Items items = new Items();
        // 问题信息
        items.add(new AskQuestionInfoModel(questionDetailModel));
        items.add(new AskReserveTipModel(getContext().getResources().getString(R.string.answer_ask_reserve_tip)));
        // 加急
        items.addAll(questionDetailModel.getAskPress());
        // The evaluation row is added only when the base class's needsAnswer accepts this detail.
        if (needsAnswer(questionDetailModel)) {
            items.add(new QuestionEvaluateModel(questionDetailModel));
        }
        // The detail model itself goes in as the final row, so it is rendered by whatever binder
        // handles QuestionDetailModel.
        items.add(questionDetailModel);
        return items;
    }

}
