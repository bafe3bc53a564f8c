package oms.mmc.view;

import android.text.Html;
import android.widget.TextView;

/**
 * Sets text that may carry markup (bold, colour) from a string resource.
 */
public class TextViewHelper {

    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : Html.fromHtml(text));
    }
}
