package com.lanvovo.dashi.topic.topicdetail;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 话题详情页，承载 TopicDetailFragment。
 */
@Route(path = "/topic/detail")
public class TopicDetailActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(TopicDetailFragment.class) == null) {
            TopicDetailFragment fragment = new TopicDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
