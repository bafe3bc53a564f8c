package oms.mmc.util;

import android.widget.TextView;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * Null-safe setText; a null text clears the view.
     */
    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }
}
