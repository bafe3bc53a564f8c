/*
 * Holds four drawables (left, top, right, bottom) with target sizes and draws them around the
 * centre of a text view. The constructor fills them from styled attributes, and setDrawables can
 * replace them later. A host view calls translateCanvas before drawing its text, so the text and
 * drawables sit centred as one block. It then calls drawAroundText, which places each drawable
 * beside the hint's measured extent, separated by the drawable padding.
 */
package com.lanvovo.dashi.recommend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lanvovo.dashi.recommend.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableHelper {

    // Index order: 0 = left, 1 = top, 2 = right, 3 = bottom
    private Drawable[] drawables = new Drawable[4];
    private int[] widths = new int[4];
    private int[] heights = new int[4];

    public DrawableHelper(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Recommend_DrawableTextView);
        drawables[0] = a.getDrawable(R.styleable.Recommend_DrawableTextView_recommend_leftDrawable);
        drawables[1] = a.getDrawable(R.styleable.Recommend_DrawableTextView_recommend_topDrawable);
        drawables[2] = a.getDrawable(R.styleable.Recommend_DrawableTextView_recommend_rightDrawable);
        drawables[3] = a.getDrawable(R.styleable.Recommend_DrawableTextView_recommend_bottomDrawable);

        // Each size attribute falls back to the drawable's intrinsic size, or 0 when that side has
        // no drawable.
        int leftDrawableDefaultWidth = drawables[0] == null ? 0 : drawables[0].getIntrinsicWidth();
        int topDrawableDefaultWidth = drawables[1] == null ? 0 : drawables[1].getIntrinsicWidth();
        int rightDrawableDefaultWidth = drawables[2] == null ? 0 : drawables[2].getIntrinsicWidth();
        int bottomDrawableDefaultWidth = drawables[3] == null ? 0 : drawables[3].getIntrinsicWidth();
        widths[0] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_leftDrawableWidth, leftDrawableDefaultWidth);
        widths[1] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_topDrawableWidth, topDrawableDefaultWidth);
        widths[2] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_rightDrawableWidth, rightDrawableDefaultWidth);
        widths[3] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_bottomDrawableWidth, bottomDrawableDefaultWidth);

        int leftDrawableDefaultHeight = drawables[0] == null ? 0 : drawables[0].getIntrinsicHeight();
        int topDrawableDefaultHeight = drawables[1] == null ? 0 : drawables[1].getIntrinsicHeight();
        int rightDrawableDefaultHeight = drawables[2] == null ? 0 : drawables[2].getIntrinsicHeight();
        int bottomDrawableDefaultHeight = drawables[3] == null ? 0 : drawables[3].getIntrinsicHeight();
        heights[0] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_leftDrawableHeight, leftDrawableDefaultHeight);
        heights[1] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_topDrawableHeight, topDrawableDefaultHeight);
        heights[2] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_rightDrawableHeight, rightDrawableDefaultHeight);
        heights[3] = a.getDimensionPixelSize(R.styleable.Recommend_DrawableTextView_recommend_bottomDrawableHeight, bottomDrawableDefaultHeight);
        // Recycling returns the TypedArray to its pool, so nothing may be read from it after this.
        a.recycle();
    }

    /**
     * The call does nothing unless all three arrays exist with at least four entries. The arrays
     * are stored by reference, so later changes by the caller show on the next draw.
     */
    public void setDrawables(Drawable[] drawables, int[] widths, int[] heights) {
        if (drawables != null && drawables.length >= 4 && widths != null && widths.length >= 4 && heights != null && heights.length >= 4) {
            this.drawables = drawables;
            this.widths = widths;
            this.heights = heights;
        }
    }

    /**
     * Measures the hint rather than the text. hintWidth holds half the hint's width and hintHeight
     * half the font's ascent-to-descent height, so both are distances from the centre to the text
     * edge. A null hint leaves the side drawables only padding away from the centre.
     */
    public void drawAroundText(Canvas canvas, float centreX, float centreY, int drawablePadding, TextPaint paint, CharSequence hint) {
        float hintWidth;
        if (hint == null) {
            hintWidth = 0;
        } else {
            hintWidth = paint.measureText(hint.toString()) / 2;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float hintHeight = (fm.descent - fm.ascent) / 2;
        if (drawables[0] != null) {
            // The right edge ends drawablePadding short of the hint. For example, centreX 150,
            // padding 8, half hint 30 and width 40 give bounds from 72 to 112.
            int left = (int) (centreX - drawablePadding - hintWidth - widths[0]);
            int top = (int) (centreY - heights[0] / 2);
            drawables[0].setBounds(left, top, left + widths[0], top + heights[0]);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }
        if (drawables[2] != null) {
            // The left edge starts drawablePadding past the right end of the hint.
            int left = (int) (hintWidth + centreX + drawablePadding);
            int top = (int) (centreY - heights[2] / 2);
            drawables[2].setBounds(left, top, left + widths[2], top + heights[2]);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }
        if (drawables[1] != null) {
            int left = (int) (centreX - widths[1] / 2);
            // Here top is the top drawable's bottom edge, and setBounds subtracts its height so
            // the drawable sits above the text.
            int top = (int) (centreY - hintHeight - drawablePadding);
            drawables[1].setBounds(left, top - heights[1], left + widths[1], top);
            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }
        if (drawables[3] != null) {
            int left = (int) (centreX - widths[3] / 2);
            // The bottom drawable starts drawablePadding below the lower half of the font height.
            int top = (int) (centreY + hintHeight + drawablePadding);
            drawables[3].setBounds(left, top, left + widths[3], top + heights[3]);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Shifts the canvas by half the space the drawables add on each axis. With both sides set, the
     * shift is half their size difference. With one side, it is half its size plus the padding,
     * positive for left or top and negative for right or bottom. For example, only a left drawable
     * 40 wide with padding 8 gives dx 24. The translation is not undone here, so it applies to
     * everything drawn afterwards on this canvas.
     */
    public void translateCanvas(Canvas canvas, int drawablePadding) {
        int dx = 0;
        int dy = 0;
        if (drawables[0] != null && drawables[2] != null) {
            dx = (widths[0] - widths[2]) / 2;
        } else if (drawables[0] != null) {
            dx = (widths[0] + drawablePadding) / 2;
        } else if (drawables[2] != null) {
            dx = -(widths[2] + drawablePadding) / 2;
        }
        if (drawables[1] != null && drawables[3] != null) {
            dy = (heights[1] - heights[3]) / 2;
        } else if (drawables[1] != null) {
            dy = (heights[1] + drawablePadding) / 2;
        } else if (drawables[3] != null) {
            dy = -(heights[3] + drawablePadding) / 2;
        }
        canvas.translate(dx, dy);
    }

    /**
     * A source-only annotation with no members, so it leaves nothing in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawGravity {
    }
}
