/*
 * Hosts the matching fragment in the shared container layout, opened through ARouter by its Route
 * path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 合盘配对界面
 *
 */
@Route(path = "/home/composition/matching_alloy_plate")
public class MatchingAlloyPlateActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    /**
     * Left empty because the fragment is set up in onBindView instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onBindView(View contentView) {
        // Adds the matching fragment only when no fragment carries its class-name tag, passing the
        // launch extras through.
        if (findFragmentByTag(MatchingAlloyPlateFragment.class.getName()) == null) {
            MatchingAlloyPlateFragment fragment = MatchingAlloyPlateFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
