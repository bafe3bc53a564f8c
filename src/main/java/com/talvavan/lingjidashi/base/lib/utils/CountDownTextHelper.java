package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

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
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(time) || !text.contains(time)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(time);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, start + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
