/*
 * Implements LoginService as an ARouter-registered service: login state, token and uid come from
 * LoginUtils, navigation goes to Router or LoginRouter, and the bazi-info operations are delegated
 * to a UserInformationViewModel scoped to the caller's activity or fragment. mContext is set only
 * by init and is passed to the view model by the add, delete and set-default calls, so init must
 * run before them; getUserBaziInfoList uses ContextProvider's context instead. showLoginDialog
 * hands pre-login to a separate service at another route and falls back to LoginDialog when that
 * service reports pre-login unavailable or a switch of login. This class's own goPreLogin reports
 * unavailable straight away.
 */
package com.lanvovo.dashi.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.dialog.LoginDialog;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.service.DispatcherCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.LoginCallback;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginServiceUtils;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.base.ext.ToastExt;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.core.LoginUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;

/**
 * Desc:
 * <p>
 * 登录服务
 */
@Route(path = "/logins/main", name = "登录服务")
public class LoginServiceImpl implements LoginService {

    /**
     * Null until init is called; read by the add, delete and set-default bazi requests.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean login() {
        final String token = getToken();
        // Logged in means only that a stored token is non-empty; a null or empty token gives
        // false, and the token is not checked any further.
        return !TextUtils.isEmpty(token);
    }

    @Override
    public String getToken() {
        return LoginUtils.getUserToken();
    }

    @Override
    public String getUid() {
        return LoginUtils.getUid();
    }

    @Override
    public void shanyanInit(Context context, boolean preGetPhoneNumber) {
        LoginServiceUtils.initFromShanyan(this, context, preGetPhoneNumber);
    }

    @Override
    public void goPreLogin(Bundle bundle,
                           LifecycleOwner lifecycleOwner,
                           boolean isPrepareGetMobile,
                           LoginCallback callback) {
        // This implementation has no pre-login of its own: it reports unavailable at once with the
        // caller's bundle and ignores the owner and the mobile flag, and a null callback makes it
        // a no-op.
        if (callback != null) {
            callback.onPreLoginUnavailable(bundle);
        }
    }


    @Override
    public void goLogin() {
        Router.navigate("/login/login");
    }

    @Override
    public void asynWechat() {

    }

    @Override
    public void routerUserInformationEdit() {
        Router.navigate("/login/user/information/edit");
    }

    @Override
    public void routerUserAvatarModify(FragmentActivity fragmentActivity, boolean fromLive, boolean fromMe, boolean fromChat) {
        LoginRouter.showAvatarModifyDialog(fragmentActivity, fromLive, fromMe, fromChat);
    }

    @Override
    public Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(LifecycleOwner owner, AddUserBaziParamsModel addUserBaziParamsModel) {
        // The class name is the request key, so every request made through this service shares the
        // same key.
        final String requestKey = getClass().getName();
        final UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        // Owners that are neither a FragmentActivity nor a Fragment get Observable.empty() and
        // no request is made.
        return null == userInformationViewModel ? Observable.empty() : userInformationViewModel.addUserBaziInfo(mContext,
                requestKey, addUserBaziParamsModel);
    }

    @Override
    public Observable<HttpModel> deleteUserBaziInfo(LifecycleOwner owner,
                                                     String botId) {
        final String requestKey = getClass().getName();
        final UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        return null == userInformationViewModel ? Observable.empty() : userInformationViewModel.deleteUserBaziInfo(mContext,
                requestKey,
                botId);
    }

    @Override
    public Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(
            LifecycleOwner owner) {
        // Uses ContextProvider's context rather than mContext, so the list request does not depend
        // on init having run.
        final Context context = ContextProvider.getInstance().getContext();
        final String requestKey = getClass().getName();
        final UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        return null == userInformationViewModel ? Observable.empty() : userInformationViewModel.getUserBaziInfoList(context,
                requestKey);
    }

    @Override
    public Observable<HttpModel> setDefaultBaziInfo(LifecycleOwner owner, String botId) {
        final String requestKey = getClass().getName();
        final UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        return null == userInformationViewModel ? Observable.empty() : userInformationViewModel.setDefaultBaziInfo(mContext,
                requestKey,
                botId);
    }

    @Override
    public void watchUserBaziInfoList(LifecycleOwner owner, Observer<UserBaziInfoListModel> userBaziInfoListModelObserver) {
        final UserInformationViewModel userInformationViewModel = getUserInformationViewModel(owner);
        // The owner must be a FragmentActivity or Fragment here, because the view model is used
        // without the null check the request methods apply.
        userInformationViewModel.watchUserBaziInfoList(owner, userBaziInfoListModelObserver);
    }

    @Override
    public void showLoginDialog() {
        // The cast requires the current activity to be a FragmentActivity; it serves as lifecycle
        // owner, dialog host and dispatcher argument.
        final FragmentActivity activity = (FragmentActivity) ActivityProvider.getInstance().getCurrentActivity();

        // Pre-login comes from the service at /shanyan/logins/main, not from this class's
        // goPreLogin, which would only report unavailable.
        LoginService loginService = (LoginService) Router.navigate("/shanyan/logins/main");
        loginService.goPreLogin(new Bundle(), activity, true, new LoginCallback() {
            @Override
            public void onLoginSuccess(String phoneNumber) {
                // The login result is stored first, then home dispatcher data is fetched; the
                // login broadcast goes out on both dispatcher outcomes, with a success toast only
                // on success.
                LoginUtils.handleLoginResult(phoneNumber);
                HomeService homeService = (HomeService) Router.navigate("/homes/main");
                homeService.getDispatcherData(activity, "", new DispatcherCallback() {
                    @Override
                    public void onFailure() {
                        AppBroadcastManager.sendBroadcast("action_login_success");
                    }

                    @Override
                    public void onSuccess() {
                        ToastExt.showToast(activity.getString(R.string.login_success_text));
                        AppBroadcastManager.sendBroadcast("action_login_success");
                    }
                });
            }

            // Cancelling does nothing: no dialog, no broadcast.
            @Override
            public void onCancel() {

            }

            @Override
            public void onPreLoginUnavailable(Bundle bundle) {
                // Unavailable pre-login and a login switch both fall back to the same LoginDialog
                // shown through XPopup.
                new XPopup.Builder(activity).asCustom(new LoginDialog(activity)).show();
            }

            @Override
            public void onSwitchLogin(Bundle bundle) {
                new XPopup.Builder(activity).asCustom(new LoginDialog(activity)).show();
            }

        });
    }

    private UserInformationViewModel getUserInformationViewModel(LifecycleOwner owner) {


        UserInformationViewModel userInformationViewModel = null;
        // The view model is scoped to the activity or fragment passed in, so callers with the same
        // owner share one instance; any other owner type yields null.
        if (owner instanceof FragmentActivity) {
            userInformationViewModel = ViewModelProviders.of((FragmentActivity) owner)
                    .get(UserInformationViewModel.class);
        } else if (owner instanceof Fragment) {
            userInformationViewModel = ViewModelProviders.of((Fragment) owner)
                    .get(UserInformationViewModel.class);
        }
        return userInformationViewModel;
    }

}
