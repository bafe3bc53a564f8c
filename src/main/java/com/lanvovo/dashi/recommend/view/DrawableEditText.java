/*
 * An edit text that draws up to four drawables around the centre of its padded area, using the
 * compound drawable padding as the gap. DrawableHelper reads the drawables and their sizes at
 * construction. Each onDraw shifts the canvas through the helper, draws the text, then places the
 * drawables around the centre.
 */
package com.lanvovo.dashi.recommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.Gravity;

public class DrawableEditText extends AppCompatEditText {

    private DrawableHelper helper;

    public DrawableEditText(Context context) {
        this(context, null);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centred gravity keeps the text at the padded centre, which is where drawAroundText
        // places the drawables.
        setGravity(Gravity.CENTER);
        helper = new DrawableHelper(context, attrs);
    }

    public void setDrawables(Drawable[] drawables) {
        if (drawables == null || drawables.length < 4) {
            return;
        }
        // These arrays match the input length so the helper's length check passes; a null slot
        // keeps width and height 0.
        int[] width = new int[drawables.length];
        int[] height = new int[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] == null) continue;
            width[i] = drawables[i].getIntrinsicWidth();
            height[i] = drawables[i].getIntrinsicHeight();
        }
        helper.setDrawables(drawables, width, height);
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        // Translating before super.onDraw shifts the text and the drawables drawn afterwards
        // together.
        helper.translateCanvas(canvas, drawablePadding);
        super.onDraw(canvas);
        // Integer division happens before the float conversion, so a padded width of 301 gives a
        // centre of 150.0.
        float centreX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        float centreY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        helper.drawAroundText(canvas, centreX, centreY, drawablePadding, getPaint(), getHint());
    }
}
