/*
 * Hosts the composition detail fragment in the shared single-container layout, reachable through
 * ARouter by its Route path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 合盘详情界面
 *
 */
@Route(path = "/home/composition/detail")
public class CompositionDetailActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // The tag lookup prevents adding a second detail fragment when one with this class-name
        // tag already exists; launch extras go to newInstance as they are.
        if (findFragmentByTag(CompositionDetailFragment.class.getName()) == null) {
            CompositionDetailFragment fragment = CompositionDetailFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
