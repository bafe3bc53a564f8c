package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onSafeClick.
 */
public abstract class SafeClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
