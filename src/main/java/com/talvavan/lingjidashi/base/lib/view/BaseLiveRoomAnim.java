package com.talvavan.lingjidashi.base.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * The "living" mark of a live room: three bars that rise and fall while it runs.
 */
public class BaseLiveRoomAnim extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;
    private int sizePx;

    public BaseLiveRoomAnim(Context context) {
        this(context, null);
    }

    public BaseLiveRoomAnim(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        sizePx = (int) (12 * getResources().getDisplayMetrics().density);
    }

    /** Width and height of the mark, in dp. */
    public void setSize(int sizeDp) {
        sizePx = (int) (sizeDp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setSize(float sizeDp) {
        sizePx = (int) (sizeDp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(sizePx, widthMeasureSpec), resolveSize(sizePx, heightMeasureSpec));
    }

    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void startAnim() {
        start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Stops and shows the bars at rest. */
    public void reset() {
        stop();
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float barWidth = w / 5f;
        for (int i = 0; i < 3; i++) {
            double t = (phase + i / 3.0) * Math.PI * 2;
            float barHeight = (float) (h * (0.35 + 0.65 * (0.5 + 0.5 * Math.sin(t))));
            float left = barWidth * (i * 2);
            canvas.drawRect(left, h - barHeight, left + barWidth, h, paint);
        }
    }
}
