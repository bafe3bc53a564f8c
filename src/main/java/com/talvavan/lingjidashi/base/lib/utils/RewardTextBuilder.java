package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Another name the callers use for {@link Spanny}; it adds nothing.
 */
public class RewardTextBuilder extends Spanny {

    public RewardTextBuilder() {
        super();
    }

    public RewardTextBuilder(CharSequence text) {
        super(text);
    }

    public RewardTextBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    public RewardTextBuilder(CharSequence text, int start, int end, Object span) {
        super(text, start, end, span);
    }
}
