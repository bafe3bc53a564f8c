/*
 * Hosts the user's own question list: it uses the shared container layout and, on first setup,
 * places a MineAskTeacherFragment built from the launching intent's extras into that container.
 */
package com.lanvovo.dashi.answer.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.fragment.MineAskTeacherFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 我的问答
 *
 */
@Route(path = "/answer/mine")
public class MineAskTeacherActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        // The fragment is added only when none exists yet, for example after the activity is
        // recreated, so a second copy is not stacked.
        if (null == findFragment(MineAskTeacherFragment.class)) {
            Bundle bundle = getIntent().getExtras();
            addFragment(R.id.base_container, MineAskTeacherFragment.newInstance(bundle));
        }

    }

    @Override
    public void onBindView(View container) {

    }
}
