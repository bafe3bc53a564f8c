package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorRes;

/**
 * Shows a countdown tip with its time part in a colour of its own.
 */
public final class CountDownTextHelper {

    private CountDownTextHelper() {
    }

    /**
     * Shows text in the view, colouring the first place where time occurs in it.
     */
    public static void setCountDownText(Context context, TextView textView, String text, String time, @ColorRes int colorRes) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setText(text);
            return;
        }
        SpannableUtil.highlightText(context, textView, text, time, colorRes);
    }
}
