package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onClickView.
 */
public abstract class BaseClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onClickView(v);
    }

    protected void onClickView(View v) {
        onViewClick(v);
    }

    protected void onViewClick(View v) {
    }
}
