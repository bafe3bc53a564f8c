package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;

/**
 * Listens to a page's keyboard changes for as long as the page lives.
 */
public class SoftKeyBoardLifecycleObserver implements LifecycleEventObserver {
    private final SoftKeyBoardObserveLayout layout;
    private final SoftKeyBoardObserveLayout.OnSoftKeyBoardListener listener;

    private SoftKeyBoardLifecycleObserver(SoftKeyBoardObserveLayout layout, SoftKeyBoardObserveLayout.OnSoftKeyBoardListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    /**
     * Adds the listener to the layout; it is removed again when the activity (a LifecycleOwner)
     * is destroyed.
     */
    public static void bind(Activity activity, SoftKeyBoardObserveLayout layout, SoftKeyBoardObserveLayout.OnSoftKeyBoardListener listener) {
        if (layout == null || listener == null) {
            return;
        }
        layout.addOnSoftKeyBoardListener(listener);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new SoftKeyBoardLifecycleObserver(layout, listener));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            layout.removeOnSoftKeyBoardListener(listener);
        }
    }
}
