package com.lanvovo.dashi.topic.answer;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.answer.fragment.TopicAnswerDetailFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 观点（回答）详情页，承载 TopicAnswerDetailFragment。
 */
@Route(path = "/topic/answer/detail")
public class TopicAnswerDetailActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(TopicAnswerDetailFragment.class) == null) {
            TopicAnswerDetailFragment fragment = new TopicAnswerDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
