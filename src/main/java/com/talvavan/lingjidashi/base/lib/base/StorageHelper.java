package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * Small values the app keeps between runs: plain key/value strings and the flags of the one-time
 * prompts (evaluation pending, reward shown, notice due...).
 */
public class StorageHelper {

    private static final String PREF_NAME = "lingji_storage";

    private static final String KEY_PENDING = "key_pending";
    private static final String KEY_EVALUATED = "key_evaluated";
    private static final String KEY_CALL_FINISHED = "key_call_finished";
    private static final String KEY_SHOWN = "key_shown";
    private static final String KEY_PRO_SHOWN = "key_pro_shown";
    private static final String KEY_REWARD_SHOWN = "key_reward_shown";
    private static final String KEY_LIVE_GIFT_SEEN = "key_live_gift_seen";

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean isLogin() {
        return UserCenter.isLogin();
    }

    // ---- an evaluation waiting for the user after a call ----

    public static void setPending(boolean pending) {
        prefs().edit().putBoolean(KEY_PENDING, pending).apply();
    }

    public static void resetPending() {
        prefs().edit().remove(KEY_PENDING).remove(KEY_EVALUATED).apply();
    }

    public static void setEvaluated(boolean evaluated) {
        prefs().edit().putBoolean(KEY_EVALUATED, evaluated).apply();
    }

    public static void setCallFinished(boolean finished) {
        prefs().edit().putBoolean(KEY_CALL_FINISHED, finished).apply();
    }

    /**
     * True while a finished call still waits for its evaluation.
     */
    public static boolean needShowNotice() {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(KEY_PENDING, false) && !prefs.getBoolean(KEY_EVALUATED, false);
    }

    /**
     * "1" once the live-room gift was seen, else empty.
     */
    public static String getCachedFlag() {
        return prefs().getString(KEY_LIVE_GIFT_SEEN, "");
    }

    // ---- one-time prompts ----

    /**
     * The login guard prompt was shown.
     */
    public static void markShown() {
        prefs().edit().putBoolean(KEY_SHOWN, true).apply();
    }

    /**
     * The Pro prompt was shown.
     */
    public static boolean wasShown() {
        return prefs().getBoolean(KEY_PRO_SHOWN, false);
    }

    public static void markProShown() {
        prefs().edit().putBoolean(KEY_PRO_SHOWN, true).apply();
    }

    public static void markRewardShown() {
        prefs().edit().putBoolean(KEY_REWARD_SHOWN, true).apply();
    }

    public static boolean isRewardShown() {
        return prefs().getBoolean(KEY_REWARD_SHOWN, false);
    }

    public static void markLiveGiftSeen() {
        prefs().edit().putString(KEY_LIVE_GIFT_SEEN, "1").apply();
    }
}
