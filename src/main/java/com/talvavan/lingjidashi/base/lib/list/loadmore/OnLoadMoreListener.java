package com.talvavan.lingjidashi.base.lib.list.loadmore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that asks for the next page when the list is scrolled down to its last item.
 */
public class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    /** Asks for the next page. */
    public interface LoadMoreCallback {
        void onLoadMore();
    }

    /** Paged loading with a reload of the first page. */
    public interface Callback {
        void onLoadMore(int page);

        void onReload();
    }

    private final LoadMoreCallback callback;

    public OnLoadMoreListener(@NonNull LoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (lm == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = RecyclerView.NO_POSITION;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            for (int p : positions) {
                last = Math.max(last, p);
            }
        }
        if (last >= adapter.getItemCount() - 1) {
            callback.onLoadMore();
        }
    }
}
