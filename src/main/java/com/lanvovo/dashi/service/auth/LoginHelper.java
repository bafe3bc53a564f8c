package com.lanvovo.dashi.service.auth;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginCallback;
import com.lanvovo.dashi.service.login.LoginListener;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginStateListener;

/**
 * Starts a login: the one-key carrier login when it can be used, else the login page of the
 * listener.
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    /**
     * Tries the one-key login (/shanyan/logins/main); when it is absent, unavailable or the user
     * wants another way, the listener is asked to open its login page.
     */
    public static void showLogin(Bundle bundle, LifecycleOwner host, LoginListener listener) {
        Object service = ARouter.getInstance().build("/shanyan/logins/main").navigation();
        if (!(service instanceof LoginService) || host == null) {
            listener.onLoginRequest(bundle);
            return;
        }
        ((LoginService) service).goPreLogin(bundle, host, true, new LoginCallback() {
            @Override
            public void onLoginSuccess(String token) {
                listener.onLoginSuccess(token);
            }

            @Override
            public void onPreLoginUnavailable(Bundle args) {
                listener.onLoginRequest(bundle);
            }

            @Override
            public void onSwitchLogin(Bundle args) {
                listener.onLoginRequest(bundle);
            }
        });
    }

    /**
     * The same start for a page that hears the login's end through a LoginStateListener: the
     * one-key login, else the page's own login page; leaving the login lets the page look at the
     * login state.
     */
    public static void openLogin(Bundle bundle, LifecycleOwner host, LoginStateListener listener) {
        Object service = ARouter.getInstance().build("/shanyan/logins/main").navigation();
        if (!(service instanceof LoginService) || host == null) {
            listener.goToLoginPage(bundle);
            return;
        }
        ((LoginService) service).goPreLogin(bundle, host, true, new LoginCallback() {
            @Override
            public void onLoginSuccess(String token) {
                listener.onLoginSuccess(token);
            }

            @Override
            public void onPreLoginUnavailable(Bundle args) {
                listener.goToLoginPage(bundle);
            }

            @Override
            public void onSwitchLogin(Bundle args) {
                listener.goToLoginPage(bundle);
            }

            @Override
            public void onCancel() {
                listener.onLoginState();
            }
        });
    }

    /**
     * A login host that is opened while a user is already logged in finishes the login at once.
     */
    public static void handleLogin(Bundle bundle, Object target, LoginCallback callback) {
        Object service = ARouter.getInstance().build("/logins/main").navigation();
        if (service instanceof LoginService) {
            String token = ((LoginService) service).getToken();
            if (!TextUtils.isEmpty(token)) {
                callback.onLoginSuccess(token);
            }
        }
    }
}
