package com.talvavan.lingjidashi.base.lib.base;

/**
 * Values kept for the app's run only, shared between pages: the user's pb count (the activity
 * gifts left to give).
 */
public final class GlobalCache {

    private static volatile int pbCount;

    private GlobalCache() {
    }

    public static void setPbCount(int count) {
        pbCount = count;
    }
}
