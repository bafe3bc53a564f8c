package com.lanvovo.dashi.me.follow;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 关注/粉丝列表页，承载 FollowFragment（extras 原样交给它）。
 */
@Route(path = "/mine/like")
public class FollowActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(FollowFragment.class) == null) {
            FollowFragment fragment = new FollowFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
