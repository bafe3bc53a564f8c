/*
 * Draws a round image and then a fixed overlay bitmap, read from the cuv_wear_res attribute,
 * stretched over the whole view. The constructor loads the overlay and keeps its full pixel
 * rectangle, onMeasure sets the target rectangle, and onDraw paints the overlay on top of what
 * CircleImageView draws.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @ClassName: CircleUserView
 * @Description: 头像基本框架View
 */
public class CircleUserView extends CircleImageView {
    private Bitmap bitmap;
    private Rect bounds = new Rect();
    private RectF boundsF = new RectF();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleUserView(Context context) {
        this(context, null);
    }

    public CircleUserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.CircleUserView);
        // Falls back to base_user_header_fg when the attribute is not set; the cast below needs
        // the resource to be a BitmapDrawable.
        int resId = tp.getResourceId(R.styleable.CircleUserView_cuv_wear_res, R.drawable.base_user_header_fg);
        tp.recycle();

        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, resId);
        bitmap = drawable.getBitmap();
        bounds.set(0, 0, drawable.getBitmap().getWidth(), drawable.getBitmap().getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Scales the whole source bitmap into boundsF, so a 200×200 overlay in a 120×120 view is
        // drawn at 120×120.
        canvas.drawBitmap(bitmap, bounds, boundsF, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the sizes from the measure specs rather than the measured size, so for an exact
        // spec of 120 by 120 the overlay spans 0,0 to 120,120.
        boundsF.set(0, 0, width, height);
    }
}
