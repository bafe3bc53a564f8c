/*
 * Hosts the composition tool fragment in a container layout taken from the service module's
 * resources, opened through ARouter by its Route path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * description ：合盘工具类Activity
 *
 */
@Route(path = "/home/composition_tool")
public class CompositionToolActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View contentView) {
        // Unlike the sibling screens, the fragment is added here in onBindView while initData
        // stays empty; the tag check still prevents a duplicate.
        if (findFragmentByTag(CompositionToolFragment.class.getName()) == null) {
            CompositionToolFragment fragment = CompositionToolFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void initData() {

    }
}
