package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that can make room at the start of its text for a tag drawn over it.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Width in px of the text drawn with this view's paint. */
    public int measureTextWidth(String text) {
        return text == null ? 0 : (int) Math.ceil(getPaint().measureText(text));
    }

    /** Spaces at least as wide as the given px width, to put in front of the text. */
    public String ellipsize(int width) {
        float space = getPaint().measureText(" ");
        if (space <= 0) {
            return "";
        }
        int count = (int) Math.ceil(width / space);
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
