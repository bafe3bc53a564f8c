package com.lanvovo.dashi.service.login;

import android.os.Bundle;

/**
 * A page that starts a login and hears how it ends: logged in, or the login left (then the page
 * looks at the login state itself), or asked to open its own login page.
 */
public interface LoginStateListener {

    /**
     * The page's own start, for a page that doesn't need a login.
     */
    void startLaunchFlow();

    void onLoginSuccess(String userId);

    /**
     * The one-key login can't be used or the user wants another way: open the login page.
     */
    void goToLoginPage(Bundle savedInstanceState);

    /**
     * The login was left without logging in.
     */
    void onLoginState();
}
