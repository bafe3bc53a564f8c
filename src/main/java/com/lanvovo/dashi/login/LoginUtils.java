package com.lanvovo.dashi.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /**
     * Hides the soft keyboard of the page's window.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
