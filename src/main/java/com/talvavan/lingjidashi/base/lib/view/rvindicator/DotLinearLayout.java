package com.talvavan.lingjidashi.base.lib.view.rvindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The page dots under a paged list: one dot a page, the current page's dot highlighted.
 */
public class DotLinearLayout extends LinearLayout {

    private static final int DOT_COLOR = 0x33000000;
    private static final int SELECTED_DOT_COLOR = 0xFFFF720B;

    private int selected;

    public DotLinearLayout(Context context) {
        this(context, null);
    }

    public DotLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot a page; a single page (or none) shows no dots. The first dot is selected.
     */
    public void setDotCount(int count) {
        removeAllViews();
        selected = 0;
        if (count <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            addView(dot, params);
        }
        paintDots();
    }

    public void setSelectedDot(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        selected = index;
        paintDots();
    }

    private void paintDots() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? SELECTED_DOT_COLOR : DOT_COLOR);
            getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
