package oms.mmc.util;

/**
 * Logging under this name; see L.
 */
public class LogUtils {

    public static void logInfo(String tag, String msg) {
        L.i((Object) tag, msg);
    }

    public static void log(String msg, Throwable tr) {
        L.e(msg, tr);
    }
}
