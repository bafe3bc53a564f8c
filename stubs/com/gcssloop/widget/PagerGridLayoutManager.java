// Stand-in for pager-layoutmanager's PagerGridLayoutManager (com.gcssloop.widget:pager-layoutmanager,
// not served by Maven): lays items out in pages of rows x columns, scrolls page by page along its
// orientation and tells its PageListener the page count and the page in view.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private int offsetX;
    private int offsetY;
    private int pageCount = -1;
    private int pageIndex = -1;
    private boolean changeSelectInScrolling = true;
    private boolean allowContinuousScroll = true;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        this.changeSelectInScrolling = changeSelectInScrolling;
    }

    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        this.allowContinuousScroll = allowContinuousScroll;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        if (pageListener != null && pageCount >= 0) {
            pageListener.onPageSizeChanged(pageCount);
            if (pageIndex >= 0) {
                pageListener.onPageSelect(pageIndex);
            }
        }
    }

    boolean isAllowContinuousScroll() {
        return allowContinuousScroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int perPage() {
        return rows * columns;
    }

    private Rect itemRect(int position) {
        int page = position / perPage();
        int inPage = position % perPage();
        int w = pageWidth() / columns;
        int h = pageHeight() / rows;
        int left = getPaddingLeft() + (inPage % columns) * w;
        int top = getPaddingTop() + (inPage / columns) * h;
        if (orientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setPageCount(0);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        setPageCount((getItemCount() + perPage() - 1) / perPage());
        offsetX = Math.min(offsetX, maxOffsetX());
        offsetY = Math.min(offsetY, maxOffsetY());
        fill(recycler);
        updatePageIndex();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect r = itemRect(i);
            if (!Rect.intersects(visible, r)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, getWidth() - r.width(), getHeight() - r.height());
            layoutDecorated(child, r.left - offsetX, r.top - offsetY, r.right - offsetX, r.bottom - offsetY);
        }
    }

    private int maxOffsetX() {
        return orientation == HORIZONTAL ? Math.max(0, (pageCount - 1) * pageWidth()) : 0;
    }

    private int maxOffsetY() {
        return orientation == VERTICAL ? Math.max(0, (pageCount - 1) * pageHeight()) : 0;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffsetX(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        if (changeSelectInScrolling) {
            updatePageIndex();
        }
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffsetY(), offsetY + dy));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        if (changeSelectInScrolling) {
            updatePageIndex();
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePageIndex();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        int page = position / perPage();
        if (orientation == HORIZONTAL) {
            offsetX = page * pageWidth();
        } else {
            offsetY = page * pageHeight();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        androidx.recyclerview.widget.LinearSmoothScroller scroller =
                new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] d = distanceToPage(targetPosition / perPage());
        return new PointF(Integer.signum(d[0]), Integer.signum(d[1]));
    }

    /** The scroll still needed to bring the given page into place. */
    int[] distanceToPage(int page) {
        if (orientation == HORIZONTAL) {
            return new int[]{page * pageWidth() - offsetX, 0};
        }
        return new int[]{0, page * pageHeight() - offsetY};
    }

    /** The page nearest to the current scroll. */
    int currentPage() {
        if (orientation == HORIZONTAL) {
            return pageWidth() <= 0 ? 0 : (offsetX + pageWidth() / 2) / pageWidth();
        }
        return pageHeight() <= 0 ? 0 : (offsetY + pageHeight() / 2) / pageHeight();
    }

    int pageCount() {
        return Math.max(pageCount, 0);
    }

    int offsetInPage() {
        if (orientation == HORIZONTAL) {
            return pageWidth() <= 0 ? 0 : offsetX - (offsetX / pageWidth()) * pageWidth();
        }
        return pageHeight() <= 0 ? 0 : offsetY - (offsetY / pageHeight()) * pageHeight();
    }

    private void setPageCount(int count) {
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void updatePageIndex() {
        int page = currentPage();
        if (page != pageIndex) {
            pageIndex = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }
}
