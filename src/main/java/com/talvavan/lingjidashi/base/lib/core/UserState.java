package com.talvavan.lingjidashi.base.lib.core;

/**
 * The user's state as the pages ask for it: logged in, and the limited (basic) mode in which the
 * reduced app runs.
 */
public final class UserState {

    private UserState() {
    }

    public static boolean isLoggedIn() {
        return UserCenter.isLogin();
    }

    public static boolean isLimitedMode() {
        return AppConfig.getInstance().isSimpleMode();
    }
}
