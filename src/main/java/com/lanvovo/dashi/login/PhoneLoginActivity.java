/*
 * Activity behind the /login/login/phone route, which LoginHolderFragment opens when the config is
 * not gm. It sets up the status bar and loads PhoneLoginFragment with the intent extras as its
 * arguments.
 */
package com.lanvovo.dashi.login;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
/**
 * Desc 手机号登录页面
 *
 */
@Route(path = "/login/login/phone")
public class PhoneLoginActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View viewRoot) {
        StatusBarUtil.init(getActivity());
        loadRootFragment(R.id.base_container,
                PhoneLoginFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public void initData() {
    }
}
