package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Flags shared by the evaluation pages: whether the lists showing evaluations need loading again,
 * and whether the recommend prompt is still due (it is shown once).
 */
public class LingJiBaseHelper {

    private static final String PREF_NAME = "lingji_base_helper";
    private static final String KEY_NEED_REFRESH = "key_need_refresh";
    private static final String KEY_RECOMMEND_SHOWN = "key_recommend_shown";

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setNeedRefresh(boolean needRefresh) {
        prefs().edit().putBoolean(KEY_NEED_REFRESH, needRefresh).apply();
    }

    /**
     * True the first time only; the prompt counts as shown from then on.
     */
    public static boolean shouldShowRecommend() {
        if (prefs().getBoolean(KEY_RECOMMEND_SHOWN, false)) {
            return false;
        }
        prefs().edit().putBoolean(KEY_RECOMMEND_SHOWN, true).apply();
        return true;
    }
}
