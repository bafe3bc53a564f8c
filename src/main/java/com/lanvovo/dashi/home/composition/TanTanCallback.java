package com.lanvovo.dashi.home.composition;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.layoutmanager.swipecard.CardConfig;

import java.util.List;

/**
 * Swiping of the top card of a card stack (OverLayCardLayoutManager), left for "no" and right for
 * "like". While the top card is dragged it tilts, and the cards below grow towards their next
 * place. The listener hears each swipe (and takes the card off the list) and, once the list is
 * empty, that all cards are gone.
 */
public class TanTanCallback extends ItemTouchHelper.SimpleCallback {

    public interface OnSwipeListener {
        void onSwipe(boolean isLeft);

        void onAllSwiped();
    }

    private static final float MAX_ROTATION = 15f;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> datas;
    private OnSwipeListener swipeListener;

    public TanTanCallback(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, List<?> datas) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.datas = datas;
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        boolean isLeft = direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.START;
        if (swipeListener != null) {
            swipeListener.onSwipe(isLeft);
        }
        if (datas.isEmpty()) {
            if (swipeListener != null) {
                swipeListener.onAllSwiped();
            }
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return 0.3f;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float fraction = threshold == 0 ? 0 : Math.min(1f, Math.abs(dX) / threshold);
        viewHolder.itemView.setRotation(MAX_ROTATION * fraction * Math.signum(dX));
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int level = childCount - i - 1;
            if (level > 0 && level < CardConfig.MAX_SHOW_COUNT - 1) {
                child.setScaleX(1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP);
                child.setScaleY(1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP);
                child.setTranslationY(CardConfig.TRANS_Y_GAP * level - fraction * CardConfig.TRANS_Y_GAP);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
