package com.talvavan.lingjidashi.base.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag a view around inside its area; a touch that does not move past the touch
 * slop stays a click.
 */
public class DragHelper<V extends View> {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragHelper(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Makes target draggable within the bounds of area.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attach(View area, View target) {
        if (area == null || target == null) {
            return;
        }
        target.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startTranslationX = v.getTranslationX();
                    startTranslationY = v.getTranslationY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        v.setPressed(false);
                    }
                    if (dragging) {
                        float minX = area.getLeft() - v.getLeft();
                        float maxX = area.getRight() - v.getRight();
                        float minY = area.getTop() - v.getTop();
                        float maxY = area.getBottom() - v.getBottom();
                        v.setTranslationX(clamp(startTranslationX + dx, Math.min(minX, maxX), Math.max(minX, maxX)));
                        v.setTranslationY(clamp(startTranslationY + dy, Math.min(minY, maxY), Math.max(minY, maxY)));
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean wasDragging = dragging;
                    dragging = false;
                    return wasDragging;
                default:
                    return false;
            }
        });
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
