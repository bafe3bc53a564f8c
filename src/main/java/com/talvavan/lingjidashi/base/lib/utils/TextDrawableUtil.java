package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Badges drawn after a text (a teacher's name): set or cleared, so that a recycled list row never
 * keeps another row's badge.
 */
public class TextDrawableUtil {

    private TextDrawableUtil() {
    }

    /**
     * Shows the monthly-teacher badge at the end of the text.
     */
    public static void setMonthly(TextView textView, @DrawableRes int badgeRes) {
        Drawable badge = ContextCompat.getDrawable(textView.getContext(), badgeRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, badge, null);
    }

    /**
     * Shows the text without a badge.
     */
    public static void setNormal(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
