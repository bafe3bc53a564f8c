/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘的相关方法
 *
 */
public class SoftKeyBoardUtil {

    protected SoftKeyBoardUtil() {
    }

    /**
     * 显示键盘
     *
     * @param view edittext
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so that the keyboard opens for this view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param v   v
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard belonging to the view's window, so any view attached to that
            // window works, not only the focused field.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View v) {
        hideKeyboard(v);
    }
}
