package com.talvavan.lingjidashi.base.lib.view.tab;

/**
 * Another name the banners use for {@link ViewCreator}; it adds nothing.
 */
public interface BannerPageCreator<T> extends ViewCreator<T> {
}
