// Stand-in for HiPraiseAnimation's HiPraise (org.limlee.hipraiseanimationlib, a source-only
// library, not served by Maven): one floating "like" picture to animate.
package org.limlee.hipraiseanimationlib;

import android.graphics.Bitmap;

public class HiPraise {
    private final Bitmap bitmap;

    public HiPraise(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
