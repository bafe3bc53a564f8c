package com.talvavan.lingjidashi.base.lib.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the tab pages; swiping between pages can be switched off.
 */
public class ControllerViewPager extends ViewPager {
    private boolean enableScrollable = true;

    public ControllerViewPager(Context context) {
        super(context);
    }

    public ControllerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScrollable(boolean enableScrollable) {
        this.enableScrollable = enableScrollable;
    }

    public boolean isEnableScrollable() {
        return enableScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScrollable && super.onTouchEvent(ev);
    }
}
