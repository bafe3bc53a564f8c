package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * Sends a footer's load-more tap to its binder.
 */
class FooterLoadMoreCallback implements OnLoadMoreListener.LoadMoreCallback {
    private final FooterViewBinder binder;

    FooterLoadMoreCallback(FooterViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onLoadMore() {
        binder.onLoadMore();
    }
}
