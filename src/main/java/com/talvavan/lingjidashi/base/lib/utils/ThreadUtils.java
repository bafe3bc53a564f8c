package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Pauses of the calling thread.
 */
public class ThreadUtils {

    protected ThreadUtils() {
    }

    /** Sleeps for the given milliseconds; an interrupt ends the pause early and is kept set. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void delay(long millis) {
        sleep(millis);
    }
}
