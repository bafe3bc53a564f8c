package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The sales bar of a service card: a rounded track, filled up to the share already sold.
 */
public class ServerItemProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ServerItemProgressView(Context context) {
        this(context, null);
    }

    public ServerItemProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServerItemProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFFFE3DE);
        progressPaint.setColor(0xFFFF5B3F);
    }

    public void setMax(int max) {
        this.max = Math.max(max, 0);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress, int max) {
        this.max = Math.max(max, 0);
        setProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (max > 0 && progress > 0) {
            rect.right = left + width * progress / max;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
