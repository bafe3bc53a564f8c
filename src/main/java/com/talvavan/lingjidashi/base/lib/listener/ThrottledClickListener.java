package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onThrottledClick.
 */
public abstract class ThrottledClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onThrottledClick(v);
    }

    protected abstract void onThrottledClick(View v);
}
