/*
 * Hosts the friend list fragment in the shared container layout, opened through ARouter by its
 * Route path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 合盘好友列表界面
 *
 */
@Route(path = "/home/composition/friend_list")
public class FriendListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // A fragment is created and added only if the class-name tag lookup returns null; the
        // intent extras are handed over unchanged.
        if (findFragmentByTag(FriendListFragment.class.getName()) == null) {
            FriendListFragment fragment = FriendListFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
