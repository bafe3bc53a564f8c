package com.talvavan.lingjidashi.base.lib.base;

/**
 * Small shared state between modules: a flag that a page sets before it opens another module's
 * page (the home feed's solution card sets it when the user taps "free inquiry" before opening
 * the chat room), for that page to read.
 */
public final class BaseTools {

    private static volatile boolean flag;

    private BaseTools() {
    }

    public static void recordFlag(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }
}
