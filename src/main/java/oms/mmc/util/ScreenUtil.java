package oms.mmc.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px conversion, plus the activity state check under the names the screens
 * use (the check itself is MMCUtil.checkActivity).
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Px for a size given in dp of a 375dp-wide design, scaled to this screen's width.
     * Example: 375 on a 1080px-wide screen gives 1080.
     */
    public static int getPxByDpi(Context context, float designDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (designDp * dm.widthPixels / 375f + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(context, 24);
    }

    public static boolean isActivityFinished(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isActivityFinishing(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isActivityDestroyed(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isActivityInvalid(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isFinishing(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isActivityAlive(Context context) {
        return !MMCUtil.checkActivity(context);
    }
}
