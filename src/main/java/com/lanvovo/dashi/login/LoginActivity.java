/*
 * Hosts the phone login screen and handles a successful login. initData looks up a HomeService
 * through ARouter, reads ext_flag from the launching intent's extras and passes those extras to
 * LoginHelper.handleLogin with this activity as the LoginCallback. onBindView loads
 * PhoneLoginFragment into the container with the same extras. onLoginSuccess stores the token and
 * shows a toast. When ext_flag was true and the service was found, it routes to the recommend home
 * first and runs finishLogin once that navigation arrives or is interrupted; otherwise finishLogin
 * runs at once.
 */
package com.lanvovo.dashi.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.service.auth.LoginHelper;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.LoginCallback;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import oms.mmc.util.LoginUtils;

/**
 * Desc 登录页面
 */
public class LoginActivity extends BaseLingJiActivity implements LoginCallback {

    /**
     * Set in initData from the /homes/main route; may be null, in which case onLoginSuccess skips
     * the home route.
     */
    private HomeService homeService;
    /**
     * Copied from the ext_flag extra; stays false when the intent or its extras are missing.
     */
    private boolean extFlag;

    private void finishLogin() {
        // Acts only when LoginUtils reports no logged-in user: it posts action_login_success,
        // finishes this activity and then asks Router for LoginActivity.
        if (!LoginUtils.isLogin(getActivity())) {
            // 登录成功后发送登录成功事件, 更新当前界面登录状态
            AppBroadcastManager.postEvent("action_login_success");
            getActivity().finish();
            Router.getInstance().navigate(LoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoginPageCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {

    }

    @Override
    public void onBindView(View viewRoot) {
        StatusBarUtil.init(getActivity());
        loadRootFragment(R.id.base_container,
                PhoneLoginFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onLoginSuccess(String token) {
        LoginPrefs.setToken(token);
        ToastUtil.showShort(getActivity(), R.string.login_success_text);
        if (extFlag && homeService != null) {
            homeService
                    .routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finishLogin();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            super.onInterrupt(postcard);
                            finishLogin();
                        }
                    });
        } else {
            finishLogin();
        }
    }

    @Override
    public void initData() {
        homeService = (HomeService) ARouter.getInstance()
                .build("/homes/main").navigation();
        // b stays null when there is no intent or no extras, and that null is still handed to
        // LoginHelper.
        Bundle b = null;
        Intent mIntent = getIntent();
        if (null != mIntent) {
            b = mIntent.getExtras();
            if (null != b) {
                extFlag = b.getBoolean("ext_flag");
            }
        }
        LoginHelper.handleLogin(b, getLoginTarget(), this);
    }
}
