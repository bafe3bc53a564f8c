// Stand-in for HiPraiseAnimation's HiPraiseWithCallback (org.limlee.hipraiseanimationlib, not served
// by Maven): a like picture that tells its OnDrawCallback when its animation ends.
package org.limlee.hipraiseanimationlib;

import android.graphics.Bitmap;

public class HiPraiseWithCallback extends HiPraise {
    private final OnDrawCallback onDrawCallback;

    public HiPraiseWithCallback(Bitmap bitmap, OnDrawCallback onDrawCallback) {
        super(bitmap);
        this.onDrawCallback = onDrawCallback;
    }

    /** Called by the view that animates it, when the animation is over. */
    public void onFinish() {
        if (onDrawCallback != null) {
            onDrawCallback.onFinish();
        }
    }
}
