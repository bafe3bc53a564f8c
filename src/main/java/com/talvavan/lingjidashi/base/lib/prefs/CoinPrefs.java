package com.talvavan.lingjidashi.base.lib.prefs;

import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;

/**
 * The user's coin (ingot) figures, kept in the login store: the balance, the recharge rate and the
 * first-order return, and the user they belong to.
 */
public final class CoinPrefs {

    private CoinPrefs() {
    }

    public static String getUserId() {
        return LoginPrefs.getUid();
    }

    public static void setCoinNum(String coinNum) {
        LoginPrefs.setIngot(coinNum);
    }

    public static void setCoinFxrate(double rate) {
        LoginPrefs.setIngotRate(rate);
    }

    public static void setFirstOrderReturn(String firstOrderReturn) {
        LoginPrefs.setRebateCount(firstOrderReturn);
    }
}
