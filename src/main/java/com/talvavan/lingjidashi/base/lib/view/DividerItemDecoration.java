package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the rows (VERTICAL, 1) or the columns (HORIZONTAL, 0) of a list:
 * either a drawable, or a block of a colour with the given thickness in px. No divider follows
 * the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final Drawable divider;
    private final int size;

    public DividerItemDecoration(Context context) {
        this(context, VERTICAL, 1, android.R.color.darker_gray);
    }

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        int s = orientation == HORIZONTAL ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        this.size = s > 0 ? s : 1;
    }

    public DividerItemDecoration(Context context, int orientation, int size, @ColorRes int colorRes) {
        this.orientation = orientation;
        this.size = size;
        this.divider = new ColorDrawable(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, child.getTop(), left + size, child.getBottom());
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size);
            }
            divider.draw(c);
        }
    }
}
