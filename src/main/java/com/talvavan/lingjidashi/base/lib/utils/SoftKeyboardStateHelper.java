package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of its height the keyboard counts as shown, and listeners get
 * showInputMode; when it grows back they get hideInputMode. release() stops watching.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The input mode that the keyboard opened or closed.
     */
    public static final int TYPE_KEYBOARD = 0;

    public interface SoftKeyboardStateListener {
        void showInputMode(int switchType);

        void hideInputMode(int switchType);

        void onReleased();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    private boolean keyboardShown;

    public SoftKeyboardStateHelper(Activity activity) {
        rootView = activity == null ? null : activity.getWindow().getDecorView();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight();
        if (height == 0) {
            return;
        }
        boolean shown = height - visible.bottom > height / 4;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
            if (shown) {
                listener.showInputMode(TYPE_KEYBOARD);
            } else {
                listener.hideInputMode(TYPE_KEYBOARD);
            }
        }
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Stops watching the window and tells the listeners.
     */
    public void release() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
            listener.onReleased();
        }
        listeners.clear();
    }
}
