package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onViewClick.
 */
public abstract class ClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}
