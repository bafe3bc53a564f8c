/*
 * Host activity that drives login and then the home route. initData goes to goToLoginPage, which
 * opens the route picked by AppConfig's isGmLogin, but only if a HomeService was obtained from the
 * router. As a LoginStateListener, onLoginSuccess stores the uid, shows a toast and fetches
 * dispatcher data. Whether that fetch succeeds or fails, it routes to the home tab, then
 * broadcasts login success and closes both this page and PhoneLoginActivity. onLoginState closes
 * only this page when a user is logged in, and otherwise every activity on the stack.
 */
package com.lanvovo.dashi.home.guide;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.service.DispatcherCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.auth.LoginHelper;
import com.lanvovo.dashi.service.login.LoginStateListener;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import oms.mmc.util.ActivityUtils;

public class GuideParentActivity extends BaseLingJiActivity implements LoginStateListener {

    HomeService homeService;

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goToLoginPage(savedInstanceState);
    }

    @Override
    public void startLaunchFlow() {

    }

    @Override
    public void onBindView(View rootView) {

    }

    /**
     * Final step of the login flow: it broadcasts the success action, finishes this page and
     * removes PhoneLoginActivity through ActivityProvider. The whole step is skipped if this
     * activity is already finishing.
     */
    private void gotoLogin() {
        if (!ActivityUtils.isFinishing(getActivity())) {
            AppBroadcastManager.sendAction("action_login_success");
            getActivity().finish();
            ActivityProvider
                    .getInstance()
                    .finishActivity(PhoneLoginActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // homeService is fetched from the router after super.onCreate. Every later use checks it
        // for null.
        super.onCreate(savedInstanceState);
        // 获取HomeService
        homeService = (HomeService) Router.getService("/homes/main");
    }

    /**
     * Requests dispatcher data with an empty string argument. Failure and success both continue to
     * routeHome, so a failed fetch does not block entering home. Without a HomeService nothing
     * happens.
     */
    private void loadDispatcherData(){
        if (homeService != null) {
            homeService.getDispatcherData(this,"", new DispatcherCallback() {
                @Override
                public void onFailure() {
                    routeHome();
                }

                @Override
                public void onSuccess() {
                    routeHome();
                }

            });
        }
    }
    /**
     * Navigates to the home tab. Arrival, interception and a missing service all end in gotoLogin,
     * which tears down the login screens.
     */
    private void routeHome(){
        if (homeService != null) {
            // 调用接口
            homeService.routerHome(HomeTypeEnum.HOME_TAB , new NavCallback() {
                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    gotoLogin();
                }

                @Override
                public void onArrival(Postcard postcard) {
                    gotoLogin();
                }
            });
        } else {
            gotoLogin();
        }
    }

    /**
     * Skips the finish call when ActivityUtils already reports this activity as finishing, since
     * several navigation callbacks can reach it.
     */
    protected void finishIfAlive() {
        if (!ActivityUtils.isFinishing(getActivity())) {
            getActivity().finish();
        }
    }

    /**
     * 登录成功：保存用户并提示
     */
    @Override
    public void onLoginSuccess(String userId) {
        // The uid is stored before loadDispatcherData, so the home routing that follows already
        // sees the logged-in user.
        UserCenter.setUid(userId);
        ToastUtil.show(getActivity(), R.string.login_success_text);
        // 进入首页
        loadDispatcherData();
    }

    @Override
    public void goToLoginPage(Bundle savedInstanceState) {
        // With no HomeService, no login page opens and this activity is not finished here.
        if (homeService==null){
            return;
        }
        // 组装登录参入参数
        Bundle bundle = new Bundle();
        // Same flag that openLoginPage passes to LoginHelper.
        bundle.putBoolean("ext_flag", true);
        // 启动登录界面
        Router.navigate(
                AppConfig.getInstance().isGmLogin() ?
                        "/login/gm/login" :
                        "/login/login/phone", bundle ,
                new NavCallback() {
                    // An intercepted login route and a completed one both finish this host
                    // activity.
                    @Override
                    public void onInterrupt(Postcard postcard) {
                        super.onInterrupt(postcard);
                        finishIfAlive();
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finishIfAlive();
                    }


                });
    }

    /**
     * 已登录则关闭当前页面，否则关闭所有页面
     */
    @Override
    public void onLoginState() {
        if (UserCenter.isLogin()) {
            // 完成登录，执行通用结束
            finishIfAlive();
        } else {
            // Without a logged-in user, the whole stack is closed rather than only this page.
            ActivityStackManager.getInstance().finishAll();
        }
    }


    /**
     * Alternative entry that opens login through LoginHelper and passes this activity as the
     * LoginStateListener.
     */
    protected void openLoginPage() {
        // 调用登录
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_flag", true);
        LoginHelper.openLogin(bundle, getActivity(), this);
    }
}
