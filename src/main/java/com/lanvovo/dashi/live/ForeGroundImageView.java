/*
 * Draws a check bitmap over the normal image whenever this view's direct parent is a TagView
 * reporting itself checked. The bitmap is decoded once in the constructor from a styled attribute
 * and reused on every draw.
 */
package com.lanvovo.dashi.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvavan.lingjidashi.base.lib.view.flow.TagView;

/**
 * 父布局 TagView 选中时，在图片上层绘制选中图片
 */
public class ForeGroundImageView extends AppCompatImageView {
    private int checkResId;
    /**
     * Drawn at its own size from the view's top-left corner, so it is not scaled to the view's
     * bounds.
     */
    private Bitmap checkBitmap;

    public ForeGroundImageView(Context context) {
        this(context, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Runs first so the check bitmap is painted above the image; with no parent, or a parent
        // other than TagView, only the base image shows.
        super.draw(canvas);

        if (getParent() != null) {
            if (getParent() instanceof TagView) {
                TagView tagView = (TagView) getParent();
                if (tagView.isChecked()) {
                    canvas.drawBitmap(checkBitmap, 0, 0, new Paint());
                }
            }
        }
    }

    public ForeGroundImageView(Context context, @Nullable AttributeSet attrs) {
        // Each shorter constructor chains down to the three-argument one, which loads the check
        // image.
        this(context, attrs, 0);
    }

    public ForeGroundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.talvavan.lingjidashi.base.R.styleable.ForeGroundImageView, defStyleAttr, 0);
        // The resource id falls back to 0 when the layout does not set this attribute.
        checkResId = typedArray.getResourceId(R.styleable.ForeGroundImageView_src_check, 0);
        checkBitmap = BitmapFactory.decodeResource(getResources(), checkResId);
        // Recycled only after the id has been read, since the TypedArray is not touched again.
        typedArray.recycle();
    }
}
