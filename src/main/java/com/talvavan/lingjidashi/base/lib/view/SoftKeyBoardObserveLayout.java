package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A container that watches the window's visible height and tells listeners when the soft
 * keyboard opens (with its height) or closes.
 */
public class SoftKeyBoardObserveLayout extends FrameLayout {

    public interface OnSoftKeyBoardListener {
        void onSoftKeyBoardChanged(boolean isKeyboardShow, int keyboardHeight);
    }

    public interface KeyBoardObserver {
        void onKeyboardChanged(boolean shown, int height);
    }

    /** The keyboard changes of this layout, for observers to subscribe to. */
    public class SoftKeyBoardObservable {
        public void subscribe(KeyBoardObserver observer) {
            if (observer != null) {
                observers.add(observer);
            }
        }

        public void unsubscribe(KeyBoardObserver observer) {
            observers.remove(observer);
        }
    }

    private final List<OnSoftKeyBoardListener> listeners = new ArrayList<>();
    private final List<KeyBoardObserver> observers = new ArrayList<>();
    private final SoftKeyBoardObservable observable = new SoftKeyBoardObservable();
    private final Rect visibleFrame = new Rect();
    private boolean keyboardShown;
    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public SoftKeyBoardObserveLayout(Context context) {
        this(context, null);
    }

    public SoftKeyBoardObserveLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoftKeyBoardObserveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SoftKeyBoardObservable getSoftKeyBoardObservable() {
        return observable;
    }

    public void addOnSoftKeyBoardListener(OnSoftKeyBoardListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOnSoftKeyBoardListener(OnSoftKeyBoardListener listener) {
        listeners.clear();
        addOnSoftKeyBoardListener(listener);
    }

    public void removeOnSoftKeyBoardListener(OnSoftKeyBoardListener listener) {
        listeners.remove(listener);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        int screenHeight = getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        getWindowVisibleDisplayFrame(visibleFrame);
        int hidden = screenHeight - visibleFrame.bottom;
        // Less than a quarter of the screen hidden is taken for system bars, not a keyboard.
        boolean shown = hidden > screenHeight / 4;
        if (shown != keyboardShown || (shown && hidden != keyboardHeight)) {
            keyboardShown = shown;
            if (shown) {
                keyboardHeight = hidden;
            }
            int height = shown ? hidden : 0;
            for (OnSoftKeyBoardListener l : new ArrayList<>(listeners)) {
                l.onSoftKeyBoardChanged(shown, height);
            }
            for (KeyBoardObserver o : new ArrayList<>(observers)) {
                o.onKeyboardChanged(shown, height);
            }
        }
    }
}
