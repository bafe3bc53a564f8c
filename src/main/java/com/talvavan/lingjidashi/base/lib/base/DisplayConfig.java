package com.talvavan.lingjidashi.base.lib.base;

/**
 * Screen measures the app found out at start-up, for layouts that need them before a view can
 * measure itself: the status bar height, in pixels (0 until known).
 */
public class DisplayConfig {

    private static int statusBarHeight;

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }
}
