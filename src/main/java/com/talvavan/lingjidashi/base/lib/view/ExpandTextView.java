package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines only until tapped; a tap toggles between the short and the
 * full text and tells the listener, so a list row can keep the state on its model.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    /**
     * Told each time the text is expanded (true) or collapsed (false) by a tap.
     */
    public interface OnExpandListener {
        void onExpandChange(boolean isShow);
    }

    private boolean expanded;
    private OnExpandListener listener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            setExpanded(!expanded);
            if (listener != null) {
                listener.onExpandChange(expanded);
            }
        });
    }

    /**
     * Shows the text, expanded or not; the listener hears of the taps that follow.
     */
    public void setContent(CharSequence content, boolean isShow, OnExpandListener listener) {
        this.listener = listener;
        setText(content);
        setExpanded(isShow);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
