package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small view settings used by the list rows and headers.
 */
public class ViewUtils {

    protected ViewUtils() {
    }

    /** Makes the view a square of the given px size. */
    public static void setSize(View view, int size) {
        setSize(view, size, size);
    }

    public static void setSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /** Sets the text, or hides the view when there is none. */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Moves a header's content below the status bar of a page drawn under it. */
    public static void setupLayout(Activity activity, View view) {
        DensityUtils.fitTopInset(activity, view);
    }
}
