/*
 * Runs a one-key phone-number login through OneKeyLoginManager and reports each outcome to a
 * LoginCallback. startOneKeyLogin picks a dialog or banner theme and opens the SDK auth screen.
 * When the user acts on that screen, handleLoginResult sends the SDK result to the backend login
 * request and routes success, failure or cancel to the callback. oneKeyClicked is shared across
 * these callbacks: the close watcher installed by watchAuthActivityClose reports a cancel only
 * when no button set it before the auth activity was destroyed.
 */
package com.lanvovo.dashi.shanyan.prelogin;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.lanvovo.dashi.service.login.LoginCallback;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.shanyan.R;
import com.lanvovo.dashi.shanyan.ShanYanStatistics;
import com.lanvovo.dashi.shanyan.flash.ShanYanCallbacks.OneKeyCallback;
import com.lanvovo.dashi.shanyan.flash.ShanYanDialogConfigs;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityLifecycleCallbacksAdapter;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import oms.mmc.permissionsutil.callback.PermissionCallback;
import oms.mmc.permissionsutil.entity.PermissionItem;
import oms.mmc.util.LogUtils;
import oms.mmc.util.NetworkUtils;
import oms.mmc.util.SettingsUtils;

import oms.mmc.permissionsutil.PermissionHelper;

public class OtherLoginClient extends BaseClient {
    private static final String TAG = OtherLoginClient.class.getName();
    /**
     * Receives every outcome: a token on success, the original args on failure or fallback, or a
     * plain cancel.
     */
    private final LoginCallback loginView;
    /**
     * 是否点击了一键登录按钮
     */
    private boolean oneKeyClicked;
    /**
     * 是否以弹窗方式打开授权界面
     */
    private boolean isAlertMode;
    /**
     * 当前注册的授权界面关闭监听
     */
    private ActivityLifecycleCallbacksAdapter authCloseCallbacks;

    /**
     * The lifecycle owner passed to the base class later bounds the login request subscription in
     * handleLoginResult.
     */
    public OtherLoginClient(LifecycleOwner iView, LoginCallback loginView) {
        super(iView);
        this.loginView = loginView;
        initLoginView(loginView);
        initTag(TAG);
    }

