package oms.mmc.util;

/**
 * Logging under this name; see L.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        L.d((Object) tag, msg);
    }

    public static void e(String msg) {
        L.e(msg);
    }
}
