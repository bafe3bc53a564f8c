package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Launch state kept across starts: whether the user agreed to the privacy protocol, and the
 * deep link (scheme URI) the app was opened with, kept until the home page consumes it.
 */
public class AppLauncher {

    private static final String PREF_NAME = "app_launcher";
    private static final String KEY_PROTOCOL_AGREED = "key_protocol_agreed";
    private static final String KEY_SCHEME_DATA = "key_scheme_data";

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isProtocolAgreed() {
        return prefs().getBoolean(KEY_PROTOCOL_AGREED, false);
    }

    public static void setProtocolAgreed() {
        prefs().edit().putBoolean(KEY_PROTOCOL_AGREED, true).apply();
    }

    public static void saveSchemeData(String schemeData) {
        prefs().edit().putString(KEY_SCHEME_DATA, schemeData).apply();
    }

    /**
     * Returns the saved launch URI once and forgets it; null when none is pending.
     */
    public static String takeSchemeData() {
        String data = prefs().getString(KEY_SCHEME_DATA, null);
        if (data != null) {
            prefs().edit().remove(KEY_SCHEME_DATA).apply();
        }
        return data;
    }
}
