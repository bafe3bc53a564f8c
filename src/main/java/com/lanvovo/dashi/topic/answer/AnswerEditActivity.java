package com.lanvovo.dashi.topic.answer;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.answer.fragment.AnswerEditFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 回答编辑页，承载 AnswerEditFragment（参数即启动时的 extras）。
 */
@Route(path = "/topic/answer/edit")
public class AnswerEditActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(AnswerEditFragment.class) == null) {
            AnswerEditFragment fragment = new AnswerEditFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
