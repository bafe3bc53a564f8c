/*
 * An ARouter-routed screen that shows MyCourseFragment in the shared base_container layout and
 * passes along the extras it was opened with.
 */
package com.lanvovo.dashi.me.course.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/course")
public class MyCourseActivity extends BaseLingJiActivity {
    @Override
    public void onBindView(View view) {
        // The lookup guards against adding a second MyCourseFragment when one already survives in
        // the container, such as after recreation.
        if (findFragment(MyCourseFragment.class) == null) {
            addFragment(R.id.base_container, MyCourseFragment.Z(getIntent().getExtras()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {

    }
}
