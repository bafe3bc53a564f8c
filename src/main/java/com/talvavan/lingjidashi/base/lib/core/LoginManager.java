package com.talvavan.lingjidashi.base.lib.core;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

/**
 * The login page's side of the login: whether the user may leave it with back, and keeping the
 * token it gets.
 */
public final class LoginManager {

    private LoginManager() {
    }

    /**
     * True when another page is open under the login page; a login the app opened first (nothing
     * under it) can't be left with back.
     */
    public static boolean canGoBack() {
        return ActivityProvider.getInstance().getActivityStack().size() > 1;
    }

    public static void saveToken(String token) {
        UserCenter.setToken(token);
    }
}
