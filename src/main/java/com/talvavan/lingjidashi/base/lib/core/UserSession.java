package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * The logged-in user's session values that requests send: the uid, the user's identity and the
 * stored fortune contents (sent while no identity is known).
 */
public final class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_IDENTITY = "user_identity";
    private static final String KEY_FORTUNE_CONTENTS = "fortune_contents";

    private UserSession() {
    }

    public static String getUid() {
        return UserCenter.getUid();
    }

    public static String getUserIdentity() {
        return prefs().getString(KEY_IDENTITY, "");
    }

    public static void setUserIdentity(String identity) {
        prefs().edit().putString(KEY_IDENTITY, identity).apply();
    }

    public static String getFortuneContents() {
        return prefs().getString(KEY_FORTUNE_CONTENTS, "");
    }

    public static void setFortuneContents(String contents) {
        prefs().edit().putString(KEY_FORTUNE_CONTENTS, contents).apply();
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
