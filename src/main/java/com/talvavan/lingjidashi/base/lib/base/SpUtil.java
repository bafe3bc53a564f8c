package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Plain key/value settings the server hands out at start (background images, main colour, the
 * selected home tab).
 */
public final class SpUtil {

    private static final String PREF_NAME = "sp_util";

    private SpUtil() {
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Keeps the splash ad's JSON for the next start ("" clears it).
     */
    public static void saveSplashAd(String json) {
        put("splash_ad", json);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
