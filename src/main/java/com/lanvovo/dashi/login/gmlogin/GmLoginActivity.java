/*
 * Overseas login screen. When its view is bound, it calls StatusBarUtil.setTransparentStatusBar
 * and then shows GmLoginFragment in the base container, passing the launching intent's extras as
 * the fragment's arguments. loadData has nothing to load.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
/**
 * 海外登录页
 */
@Route(path = "/login/gm/login")
public class GmLoginActivity extends BaseLingJiActivity {
    @Override
    public void onBindView(View view) {
        StatusBarUtil.setTransparentStatusBar(getActivity());
        replaceFragment(R.id.base_container, GmLoginFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void loadData() {

    }
}
