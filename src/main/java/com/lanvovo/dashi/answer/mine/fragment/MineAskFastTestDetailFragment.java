/*
 * Detail page for a fast-test question, reachable through its ARouter path. Its question id and
 * type are injected from the arguments, and on becoming visible they are passed to the base
 * class's setQuestionInfo. It sets up a top bar with a back action and a share button, and builds
 * the detail list's items in display order from the loaded question.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.mine.model.AskQuestionInfoModel;
import com.lanvovo.dashi.answer.mine.model.PressQuestionTipModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.answer.mine.model.QuestionEvaluateModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.List;

import me.drakeet.multitype.Items;

@Route(path = "/answer/mine/detail/fast_test")
public class MineAskFastTestDetailFragment extends BaseMineAskQuestionDetailFragment {

    @Autowired(name = "extra_question_id")
    int mQuestionId;
    @Autowired(name = "extra_ask_type")
    QuestionTypeEnum mQuestionTypeEnum;

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Loads on visibility rather than on creation, using the fields filled by the Autowired
        // injector.
        setQuestionInfo(mQuestionId, mQuestionTypeEnum, false);
    }

    @Override
    protected void initTopBar(TopBar topBar) {
        topBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the page instead of relying on the system back action.
                finish();
            }
        });
        topBar.setTitle(R.string.answer_ask_mine_fast_test);
        topBar.addRightText(R.string.base_title_share, R.id.topbar_item_right_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "分享...");
            }
        });
    }

    @Override
    protected List<Object> buildItems(QuestionDetailModel question) {
        Items items = new Items();
        items.add(new AskQuestionInfoModel(question));
        items.add(new PressQuestionTipModel(getContext().getResources().getString(R.string.answer_ask_press_question_tip)));
        items.addAll(question.getAskPress());
        if (needsAnswer(question)) {
            items.add(new QuestionEvaluateModel(question));
        }
        items.add(question);
        return items;
    }
}
