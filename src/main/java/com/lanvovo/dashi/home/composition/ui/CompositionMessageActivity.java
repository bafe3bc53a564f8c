/*
 * Hosts AlloyPlateOrMessageFragment in the shared container layout, opened through ARouter by its
 * Route path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 合盘消息界面
 *
 */
@Route(path = "/home/composition/message")
public class CompositionMessageActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // The tag checked is the fragment's class name, not this activity's, so the check matches
        // the fragment about to be added and skips adding when one is already present.
        if (findFragmentByTag(AlloyPlateOrMessageFragment.class.getName()) == null) {
            AlloyPlateOrMessageFragment fragment = AlloyPlateOrMessageFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
