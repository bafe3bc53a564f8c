/*
 * Window helpers for the status bar: reading its height from the system dimen, making it
 * transparent with content drawn beneath it, toggling fullscreen, switching its icons between dark
 * and light, and padding or sizing views so they clear it. The usual order is a transparent call
 * first, then setLightMode or setDarkMode, then fitStatusBar or fitTopPadding on views. Most
 * public names are aliases that forward to setTransparent, fitStatusBar or fitTopPadding.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    protected StatusBarUtil() {
    }

    /**
     * 获取状态栏高度
     *
     * @param context Context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        // An Activity argument picks this overload, which does not check for a missing resource
        // id; the Context overload returns 0 in that case.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 使状态栏透明
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // This replaces all system UI flags, which clears a light status bar set earlier, so call
        // setLightMode after it. LAYOUT_FULLSCREEN draws the page under the status bar, and
        // LAYOUT_STABLE keeps the insets from changing when the bars show or hide.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 显示状态栏
     *
     * @param activity activity
     */
    public static void showStatusBar(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // Clears only FLAG_FULLSCREEN and keeps the other window flags; setAttributes is needed
        // for the change to apply.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attr);
    }

    /**
     * 隐藏状态栏
     *
     * @param activity activity
     */
    public static void hideStatusBar(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attr);
    }

    /*
     * The names below are the ones the callers use for the same status-bar helpers.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // resourceId 0 means the system defines no such dimen, and 0 is returned instead of
        // looking it up.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Transparent status bar with the page drawn under it.
     */
    public static void setTransparent(Activity activity) {
        if (activity != null) {
            makeStatusBarTransparent(activity);
        }
    }

    public static void init(Activity activity) {
        setTransparent(activity);
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Dark status-bar icons, for light pages.
     */
    public static void setLightMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices are left as they
        // are. The flag is ORed in so the layout flags are kept.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyStatusBarMode(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Light status-bar icons, for dark pages.
     */
    public static void setDarkMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Gives a placeholder view the height of the status bar.
     */
    public static void fitStatusBar(Activity activity, View fakeStatusBar) {
        if (activity == null || fakeStatusBar == null) {
            return;
        }
        ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
        if (lp == null) {
            // A view not yet in a layout has no params, so new ones are made with full width.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // The cast picks the Context overload, which returns 0 when the dimen is missing.
        lp.height = getStatusBarHeight((Context) activity);
        fakeStatusBar.setLayoutParams(lp);
    }

    public static void fitStatusBarView(Activity activity, View fakeStatusBar) {
        fitStatusBar(activity, fakeStatusBar);
    }

    public static void adjustFakeStatusBar(Activity activity, View fakeStatusBar) {
        fitStatusBar(activity, fakeStatusBar);
    }

    /**
     * Moves a view's content below the status bar by adding its height to the top padding.
     */
    public static void fitTopPadding(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Adds to the current top padding, so each call adds the height again: 16 px plus a 72 px
        // bar gives 88, and a second call gives 160.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight((Context) activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitTopBar(Activity activity, View topBar) {
        fitTopPadding(activity, topBar);
    }

    public static void apply(Activity activity) {
        setTransparent(activity);
    }
}
