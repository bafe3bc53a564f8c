package com.talvavan.lingjidashi.base.lib.common;

import android.os.SystemClock;

/**
 * Guards against double taps: a click within {@link #MIN_CLICK_INTERVAL} ms of the last accepted
 * one counts as a fast click.
 */
public final class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500L;

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * @return true when the last accepted click was less than 500 ms ago (this click is to be
     * ignored); otherwise the click is accepted and remembered
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
