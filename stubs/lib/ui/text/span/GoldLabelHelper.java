// Stand-in for the text-span helper GoldLabelHelper (lib.ui.text.span, not served by Maven): puts a
// value into a label text at its "{gold}" mark and shows the label.
package lib.ui.text.span;

import android.widget.TextView;

public class GoldLabelHelper {

    private static final String GOLD_MARK = "{gold}";

    private GoldLabelHelper() {
    }

    /**
     * Shows the label with the value in place of its "{gold}" mark (the value is appended when the
     * label has no mark). The callers pass false for the first argument; the stand-in draws the
     * same plain text either way.
     */
    public static void setLabelValue(boolean highlight, String label, String value, TextView view) {
        if (view == null) {
            return;
        }
        String text = label == null ? "" : label;
        String shown = value == null ? "" : value;
        view.setText(text.contains(GOLD_MARK) ? text.replace(GOLD_MARK, shown) : text + shown);
    }
}
