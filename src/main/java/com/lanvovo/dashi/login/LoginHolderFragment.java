/*
 * Transit fragment between an outside login request and the real login screen. Its arguments carry
 * ext_flag, which initArguments reads. The same arguments go to LoginHelper.handleLogin in
 * onBindView and to the login route opened from onPostInit, which chooses the gm or phone path
 * from the app config. When that page arrives or the navigation is interrupted, finishActivity may
 * close the host. A login success stores the token and shows a toast. When ext_flag is set and
 * homeService is non-null, it routes to the recommend home before routeAfterLogin; otherwise
 * routeAfterLogin runs directly.
 */
package com.lanvovo.dashi.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.service.auth.LoginHelper;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.LoginCallback;
import com.talvavan.lingjidashi.base.lib.config.ConstantsHolder;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.navigation.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import oms.mmc.util.LoginUtils;

/**
 * Desc 登录过度界面
 */
public class LoginHolderFragment extends BaseLingJiFragment implements LoginCallback {

    /**
     * Package-private so the generated injector in this package can assign it directly; it may
     * still be null.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;
    private boolean extFlag;

    /**
     * Acts only when LoginUtils reports no login: it posts action_login_success, finishes the host
     * activity and asks Router for LoginHolderActivity.
     */
    private void routeAfterLogin() {
        if (!LoginUtils.isLogin(getActivity())) {
            // 登录成功后发送登录成功事件, 更新当前界面登录状态
            AppBroadcastManager.postEvent("action_login_success");
            getActivity().finish();
            Router.getInstance().navigate(LoginHolderActivity.class);
        }
    }

    /**
     * Closes the host only when LoginUtils reports no login; unlike routeAfterLogin, it posts no
     * event and opens nothing.
     */
    private void finishActivity() {
        if (!LoginUtils.isLogin(getActivity())) {
            getActivity().finish();
        }
    }

    public static LoginHolderFragment newInstance(Bundle arguments) {
        // The bundle, which may be null, becomes the arguments read by initArguments, onPostInit
        // and onBindView.
        LoginHolderFragment fragment = new LoginHolderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initListener() {
        Router.getInstance().popToRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle extras = getArguments();
        if (extras != null) {
            // Defaults to false when the key is absent.
            extFlag = extras.getBoolean("ext_flag", false);
        }
    }

    @Override
    public void onLazyInitView() {

    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {
        // The login page is opened from post-init, and the bundle passed on is the
        // fragment arguments.
        onLoginPageCreate(getArguments());
    }

    @Override
    public void onLoginPageCreate(Bundle savedInstanceState) {
        openLoginPage(savedInstanceState);
    }

    private void openLoginPage(Bundle extras) {
        String routerPath;
        // Non-gm configs open /login/login/phone, the route of PhoneLoginActivity.
        if (ConstantsHolder.getConfig().isGm()) {
            routerPath = "/login/gm/login";
        } else {
            routerPath = "/login/login/phone";
        }
        // 打开登录界面，然后做必要的处理
        NavigationHelper.navigate(routerPath, extras, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finishActivity();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                finishActivity();
            }
        });
    }

    @Override
    public void onLoginSuccess(String token) {
        LoginPrefs.setToken(token);
        ToastUtil.showShort(getActivity(), R.string.login_success_text);
        if (extFlag && homeService != null) {
            // 如果是外部传入的我们使用home默认导航，其他我们直接处理
            homeService
                    .routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            routeAfterLogin();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            super.onInterrupt(postcard);
                            routeAfterLogin();
                        }
                    });
        } else {
            routeAfterLogin();
        }
    }

    @Override
    public void onBindView(View viewRoot) {
        LoginHelper.handleLogin(getArguments(), getLoginTarget(), this);
    }
}
