package com.talvavan.lingjidashi.base.lib.base;

/**
 * A fragment that lives in its host's fragment stack (opened with start, closed with pop or the
 * back key); the stack calls themselves are those of BaseLingJiFragment.
 */
public abstract class BaseLingJiStackFragment extends BaseLingJiFragment {

    /**
     * Whether the page slides in and out when it is opened or closed on the stack.
     */
    public boolean isAnimationEnabled() {
        return true;
    }
}
