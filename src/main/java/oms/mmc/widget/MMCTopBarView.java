package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The page's top bar: a centred title.
 */
public class MMCTopBarView extends FrameLayout {

    private final TextView topTextView;

    public MMCTopBarView(Context context) {
        this(context, null);
    }

    public MMCTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topTextView = new TextView(context);
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        topTextView.setSingleLine(true);
        addView(topTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getTopTextView() {
        return topTextView;
    }
}
