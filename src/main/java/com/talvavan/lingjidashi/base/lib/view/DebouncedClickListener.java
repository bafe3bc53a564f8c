package com.talvavan.lingjidashi.base.lib.view;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

/**
 * A click listener that drops repeated taps (see {@link DelayOnClickListener}); the page
 * handles the tap in onDebouncedClick.
 */
public abstract class DebouncedClickListener extends DelayOnClickListener {

    @Override
    public final void onDelayClick(View v) {
        onDebouncedClick(v);
    }

    protected abstract void onDebouncedClick(View v);

    /**
     * A tap handler given straight to a view, for taps that need no debouncing.
     */
    public interface ClickAction extends View.OnClickListener {
    }
}
