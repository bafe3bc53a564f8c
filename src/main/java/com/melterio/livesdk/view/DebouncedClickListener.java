/*
 * Forwards a click to onDebouncedClick only when the configured interval, one second by default,
 * has passed since the last forwarded click finished.
 */
package com.melterio.livesdk.view;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final int DEFAULT_INTERVAL_MS = 1000;

    public static final String NEED_LOGIN_KEY = "need_login";

    private long lastClickTime;
    private int intervalMs;
    private boolean needLogin;

    public DebouncedClickListener() {
        this(DEFAULT_INTERVAL_MS);
    }

    public DebouncedClickListener(boolean needLogin) {
        this(DEFAULT_INTERVAL_MS);
        this.needLogin = needLogin;
    }

    public DebouncedClickListener(int intervalMs) {
        // A negative interval leaves intervalMs at 0, so no click is dropped.
        if (intervalMs < 0) return;

        this.intervalMs = intervalMs;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < intervalMs) {
            return;
        }

        onDebouncedClick(v);

        // The time is stamped after the callback, so the interval counts from when the handler
        // returned.
        lastClickTime = System.currentTimeMillis();
    }
}
