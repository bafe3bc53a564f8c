package com.lanvovo.dashi.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * What the home screen keeps between runs about the new-comer gift: when it was last offered and
 * to which user, so it is offered once a day a user.
 */
public final class HomeConfig {

    private static final String PREF_NAME = "home_config";
    private static final String KEY_LAST_SHOW_TIME = "key_new_comer_last_show_time";
    private static final String KEY_LAST_USER_ID = "key_new_comer_last_user_id";

    private HomeConfig() {
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Milliseconds; 0 when it was never offered.
     */
    public static long lastShowTime() {
        return prefs().getLong(KEY_LAST_SHOW_TIME, 0L);
    }

    public static String lastUserId() {
        return prefs().getString(KEY_LAST_USER_ID, "");
    }

    public static void saveLastShow(String userId, long time) {
        prefs().edit()
                .putString(KEY_LAST_USER_ID, userId == null ? "" : userId)
                .putLong(KEY_LAST_SHOW_TIME, time)
                .apply();
    }
}
