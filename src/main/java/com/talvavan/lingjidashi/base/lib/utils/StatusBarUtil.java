package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 获取状态栏高度
     *
     * @param context Context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        // Looks up the system status bar height by resource name and returns it in pixels.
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
        // The translucent flag is cleared so that setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not draw the bar background, and the color set below
        // is ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Layout extends under the status bar, so content must leave room for its height.
        // LAYOUT_STABLE keeps the insets steady.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 显示状态栏
     *
     * @param activity activity
     */
    public static void showStatusBar(final Activity activity) {
        // A null or finishing activity is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // Clears only FLAG_FULLSCREEN. The other window flags are kept.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The changed attributes take effect only when they are set back on the window.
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
        // Sets only FLAG_FULLSCREEN. The other window flags are kept.
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attr);
    }
}
