package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Small TextView settings: unread badges and tab icons.
 */
public class TextViewUtil {

    protected TextViewUtil() {
    }

    /**
     * Shows the count on the badge ("99+" above 99), or hides the badge at 0 or below.
     */
    public static void showBadgeCount(int count, TextView badge) {
        if (badge == null) {
            return;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(View.VISIBLE);
    }

    /** Puts the drawable above the text, at its own size. */
    public static void setTopDrawable(TextView textView, @DrawableRes int resId) {
        if (textView == null) {
            return;
        }
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(textView.getContext(), resId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /** Puts the drawable before the text, at its own size. */
    public static void setLeftDrawable(TextView textView, @DrawableRes int resId) {
        if (textView == null) {
            return;
        }
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(textView.getContext(), resId);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
