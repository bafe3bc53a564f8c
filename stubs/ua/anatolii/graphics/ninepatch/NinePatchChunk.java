// Stand-in for NinePatchChunk (ua.anatolii.graphics.ninepatch:ninepatch, not served by Maven): makes a
// NinePatchDrawable from a bitmap - from its compiled nine-patch chunk if it has one, else from the
// black marks on the 1-pixel border of a raw .9.png (stretch areas on the top and left edges,
// content padding on the bottom and right), the border itself cut away.
package ua.anatolii.graphics.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class NinePatchChunk {
    private static final int NO_COLOR = 0x00000001;

    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null && android.graphics.NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), srcName);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w < 3 || h < 3) {
            return new NinePatchDrawable(context.getResources(), bitmap, plainChunk(w, h, new int[0], new int[0], new Rect()), new Rect(), srcName);
        }
        int[] xDivs = divs(bitmap, true, 0, w);
        int[] yDivs = divs(bitmap, false, 0, h);
        Rect padding = new Rect();
        int[] px = span(bitmap, true, h - 1, w);
        int[] py = span(bitmap, false, w - 1, h);
        if (px != null) {
            padding.left = px[0];
            padding.right = (w - 2) - px[1];
        }
        if (py != null) {
            padding.top = py[0];
            padding.bottom = (h - 2) - py[1];
        }
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2);
        byte[] made = plainChunk(w - 2, h - 2, xDivs, yDivs, padding);
        return new NinePatchDrawable(context.getResources(), content, made, padding, srcName);
    }

    private static boolean isMark(int color) {
        return Color.alpha(color) == 255 && Color.red(color) == 0 && Color.green(color) == 0 && Color.blue(color) == 0;
    }

    /** Start/end pairs (in content coordinates) of the marked runs along the top row or left column. */
    private static int[] divs(Bitmap bitmap, boolean horizontal, int line, int length) {
        List<Integer> list = new ArrayList<>();
        boolean in = false;
        for (int i = 1; i < length - 1; i++) {
            int color = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            boolean mark = isMark(color);
            if (mark != in) {
                list.add(i - 1);
                in = mark;
            }
        }
        if (in) {
            list.add(length - 2);
        }
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    /** First and last marked pixel (content coordinates) along the bottom row or right column. */
    private static int[] span(Bitmap bitmap, boolean horizontal, int line, int length) {
        int first = -1;
        int last = -1;
        for (int i = 1; i < length - 1; i++) {
            int color = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            if (isMark(color)) {
                if (first < 0) {
                    first = i - 1;
                }
                last = i;
            }
        }
        return first < 0 ? null : new int[]{first, last - 1 + 1};
    }

    /** A serialized Res_png_9patch chunk, as NinePatchDrawable takes it. */
    private static byte[] plainChunk(int width, int height, int[] xDivs, int[] yDivs, Rect padding) {
        int colors = Math.max(1, (xDivs.length + 1) * (yDivs.length + 1));
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
