package com.talvavan.lingjidashi.base.lib.core;

import android.text.TextUtils;

/**
 * 当前账号的余额与充值方式
 */
public final class AccountManager {

    private static final String KEY_WEB_RECHARGE = "account_web_recharge";

    private AccountManager() {
    }

    /**
     * The coin balance as the server gave it; "0" before it is known.
     */
    public static String getBalance() {
        String ingot = UserCenter.getUserIngot();
        return TextUtils.isEmpty(ingot) ? "0" : ingot;
    }

    /**
     * Whether recharging goes through the recharge web page instead of the in-app pay screens.
     */
    public static boolean isWebRecharge() {
        return PreferenceHelper.getInstance().getBoolean(KEY_WEB_RECHARGE, false);
    }

    public static void setWebRecharge(boolean webRecharge) {
        PreferenceHelper.getInstance().putBoolean(KEY_WEB_RECHARGE, webRecharge);
    }
}
