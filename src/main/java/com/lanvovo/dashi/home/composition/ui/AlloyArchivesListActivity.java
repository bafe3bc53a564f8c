/*
 * Hosts the archive list fragment inside the shared single-container layout, and the Route path
 * lets ARouter open this screen by that string.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 合盘他人档案列表界面
 *
 */
@Route(path = "/home/composition/other_people_record")
public class AlloyArchivesListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // Adds the fragment only when none is found under its class-name tag, so a second copy is
        // not stacked; the extras may be null and are passed through unchanged.
        if (findFragmentByTag(AlloyArchivesListFragment.class.getName()) == null) {
            AlloyArchivesListFragment fragment = AlloyArchivesListFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
