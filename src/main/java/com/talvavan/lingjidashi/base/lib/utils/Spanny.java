/*
 * A SpannableStringBuilder whose append methods return the builder for chaining and attach spans
 * over exactly the text just appended. Every span is set with spanFlags, which each constructor
 * sets to SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of a span is not covered
 * by it. The many append names all lead to appendWithSpans or appendWithSpan.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class Spanny extends SpannableStringBuilder {

    private int spanFlags;

    public Spanny() {
        super("");
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public Spanny(CharSequence text) {
        super(text == null ? "" : text);
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public Spanny(CharSequence text, int start, int end) {
        // Keeps only text[start, end); unlike the four-argument constructor, it sets no span.
        super(text, start, end);
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }


    public Spanny appendWithSpans(CharSequence text, Object... what) {
        append(text);
        for (Object span : what) {
            // After append, the new text is the tail of the builder. With "ab" plus "cde" the
            // length is 5 and each span covers 2..5. Passing the same span object twice moves it
            // instead of adding a second one.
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

    /** Sets a span over start..end with this builder's span flags. */
    public void setSpan(Object span, int start, int end) {
        applySpan(span, start, end);
    }

    /*
     * The names below are the ones the callers use for appending text with spans.
     */
    public Spanny append(CharSequence text, Object... spans) {
        return appendWithSpans(text, spans);
    }

    public Spanny appendSpan(CharSequence text, Object... spans) {
        return appendWithSpans(text, spans);
    }

    public Spanny appendSpans(CharSequence text, Object... spans) {
        return appendWithSpans(text, spans);
    }

    /**
     * Appends text that reacts to taps; the TextView needs a LinkMovementMethod for it.
     */
    public Spanny appendClickable(CharSequence text, ClickableSpan span) {
        return appendWithSpan(text, span);
    }

    public Spanny appendColor(CharSequence text, @ColorInt int color) {
        return appendWithSpan(text, new ForegroundColorSpan(color));
    }

    /**
     * The text with one span over [start, end).
     */
    public Spanny(CharSequence text, int start, int end, Object span) {
        super(text == null ? "" : text);
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        applySpan(span, start, end);
    }

    public Spanny highlight(CharSequence text, Object span) {
        return appendWithSpan(text, span);
    }
}
