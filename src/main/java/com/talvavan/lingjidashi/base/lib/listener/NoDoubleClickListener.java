package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onNoDoubleClick.
 */
public abstract class NoDoubleClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
