package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics and dp/px conversion.
 */
public class DensityUtils {

    protected DensityUtils() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Height of the system status bar in px, 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * How far content drawn under a transparent status bar must move down.
     */
    public static int getTopOffset(Activity activity) {
        return getStatusBarHeight(activity);
    }

    /**
     * Lets the page draw under a transparent status bar.
     */
    public static void setupStatusBar(Activity activity) {
        StatusBarUtil.makeStatusBarTransparent(activity);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Full-screen page drawn under a transparent status bar (the launch screens).
     */
    public static void initScreen(Activity activity) {
        setupStatusBar(activity);
    }

    public static void adjustLayoutForStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    /**
     * Lays the page out under a transparent status bar when the context is an activity.
     */
    public static void fitScreen(Context context) {
        if (context instanceof Activity) {
            setupStatusBar((Activity) context);
        }
    }

    /**
     * Moves a view's content below the status bar by adding its height to the top padding.
     */
    public static void fitTopInset(Context context, android.view.View view) {
        if (context == null || view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int dp2px(Context context, double dp) {
        return dp2px(context, (float) dp);
    }
}
