/*
 * An ARouter-routed screen that shows CourseFragment inside the shared base_container layout. It
 * forwards the launching Intent's extras to the fragment and adds the fragment only once.
 */
package com.lanvovo.dashi.me.course.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/course/list")
public class CourseActivity extends BaseLingJiActivity {
    @Override
    public void onBindView(View view) {
        // If the fragment is already attached, for example after the activity is recreated,
        // nothing is added, so binding again does not stack a second copy.
        if (findFragment(CourseFragment.class) == null) {
            addFragment(R.id.base_container, CourseFragment.Z(getIntent().getExtras()));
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
