package oms.mmc.util;

import android.util.Log;

/**
 * Log helper of the library. DEBUG is on in debuggable builds (set by the application through
 * setDebug); release builds log nothing.
 */
public class L {

    public static boolean DEBUG = false;

    /** Same flag as DEBUG, under the name the app's code reads. */
    public static boolean isDebug = false;

    private static final String TAG = "MMC";

    public static void setDebug(boolean debug) {
        DEBUG = debug;
        isDebug = debug;
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return TAG;
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        Class<?> cls = tag instanceof Class ? (Class<?>) tag : tag.getClass();
        return cls.getSimpleName();
    }

    public static void d(String msg) {
        d((Object) TAG, msg);
    }

    public static void d(Object tag, String msg) {
        if (DEBUG) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d((Object) TAG, msg);
    }

    public static void i(String msg) {
        i((Object) TAG, msg);
    }

    public static void i(Object tag, String msg) {
        if (DEBUG) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void w(Object tag, String msg) {
        if (DEBUG) {
            Log.w(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e((Object) TAG, msg);
    }

    public static void e(Object tag, String msg) {
        if (DEBUG) {
            Log.e(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable tr) {
        e((Object) TAG, msg, tr);
    }

    public static void e(Object tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tagOf(tag), String.valueOf(msg), tr);
        }
    }

    public static void error(String msg) {
        e((Object) TAG, msg);
    }

    public static void error(String msg, Throwable tr) {
        e((Object) TAG, msg, tr);
    }

    public static void log(String msg) {
        d((Object) TAG, msg);
    }

    public static void log(Object tag, String msg) {
        d(tag, msg);
    }

    /**
     * The message is a format pattern filled with args.
     */
    public static void log(Object tag, String format, Object... args) {
        if (DEBUG) {
            d(tag, args == null || args.length == 0 ? format : String.format(format, args));
        }
    }
}
