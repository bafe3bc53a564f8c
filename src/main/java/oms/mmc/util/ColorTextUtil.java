package oms.mmc.util;

import android.text.Html;
import android.widget.TextView;

/**
 * Sets text that carries its colours as markup (font color tags in the string resource).
 */
public class ColorTextUtil {

    public static void setColorText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : Html.fromHtml(text));
    }
}
