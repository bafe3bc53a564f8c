package com.lanvovo.dashi.login;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Helpers of the overseas (GM) login pages.
 */
public class LoginUtils {

    /**
     * The country search box was touched for the first time on this page.
     */
    public static void onSearchInputTouched(Context context) {
        EventTracker.onEvent("login_gm_country_search", "登录_国家选择_搜索");
    }
}
