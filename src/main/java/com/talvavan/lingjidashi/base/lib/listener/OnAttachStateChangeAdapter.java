/*
 * Empty implementations of both attach-state callbacks, so a subclass overrides only the one it
 * needs.
 */
package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * View的{@link View.OnAttachStateChangeListener} adapter
 */
public class OnAttachStateChangeAdapter implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        // nothing
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // nothing
    }
}
