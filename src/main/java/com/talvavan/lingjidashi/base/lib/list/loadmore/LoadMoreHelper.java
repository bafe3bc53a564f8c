/*
 * Groups a static setLoadState method that takes a load-more callback and a state code.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

public final class LoadMoreHelper {

    public static void setLoadState(OnLoadMoreListener.LoadMoreCallback loadMoreListener, int loadState) {
    }
}
