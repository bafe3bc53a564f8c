package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Another name the callers use for {@link Spanny}; it adds nothing.
 */
public class SpanBuilder extends Spanny {

    public SpanBuilder() {
        super();
    }

    public SpanBuilder(CharSequence text) {
        super(text);
    }

    public SpanBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    public SpanBuilder(CharSequence text, int start, int end, Object span) {
        super(text, start, end, span);
    }
}
