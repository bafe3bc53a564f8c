package oms.mmc.util;

import android.content.Context;

/**
 * Unit conversion and screen sizes under this name; the work is done by ScreenUtil.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }
}
