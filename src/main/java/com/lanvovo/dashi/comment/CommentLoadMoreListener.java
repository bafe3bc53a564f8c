package com.lanvovo.dashi.comment;

import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreHelper;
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
		// Paging is delegated to the shared helper, which gets this callback and the requested
		// page.
		LoadMoreHelper.loadMore(this,page);
	}

	@Override
	public final void onReload() {
		CommentOwner.reload(owner);
	}

}
