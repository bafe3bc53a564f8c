/*
 * Scales an image view from a 220-wide base to a 310 by 330 frame and shifts it up and left in
 * proportion to the width. For width 220 the size is 310 by 330, the x offset is about 2.1 and the
 * y offset is about 14.7.
 */
package com.lanvovo.dashi.live.room.pb;

import android.view.ViewGroup;
import android.widget.ImageView;

public class PbLayoutUtils {

    public static int scaleWidth(int width) {
        // Computed in double, then truncated: width 100 gives 140, from 140.9.
        return (int) (width * 1d / 220 * 310);
    }

    public static int scaleHeight(int width) {
        return (int) (width * 1d / 220 * 330);
    }

    public static float dpOffsetX(int width) {
        return (float) (width * 1d / 310 * 3.0);
    }

    public static float dpOffsetY(int width) {
        return (float) (width * 1d / 330 * 22.0);
    }

    public static void applyImageScale(ImageView target, int width) {
        ViewGroup.LayoutParams launcherParams = target.getLayoutParams();
        launcherParams.width = scaleWidth(width);
        launcherParams.height = scaleHeight(width);
        target.setLayoutParams(launcherParams);
        // Both offsets are negated, which pulls the enlarged image up and to the left.
        target.setTranslationX(-dpOffsetX(width));
        target.setTranslationY(-dpOffsetY(width));
    }
}
