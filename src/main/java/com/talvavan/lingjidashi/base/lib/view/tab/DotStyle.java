package com.talvavan.lingjidashi.base.lib.view.tab;

/**
 * How a tab shows its unread mark: a plain dot, or a dot with the count in it.
 */
public enum DotStyle {
    SINGLE_DOT,
    WITH_CONTENT_DOT
}
