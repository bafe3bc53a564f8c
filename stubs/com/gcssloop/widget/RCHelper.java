// Stand-in for rclayout (com.gcssloop.widget:rclayout, not served by Maven): the round-corner
// clipping and stroke shared by RCImageView and RCRelativeLayout, read from their layout attributes.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

class RCHelper {
    final float[] radii = new float[8];
    boolean roundAsCircle;
    int strokeWidth;
    int strokeColor;
    private final Path clipPath = new Path();
    private final RectF area = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        int all = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        float tl = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, all);
        float tr = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, all);
        float bl = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, all);
        float br = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, all);
        float[] r = {tl, tl, tr, tr, br, br, bl, bl};
        System.arraycopy(r, 0, radii, 0, 8);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        strokeColor = a.getColor(R.styleable.RCAttrs_stroke_color, 0xFFFFFFFF);
        a.recycle();
    }

    void onSizeChanged(int w, int h) {
        area.set(0, 0, w, h);
        clipPath.reset();
        if (roundAsCircle) {
            float d = Math.min(w, h);
            clipPath.addCircle(w / 2f, h / 2f, d / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(area, radii, Path.Direction.CW);
        }
    }

    void clip(Canvas canvas) {
        canvas.clipPath(clipPath);
    }

    void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0) {
            return;
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth * 2);
        strokePaint.setColor(strokeColor);
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawPath(clipPath, strokePaint);
        canvas.restore();
    }
}
