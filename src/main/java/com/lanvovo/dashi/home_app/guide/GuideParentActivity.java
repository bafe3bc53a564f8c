/*
 * Base for guide screens that wires a login flow back to itself. onCreate looks up homeService
 * from the /homes/main provider, and openHome starts login with this activity as the
 * LoginListener. The listener callbacks then either open a login page or, on success, save the
 * token and route home. Each navigation path ends by finishing this activity, and the finish is
 * skipped when the activity is already finishing.
 */
package com.lanvovo.dashi.home_app.guide;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.LoginListener;
import com.talvavan.lingjidashi.base.lib.navigation.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import oms.mmc.util.ActivityChecker;

/**
 * 引导页父类
 */
public class GuideParentActivity extends BaseLingJiActivity implements LoginListener {

    /**
     * Set in onCreate and null when the lookup returns no provider; callers check it before use.
     */
    HomeService homeService;

    @Override
    public int getLayoutId() {
        // -1 means no layout here; subclasses such as GuideActivity supply their own.
        return -1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBindView(View view) {

    }

    private void goHomeOrFinish() {
        // Skipped if the activity is already finishing; otherwise it broadcasts login success,
        // finishes, and then navigates to PhoneLoginActivity.
        if (!ActivityChecker.isFinishing(getActivity())) {
            AppBroadcastManager.post("action_login_success");
            getActivity().finish();
            Router.getInstance().navigate(PhoneLoginActivity.class);
        }
    }

    @Override
    public void goLogin() {
        Router.getInstance().goLoginPage();
    }

    protected void openHome() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_flag", true);
        com.lanvovo.dashi.service.auth.LoginHelper.showLogin(bundle, getActivity(), this);
    }

    /**
     * Without a login, the login flow starts with this activity as its listener.
     */
    protected void handleNotLoggedIn() {
        openHome();
    }

    protected void finishIfNotLoggedIn() {
        if (!ActivityChecker.isFinishing(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public void openLoginPage(Bundle bundle) {
        // Without homeService this does nothing. The route is chosen by isGmLogin, e.g. true goes
        // to /login/gm/login and false to /login/login/phone. A new bundle with ext_flag=true is
        // sent rather than the one received.
        if (homeService == null) {
            return;
        }
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("ext_flag", true);
        NavigationHelper.navigate(AppConfig.getInstance().isGmLogin() ? "/login/gm/login" : "/login/login/phone", bundle1, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finishIfNotLoggedIn();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                finishIfNotLoggedIn();
            }
        });
    }

    @Override
    public void onLoginSuccess(String token) {
        // The token is stored first, so UserCenter.getToken is non-empty by the time routing
        // starts.
        UserCenter.setToken(token);

        ToastUtil.show(getActivity(), R.string.login_success_text);
        // If home routing is unavailable, goHomeOrFinish runs at once instead of after navigation.
        if (homeService != null) {
            homeService.routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    goHomeOrFinish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    goHomeOrFinish();
                }
            });
        } else {
            goHomeOrFinish();
        }
    }

    @Override
    public void onLoginRequest(Bundle bundle) {
        openLoginPage(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup runs after super.onCreate, and the cast assumes the provider at /homes/main
        // is a HomeService.
        homeService = (HomeService) NavigationHelper.getProvider("/homes/main");
    }

}
