package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of numbered steps joined by lines; the steps up to the current one are highlighted.
 */
public class StepView extends View {

    private static final int DONE_COLOR = Color.parseColor("#FF4F4F");
    private static final int TODO_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalSteps = 3;
    private int currentStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = Math.max(1, totalSteps);
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Steps count from 0; the steps up to this one are shown as done.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = Math.max(0, Math.min(currentStep, totalSteps - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (28 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(10 * getResources().getDisplayMetrics().density, cy);
        float gap = width / (float) totalSteps;
        for (int i = 0; i < totalSteps; i++) {
            float cx = getPaddingLeft() + gap * i + gap / 2f;
            if (i > 0) {
                paint.setColor(i <= currentStep ? DONE_COLOR : TODO_COLOR);
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(i <= currentStep ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(cx, cy, radius, paint);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
