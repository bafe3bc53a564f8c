package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Another name the callers use for {@link Spanny}; it adds nothing.
 */
public class SpannableBuilder extends Spanny {

    public SpannableBuilder() {
        super();
    }

    public SpannableBuilder(CharSequence text) {
        super(text);
    }

    public SpannableBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    public SpannableBuilder(CharSequence text, int start, int end, Object span) {
        super(text, start, end, span);
    }
}
