package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onThrottleClick.
 */
public abstract class ThrottleClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onThrottleClick(v);
    }

    protected abstract void onThrottleClick(View v);
}
