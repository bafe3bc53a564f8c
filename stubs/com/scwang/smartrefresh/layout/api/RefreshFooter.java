// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh:SmartRefreshLayout,
// not served by Maven): the view shown below the content when it is pulled up to load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** @return true when the footer shows the no-more-data state */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
