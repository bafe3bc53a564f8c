package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onSingleClick.
 */
public abstract class SingleClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
