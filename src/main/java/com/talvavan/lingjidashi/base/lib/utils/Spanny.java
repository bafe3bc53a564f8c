package com.talvavan.lingjidashi.base.lib.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

/**
 * Builder that can attach spans to just the text appended.
 */
public class Spanny extends SpannableStringBuilder {

    private int spanFlags;

    public Spanny() {
        super("");
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting earlier spans.
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }


    public Spanny appendWithSpans(CharSequence text, Object... what) {
        append(text);
        for (Object span : what) {
            // Every span covers just the appended text. If the length was 5 and "abc" is appended,
            // each span covers 5..8.
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    public Spanny appendWithSpan(CharSequence content, Object span) {
        append(content);
        applySpan(span, length() - content.length(), length());
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    public void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }
}
