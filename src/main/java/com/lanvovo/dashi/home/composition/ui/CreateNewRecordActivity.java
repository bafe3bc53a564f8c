/*
 * Hosts the new-record creation fragment in the shared container layout, reachable through ARouter
 * by its Route path.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 创建新建档案界面
 *
 */
@Route(path = "/home/composition/create_new_record")
public class CreateNewRecordActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // Skips creation when a fragment tagged with CreateNewRecordFragment's class name already
        // exists, and otherwise forwards the launch extras, possibly null, to newInstance.
        if (findFragmentByTag(CreateNewRecordFragment.class.getName()) == null) {
            CreateNewRecordFragment fragment = CreateNewRecordFragment.newInstance(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
