package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onViewClick.
 */
public abstract class ViewClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onViewClick(v);
    }

    protected void onViewClick(View v) {
        onViewClicked(v);
    }

    protected void onViewClicked(View v) {
    }
}
