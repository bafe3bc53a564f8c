package com.lanvovo.dashi.answer.toplistdetail;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 老师榜单页，承载 TopListFragment（extras 原样交给它）。
 */
@Route(path = "/answer/top_list")
public class TopListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(TopListFragment.class) == null) {
            TopListFragment fragment = new TopListFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
