package oms.mmc.permissionsutil.util;


import android.content.Context;

/**
 * Unit conversion and screen sizes under this name; the work is done by ScreenUtil.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return oms.mmc.util.ScreenUtil.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return oms.mmc.util.ScreenUtil.dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return oms.mmc.util.ScreenUtil.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return oms.mmc.util.ScreenUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return oms.mmc.util.ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return oms.mmc.util.ScreenUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return oms.mmc.util.ScreenUtil.getStatusBarHeight(context);
    }
}
