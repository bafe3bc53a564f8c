package com.velviria.core.share.utils;

import android.content.Context;

/**
 * Unit conversion for the share panels.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
