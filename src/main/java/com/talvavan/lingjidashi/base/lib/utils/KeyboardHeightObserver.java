package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘高度：按窗口可见区域的变化算出键盘的高度，显示与隐藏时通知
 */
public class KeyboardHeightObserver {

    public interface OnKeyboardListener {

        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private final View contentView;
    private OnKeyboardListener listener;
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            contentView.getWindowVisibleDisplayFrame(visible);
            int height = contentView.getRootView().getHeight() - visible.bottom;
            // A difference of less than a sixth of the screen is the navigation bar, not a keyboard.
            boolean shown = height > contentView.getRootView().getHeight() / 6;
            int newHeight = shown ? height : 0;
            if (newHeight == keyboardHeight || listener == null) {
                keyboardHeight = newHeight;
                return;
            }
            int oldHeight = keyboardHeight;
            keyboardHeight = newHeight;
            if (shown) {
                listener.onKeyboardShown(newHeight);
            } else {
                listener.onKeyboardHidden(oldHeight);
            }
        }
    };

    public KeyboardHeightObserver(Activity activity) {
        contentView = activity.getWindow().getDecorView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void release() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }
}
