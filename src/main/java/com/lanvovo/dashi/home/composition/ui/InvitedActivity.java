/*
 * Hosts the invitation fragment in the shared container layout, opened through ARouter by its
 * Route path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 合盘邀请界面
 *
 */
@Route(path = "/home/composition/invited")
public class InvitedActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // Guarded by the class-name tag lookup so only one InvitedFragment is added; extras from
        // the launching intent are passed through as they are.
        if (findFragmentByTag(InvitedFragment.class.getName()) == null) {
            InvitedFragment fragment = InvitedFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
