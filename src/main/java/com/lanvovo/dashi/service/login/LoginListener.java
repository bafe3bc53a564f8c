package com.lanvovo.dashi.service.login;

import android.os.Bundle;

/**
 * A screen that starts a login: it opens the login page when asked and hears the result.
 */
public interface LoginListener {

    void goLogin();

    void openLoginPage(Bundle bundle);

    void onLoginSuccess(String token);

    void onLoginRequest(Bundle bundle);
}
