package com.talvavan.lingjidashi.base.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * A ring that fills from a start progress to 100 over a given time, with the remaining seconds
 * in its middle; tells a listener of each new progress value and of the end.
 */
public class CircleProgressWithTextView extends View {

    public abstract static class ProgressUpdateListener {
        public void onProgressUpdate(int progress) {
        }

        public void onFinish() {
        }
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private ProgressUpdateListener listener;
    private int progress;
    private long remainMillis;

    public CircleProgressWithTextView(Context context) {
        this(context, null);
    }

    public CircleProgressWithTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(0xFFFFC016);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnProgressUpdateListener(ProgressUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * Runs from initialProgress (0..100) to 100 in durationMillis.
     */
    public void start(int initialProgress, long durationMillis) {
        stop();
        final int from = Math.max(0, Math.min(100, initialProgress));
        final long duration = Math.max(0, durationMillis);
        progress = from;
        remainMillis = duration;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float fraction = a.getAnimatedFraction();
            int value = (int) (from + (100 - from) * fraction);
            remainMillis = (long) (duration * (1 - fraction));
            if (value != progress) {
                progress = value;
                if (listener != null) {
                    listener.onProgressUpdate(value);
                }
            }
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, progressPaint);
        if (isRunning()) {
            String text = (remainMillis + 999) / 1000 + "s";
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