    /**
     * If a token is already stored, this returns before any SDK call and sends the caller straight
     * to onOtherWayLogin. The args bundle is carried unchanged into every callback.
     */
    public void startOneKeyLogin(Bundle args, boolean isAlert) {
        resetState();
        isAlertMode = isAlert;
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        // Given to both theme configs as the alternate-login action, so tapping it on the auth
        // screen runs loginByOtherWay.
        OneKeyCallback loginAction = () -> loginByOtherWay(args);
        // 已有登录凭证时直接回调其他方式登录
        if (!TextUtils.isEmpty(UserCenter.getToken())) {
            loginView.onOtherWayLogin(args);
            return;
        }
        if (isAlert) {
            // In dialog mode the flag is cleared here, so a dialog closed without any tap is
            // reported as a cancel by the close watcher.
            oneKeyClicked = false;
            manager.setAuthThemeConfig(ShanYanDialogConfigs.createLoginDialogConfig(getActivity(), loginAction), null);
        } else {
            manager.setAuthThemeConfig(ShanYanDialogConfigs.createLoginBannerConfig(getActivity(), loginAction), null);

        }

        // The first listener reports whether the auth screen opened. The second fires when the
        // user taps the login button.
        manager.openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                new StringBuilder().append("code-->").append(code).append("  result-->").append(result);
                // The watcher is installed for every open status, before the code is checked.
                watchAuthActivityClose();
                // Code 1000 means the screen opened, so nothing more happens until the user acts.
                if (1000 == code)
                    return;
                // 预先登录 错误处理
                hideLoading();
                loginView.onLoginFailed(args);
                ShanYanStatistics.reportOneKeyStatus(getActivity(), code, -1, null);
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Set before handleLoginResult finishes the auth activity, so the destroy hook
                // sees a click and does not also report a cancel.
                oneKeyClicked = true;
                HashMap<String, String> params = new HashMap<>();
                params.put("visitor_mode", AppConfig.isVisitorMode() ? "true" : "false");
                EventTracker.onEvent("login_onekey_button", "\u767b\u5f55_\u4e00\u952e\u767b\u5f55\u6309\u94ae", params);

                new StringBuilder().append("code-->").append(code).append("  result-->").append(result);
                handleLoginResult(code, result, args);
            }
        });
    }

    /**
     * 处理登录结果
     */
    private void handleLoginResult(int code, String result, Bundle args) {
        // The auth screen is closed for every code, success or not. This destroy is what the
        // lifecycle watcher observes.
        OneKeyLoginManager.getInstance().finishAuthActivity();
        boolean isOpenAuth = false;
        ThirdPartyUserInfo userInfo = null;
        // Only code 1000 carries a usable result, which is passed as the credential to
        // LoginRequest.login.
        if (code == 1000) {
            LogUtils.logInfo("login params", code + ":" + result);
            Platform platform = null;
            ThirdPartyUserInfo externalUserInfo = null;
            if (args != null) {
                args.getBoolean("ext_flag", false);
                platform = ((Platform) args.getSerializable("appsource"));
                externalUserInfo = (ThirdPartyUserInfo) args.getSerializable("ext_data");
            }
            // Supplying third-party user info under "ext_data" switches the request to carry that
            // info and a platform source.
            if (externalUserInfo != null) {
                isOpenAuth = true;
            }
            String source = null;
            if (isOpenAuth) {
                // For example, QQ maps to "qq" and WE_CHAT to "wechat". Any other platform,
                // including a null one, maps to "weibo".
                if (platform == Platform.QQ) {
                    source = "qq";
                } else if (platform == Platform.WE_CHAT) {
                    source = "wechat";
                } else {
                    source = "weibo";
                }
            }

            // Without external info, both source and user info are sent as null. The request runs
            // on the io scheduler, delivers on the main thread, and is disposed with the lifecycle
            // owner.
            com.lanvovo.dashi.service.login.core.LoginRequest.login(getActivity(), TAG, result, isOpenAuth ? source : null, isOpenAuth ? externalUserInfo : userInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtil.<HttpModel<LoginModel>>ui(lifecycleOwner)).subscribe((Consumer<HttpModel<LoginModel>>) loginModelHttpModel -> {
                hideLoading();
                // On success a different tracking event is sent for dialog and banner mode, then
                // the new-user flag is reported and the token is handed over.
                if (isSuccess(loginModelHttpModel)) {
                    if (isAlertMode) {
                        EventTracker.onEvent("login_windows_agree", "\u767b\u5f55\u5f39\u7a97_\u540c\u610f\u534f\u8bae\u5e76\u767b\u5f55");
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("visitor_mode", AppConfig.isVisitorMode() ? "true" : "false");
                        EventTracker.onEvent("login_onekey_succ", "\u767b\u5f55_\u4e00\u952e\u767b\u5f55_\u767b\u5f55\u6210\u529f", params);
                    }
                    LoginStatistics.reportNewUser(loginModelHttpModel.getData().isNewUser());
                    loginView.onLoginSuccess(loginModelHttpModel.getData().getToken());
                } else {
                    loginView.onLoginFailed(args);
                    // The server message is shown when present, otherwise the shanyan_login_failed
                    // string. The same text is sent to reportLoginFailure.
                    if (loginModelHttpModel.isMsgNull()) {
                        ToastUtil.showToast(getActivity(), R.string.shanyan_login_failed);
                    } else {
                        ToastUtil.showToast(getActivity(), loginModelHttpModel.getMsg());
                    }
                    ShanYanStatistics.reportLoginFailure(getActivity(), loginModelHttpModel.isMsgNull() ? getActivity().getResources().getString(R.string.shanyan_login_failed) : loginModelHttpModel.getMsg());
                }
            }, throwable -> {
                // A thrown error gets the same failure callback and generic toast, but no failure
                // statistic.
                hideLoading();
                loginView.onLoginFailed(args);
                ToastUtil.showToast(getActivity(), R.string.shanyan_login_failed);
            });
        } else {
            hideLoading();
            // When Wi-Fi or cellular looks available, a non-1000 code is treated as a user cancel.
            // Otherwise only the shanyan_login_1006 toast is shown, and no callback method is
            // invoked.
            if (NetworkUtils.isConnected(getActivity()) || SettingsUtils.isCellularEnabled(getActivity(), false)) {
                loginView.onLoginCancelled();
                ShanYanStatistics.reportOneKeyStatus(getActivity(), code, -1, null);
            } else {
                ToastUtil.showToast(getActivity(), R.string.shanyan_login_1006);
            }
        }
    }

    /**
     * Sets oneKeyClicked before finishing the auth activity, so the resulting destroy is not
     * reported as a cancel.
     */
    private void loginByOtherWay(Bundle args) {
        oneKeyClicked = true;
        OneKeyLoginManager.getInstance().finishAuthActivity();
        hideLoading();
        EventTracker.onEvent("login_onekey_otherway", "\u767b\u5f55_\u4e00\u952e\u767b\u5f55_\u5176\u4ed6\u65b9\u5f0f\u767b\u5f55");
        loginView.onOtherWayLogin(args);
    }

    /** 监听授权界面关闭事件 */
    private void watchAuthActivityClose() {
        // Assumes the auth screen is now the top activity. If there is none, no watcher is
        // installed and a later close is not reported.
        Activity topAuthActivity = ActivityProvider.getInstance().getCurrentActivity();
        if (topAuthActivity == null)
            return;
        // Lets a tap outside dismiss the screen, which then reaches the destroy hook as a cancel.
        topAuthActivity.setFinishOnTouchOutside(true);
        // Removes the previous watcher, so repeated opens never leave more than one registered.
        if (authCloseCallbacks != null) {
            topAuthActivity.getApplication().unregisterActivityLifecycleCallbacks(authCloseCallbacks);
        }
        authCloseCallbacks = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                // The adapter removes itself on the first destroyed ShanYanOneKeyActivity and
                // ignores every other activity.
                if (activity instanceof ShanYanOneKeyActivity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
                // A cancel is reported only when neither the login button nor the alternate action
                // set oneKeyClicked.
                if (activity instanceof ShanYanOneKeyActivity && !oneKeyClicked) {
                    if (AppConfig.isVisitorMode()) {
                        EventTracker.onEvent("login_windows_close", "\u767b\u5f55\u5f39\u7a97_\u5173\u95ed");
                    }
                    // 授权界面销毁后延迟回调取消
                    new Handler().postDelayed(this::onAuthClosed, 100L);
                }
            }

            // Reports status 1011 with the same arguments the open failure path uses for its own
            // code.
            private void onAuthClosed() {
                hideLoading();
                loginView.onLoginCancelled();
                ShanYanStatistics.reportOneKeyStatus(getActivity(), 1011, -1, null);
            }
        };
        topAuthActivity.getApplication().registerActivityLifecycleCallbacks(authCloseCallbacks);
    }

    /**
     * Asks for READ_PHONE_STATE with a tip. On grant it restarts startOneKeyLogin with the same
     * args and mode. On denial it falls back to another login way and shows the tip as a toast.
     */
    private void requestPhoneStatePermission(Bundle args, boolean isAlert) {
        PermissionItem[] permissionItems = new PermissionItem[]{
                new PermissionItem(getActivity(), R.string.base_permission_phone_state, R.string.base_permission_phone_state_tip)
        };
        PermissionHelper.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                startOneKeyLogin(args, isAlert);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                loginView.onOtherWayLogin(args);
                ToastUtil.showToast(getActivity(), R.string.base_permission_phone_state_tip);
            }
        }, new String[]{Manifest.permission.READ_PHONE_STATE});
    }
}
