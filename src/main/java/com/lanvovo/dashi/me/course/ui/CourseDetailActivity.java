/*
 * An ARouter-routed screen that hosts CourseDetailFragment in the base_container layout and passes
 * it the launch Intent's extras unchanged.
 */
package com.lanvovo.dashi.me.course.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/course/detail")
public class CourseDetailActivity extends BaseLingJiActivity {
    @Override
    public void onBindView(View view) {
        // Skips adding when a CourseDetailFragment is already present, so binding again after
        // recreation leaves exactly one in the container.
        if (findFragment(CourseDetailFragment.class) == null) {
            addFragment(R.id.base_container, CourseDetailFragment.Z(getIntent().getExtras()));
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
