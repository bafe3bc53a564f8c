package com.talvavan.base.ext

import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Ends whichever load is running on the refresh layout: the pull-down refresh and the load of the
 * next page.
 */
fun RefreshLayout?.finishLoading() {
    this?.finishRefresh()
    this?.finishLoadMore()
}
