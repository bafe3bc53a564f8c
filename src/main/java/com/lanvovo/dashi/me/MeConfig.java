package com.lanvovo.dashi.me;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * Settings of the mine module: the last daily fortune shown by the home-screen widget.
 */
public class MeConfig {

    private static final String PREFS = "me_config";
    private static final String KEY_FORTUNE = "fortune";

    /**
     * The fortune is asked for the signed-in user.
     */
    public static HttpParams getFortuneParams() {
        HttpParams params = new HttpParams();
        params.put("mess_id", UserCenter.getUid());
        return params;
    }

    public static void saveFortune(String json) {
        prefs().edit().putString(KEY_FORTUNE, json).apply();
    }

    /**
     * The saved fortune JSON, or an empty string before the first load.
     */
    public static String getFortune() {
        return prefs().getString(KEY_FORTUNE, "");
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
