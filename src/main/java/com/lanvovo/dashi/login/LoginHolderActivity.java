/*
 * Entry activity for the /login/login route. It sets up the status bar and loads
 * LoginHolderFragment into the container, giving it the intent extras as arguments, or null when
 * there is no intent.
 */
package com.lanvovo.dashi.login;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
/**
 * Desc 外面打开登录界面直接跳转到这个界面，内部再路由到登录页面
 *
 */
@Route(path = "/login/login")
public class LoginHolderActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View viewRoot) {
        StatusBarUtil.init(getActivity());
        // Checking for a null intent avoids calling getExtras on null.
        if (getIntent() == null) {
            loadRootFragment(R.id.base_container, LoginHolderFragment.newInstance(null));
        } else {
            loadRootFragment(R.id.base_container,
                    LoginHolderFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void initData() {

    }
}
