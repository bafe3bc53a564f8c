/*
 * Shows the end-of-live page. initData logs a page event, and onBindView places a
 * LiveOverFragment, built from the launching intent's extras, in base_container. It skips that
 * when a fragment tagged with that fragment's class name is already there.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.LiveOverFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

@Route(path = "/live/over")
public class LiveOverActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        EventTracker.onEvent("melterio_live_end_page", "直播结束页");
    }

    @Override
    public void onBindView(View view) {
        if (findFragmentByTag(LiveOverFragment.class.getName()) == null) {
            Bundle bundle = getIntent().getExtras();
            replaceFragment(R.id.base_container, LiveOverFragment.newInstance(bundle));
        }
    }
}
