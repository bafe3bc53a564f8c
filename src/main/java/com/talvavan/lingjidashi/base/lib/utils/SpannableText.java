package com.talvavan.lingjidashi.base.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text with styles on parts of it; setSpan marks the characters from start to end (exclusive)
 * and returns the same text, so calls can be chained.
 */
public class SpannableText extends SpannableStringBuilder {

    public SpannableText(CharSequence text) {
        super(text);
    }

    public SpannableText setSpan(Object what, int start, int end) {
        setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
