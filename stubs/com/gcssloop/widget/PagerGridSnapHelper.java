// Stand-in for pager-layoutmanager's PagerGridSnapHelper (com.gcssloop.widget:pager-layoutmanager,
// not served by Maven): after a drag or fling, settles a PagerGridLayoutManager on a whole page.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    private int targetPage = -1;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = targetPage >= 0 ? targetPage : manager.getPosition(targetView) / manager.perPage();
        targetPage = -1;
        return manager.distanceToPage(page);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.currentPage() * manager.perPage();
        View view = manager.findViewByPosition(first);
        return view != null ? view : manager.getChildAt(0);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.currentPage();
        if (manager.offsetInPage() != 0 || velocity != 0) {
            int base = Math.max(0, page);
            int[] d = manager.distanceToPage(base);
            int dist = d[0] + d[1];
            if (velocity > 0 && dist <= 0) {
                base = page + 1;
            } else if (velocity < 0 && dist >= 0) {
                base = page - 1;
            }
            page = base;
        }
        page = Math.max(0, Math.min(manager.pageCount() - 1, page));
        targetPage = page;
        return page * manager.perPage();
    }
}
