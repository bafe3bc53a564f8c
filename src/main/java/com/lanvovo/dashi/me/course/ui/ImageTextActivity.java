/*
 * An ARouter-routed screen that places ImageTextFragment into the base_container layout, built
 * from the launching Intent's extras.
 */
package com.lanvovo.dashi.me.course.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/image_text/detail")
public class ImageTextActivity extends BaseLingJiActivity {
    @Override
    public void onBindView(View view) {
        // An ImageTextFragment that is already present is reused instead of added again, which
        // keeps a single copy across recreation.
        if (findFragment(ImageTextFragment.class) == null) {
            addFragment(R.id.base_container, ImageTextFragment.y(getIntent().getExtras()));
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
