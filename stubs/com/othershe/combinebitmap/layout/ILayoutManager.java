// Stand-in for CombineBitmap's ILayoutManager (com.othershe:combinebitmap, not served by Maven):
// draws several bitmaps into one square bitmap.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

public interface ILayoutManager {
    Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps);
}
