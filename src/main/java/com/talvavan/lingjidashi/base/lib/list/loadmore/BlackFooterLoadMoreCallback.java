package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * Sends a black footer's load-more tap to its binder.
 */
class BlackFooterLoadMoreCallback implements OnLoadMoreListener.LoadMoreCallback {
    private final BlackFooterViewBinder binder;

    BlackFooterLoadMoreCallback(BlackFooterViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onLoadMore() {
        binder.onLoadMore();
    }
}
