package com.talvavan.lingjidashi.base.lib.view.pagelayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a page's items above the soft keyboard: when the keyboard covers the lower part of the
 * root view, every registered item is moved up by the covered height (less the anchor view's
 * height, which the keyboard may cover), and lists scroll to their newest entry.
 */
public class PageLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public abstract static class Item {
        protected abstract void onOffsetChanged(int offset);
    }

    public static class ViewItem extends Item {
        private final View view;

        public ViewItem(View view) {
            this.view = view;
        }

        @Override
        protected void onOffsetChanged(int offset) {
            view.setTranslationY(-offset);
        }
    }

    public static class ListItem extends Item {
        private final RecyclerView list;
        private final boolean keepPosition;

        /**
         * keepPosition false: the list scrolls to its last entry when the keyboard opens.
         */
        public ListItem(RecyclerView list, boolean keepPosition) {
            this.list = list;
            this.keepPosition = keepPosition;
        }

        @Override
        protected void onOffsetChanged(int offset) {
            list.setTranslationY(-offset);
            if (offset > 0 && !keepPosition && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
    }

    private final View root;
    private final List<Item> items = new ArrayList<>();
    private View anchorView;
    private int offset;
    private boolean paused;

    public PageLayoutHelper(View root) {
        this.root = root;
        if (root != null) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void addItem(Item item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
            item.onOffsetChanged(offset);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        if (paused || root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        // Less than a quarter of the screen is a navigation bar, not a keyboard.
        int next = covered > screenHeight / 4 ? covered : 0;
        if (next > 0 && anchorView != null) {
            next = Math.max(0, next - anchorView.getHeight());
        }
        dispatch(next);
    }

    private void dispatch(int next) {
        if (next == offset) {
            return;
        }
        offset = next;
        for (Item item : items) {
            item.onOffsetChanged(offset);
        }
    }

    /**
     * The page went to the background: items go back to their places until the next layout.
     */
    public void pause() {
        dispatch(0);
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        paused = true;
        dispatch(0);
        items.clear();
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
