// Stand-in for NiceImageView (com.shehuan.niv:niceimageview, not served by Maven): an ImageView
// drawn as a circle (is_circle) or with round corners (corner_radius), with an optional border.
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    private boolean isCircle;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor;
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
            isCircle = a.getBoolean(R.styleable.NiceImageView_is_circle, false);
            cornerRadius = a.getDimension(R.styleable.NiceImageView_corner_radius, 0);
            borderWidth = a.getDimension(R.styleable.NiceImageView_border_width, 0);
            borderColor = a.getColor(R.styleable.NiceImageView_border_color, 0xFFFFFFFF);
            a.recycle();
        }
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    public void setCornerRadius(int cornerRadiusDp) {
        this.cornerRadius = cornerRadiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = new RectF(0, 0, getWidth(), getHeight());
        clip.reset();
        if (isCircle) {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(area, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth * 2);
            borderPaint.setColor(borderColor);
            save = canvas.save();
            canvas.clipPath(clip);
            canvas.drawPath(clip, borderPaint);
            canvas.restoreToCount(save);
        }
    }
}
