package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * Login state and the day the live recommendation popup was last shown.
 */
public final class LibBase {

    private static final String PREFS = "lib_base";
    private static final String KEY_LIVE_RECOMMEND_SHOWN = "live_recommend_shown_at";

    private LibBase() {
    }

    public static boolean isLoggedIn() {
        return UserCenter.isLogin();
    }

    /**
     * The live recommendation popup was shown now.
     */
    public static void markShown() {
        prefs().edit().putLong(KEY_LIVE_RECOMMEND_SHOWN, System.currentTimeMillis()).apply();
    }

    public static long getShownTime() {
        return prefs().getLong(KEY_LIVE_RECOMMEND_SHOWN, 0L);
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
