package com.lanvovo.dashi.service.login;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;

import io.reactivex.Observable;

/**
 * ARouter login service: /logins/main (login state, login pages, profile, birth records) and
 * /shanyan/logins/main (one-key carrier login, which provides only the init and pre-login).
 */
public interface LoginService extends IProvider {

    @Override
    default void init(Context context) {
    }

    void shanyanInit(Context context, boolean preGetPhoneNumber);

    void goPreLogin(Bundle bundle, LifecycleOwner lifecycleOwner, boolean isPrepareGetMobile, LoginCallback callback);

    default void goPreLogin(Bundle bundle, LifecycleOwner lifecycleOwner, LoginUiCallback callback) {
        goPreLogin(bundle, lifecycleOwner, false, callback);
    }

    /**
     * Whether a user is logged in.
     */
    default boolean login() {
        return getToken() != null && !getToken().isEmpty();
    }

    default String getToken() {
        return null;
    }

    default String getUid() {
        return null;
    }

    /**
     * Older name of {@link #getUid}.
     */
    default String getUserId() {
        return getUid();
    }

    /**
     * Older name of {@link #getUid}.
     */
    default String getUserInfo() {
        return getUid();
    }

    default void goLogin() {
    }

    /**
     * Runs the action when the user is logged in; otherwise opens the login and runs nothing.
     */
    static void checkLogin(Runnable action) {
        if (UserCenter.isLogin()) {
            action.run();
            return;
        }
        LoginService loginService = (LoginService) Router.getService("/logins/main");
        if (loginService != null) {
            loginService.goLogin();
        }
    }

    default void asynWechat() {
    }

    default void routerUserInformationEdit() {
    }

    /**
     * Older name of {@link #routerUserInformationEdit}.
     */
    default void goUserInfoEdit() {
        routerUserInformationEdit();
    }

    /**
     * Older name of {@link #routerUserInformationEdit}.
     */
    default void openEdit() {
        routerUserInformationEdit();
    }

    default void routerUserAvatarModify(FragmentActivity fragmentActivity, boolean fromLive, boolean fromMe, boolean fromChat) {
    }

    default Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(LifecycleOwner owner, AddUserBaziParamsModel addUserBaziParamsModel) {
        return Observable.empty();
    }

    default Observable<HttpModel> deleteUserBaziInfo(LifecycleOwner owner, String botId) {
        return Observable.empty();
    }

    default Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(LifecycleOwner owner) {
        return Observable.empty();
    }

    default Observable<HttpModel> setDefaultBaziInfo(LifecycleOwner owner, String botId) {
        return Observable.empty();
    }

    default void watchUserBaziInfoList(LifecycleOwner owner, Observer<UserBaziInfoListModel> observer) {
    }

    default void showLoginDialog() {
    }
}
