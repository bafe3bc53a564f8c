// Stand-in for CombineBitmap's DingLayoutManager (com.othershe:combinebitmap, not served by Maven):
// up to four pictures in one round square: one whole, two side by side, one beside two stacked, or
// four quarters.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class DingLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Path circle = new Path();
        circle.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        if (gapColor != 0) {
            canvas.drawColor(gapColor);
        }
        int n = Math.min(bitmaps.length, 4);
        int half = (size - gap) / 2;
        Rect[] cells;
        switch (n) {
            case 1:
                cells = new Rect[]{new Rect(0, 0, size, size)};
                break;
            case 2:
                cells = new Rect[]{new Rect(0, 0, half, size), new Rect(size - half, 0, size, size)};
                break;
            case 3:
                cells = new Rect[]{new Rect(0, 0, half, size), new Rect(size - half, 0, size, half),
                        new Rect(size - half, size - half, size, size)};
                break;
            default:
                cells = new Rect[]{new Rect(0, 0, half, half), new Rect(size - half, 0, size, half),
                        new Rect(0, size - half, half, size), new Rect(size - half, size - half, size, size)};
                break;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < n && i < cells.length; i++) {
            Bitmap b = bitmaps[i];
            if (b == null) {
                continue;
            }
            Rect cell = cells[i];
            float scale = Math.max(cell.width() / (float) b.getWidth(), cell.height() / (float) b.getHeight());
            float w = cell.width() / scale;
            float h = cell.height() / scale;
            int left = (int) ((b.getWidth() - w) / 2);
            int top = (int) ((b.getHeight() - h) / 2);
            canvas.drawBitmap(b, new Rect(left, top, (int) (left + w), (int) (top + h)), new RectF(cell), paint);
        }
        return result;
    }
}
