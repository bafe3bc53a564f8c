package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Another name the callers use for {@link Spanny}; it adds nothing.
 */
public class SpanStringBuilder extends Spanny {

    public SpanStringBuilder() {
        super();
    }

    public SpanStringBuilder(CharSequence text) {
        super(text);
    }

    public SpanStringBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    public SpanStringBuilder(CharSequence text, int start, int end, Object span) {
        super(text, start, end, span);
    }
}
