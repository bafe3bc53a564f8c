// Stand-in for SmartRefreshLayout 1.x's CoordinatorLayoutListener (com.scwang.smartrefresh:SmartRefreshLayout,
// not served by Maven): told, for a CoordinatorLayout content, whether pulling down to refresh and
// pulling up to load more may start (the app bar fully expanded / fully collapsed).
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
