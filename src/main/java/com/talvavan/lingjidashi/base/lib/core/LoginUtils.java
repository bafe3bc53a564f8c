package com.talvavan.lingjidashi.base.lib.core;

import android.text.TextUtils;

/**
 * The stored login as the login service reads and writes it.
 */
public class LoginUtils {

    public static String getUserToken() {
        return UserCenter.getToken();
    }

    public static String getUid() {
        return UserCenter.getUid();
    }

    /**
     * Keeps the token a finished login hands back; an empty result leaves the stored login as it
     * was.
     */
    public static void handleLoginResult(String token) {
        if (!TextUtils.isEmpty(token)) {
            UserCenter.setToken(token);
        }
    }
}
