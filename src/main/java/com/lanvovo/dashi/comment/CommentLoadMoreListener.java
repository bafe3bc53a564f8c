/*
 * Forwards the list's load-more page requests and reload requests to static CommentOwner helpers,
 * passing along the CommentOwner given at construction.
 */
package com.lanvovo.dashi.comment;

import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;

/**
 * comment OnLoadMoreListener.Callback 实现
 *
 */
public final class CommentLoadMoreListener implements OnLoadMoreListener.Callback {
	public final CommentOwner owner;

	public CommentLoadMoreListener(CommentOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore(int page) {
		CommentOwner.loadMore(owner, page);
	}

	@Override
	public final void onReload() {
		CommentOwner.reload(owner);
	}

}
