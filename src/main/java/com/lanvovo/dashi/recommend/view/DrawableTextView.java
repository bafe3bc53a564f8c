/*
 * A text view that draws up to four drawables around the centre of its padded area, with
 * DrawableHelper doing all sizing and placement. The constructor loads the drawables from
 * attributes, and setDrawables swaps them at their intrinsic sizes. Each onDraw translates the
 * canvas, draws the text, then places the drawables.
 */
package com.lanvovo.dashi.recommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class DrawableTextView extends AppCompatTextView {

    private DrawableHelper helper;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centred gravity keeps the text where drawAroundText expects it, at the padded centre.
        setGravity(Gravity.CENTER);
        helper = new DrawableHelper(context, attrs);
    }

    public void setDrawables(Drawable[] drawables) {
        if (drawables == null || drawables.length < 4) {
            return;
        }
        // These arrays are sized to the input so the helper accepts them; a null slot gets size 0.
        int[] width = new int[drawables.length];
        int[] height = new int[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            width[i] = drawables[i] == null ? 0 : drawables[i].getIntrinsicWidth();
            height[i] = drawables[i] == null ? 0 : drawables[i].getIntrinsicHeight();
        }
        helper.setDrawables(drawables, width, height);
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        // The shift must come before super.onDraw, or the text would not move with the drawables.
        helper.translateCanvas(canvas, drawablePadding);
        super.onDraw(canvas);
        // Integer division truncates before conversion to float; a padded height of 51 gives 25.0.
        float centreX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        float centreY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        helper.drawAroundText(canvas, centreX, centreY, drawablePadding, getPaint(), getHint());
    }
}
