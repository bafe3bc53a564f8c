package com.lanvovo.dashi.service.login;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Statistics of the login flows.
 */
public class LoginStatistics {

    /**
     * Reports a finished login, telling whether it created a new account.
     */
    public static void reportNewUser(boolean isNewUser) {
        if (isNewUser) {
            EventTracker.onEvent("login_new_user", "登录_新用户");
        } else {
            EventTracker.onEvent("login_old_user", "登录_老用户");
        }
    }
}
