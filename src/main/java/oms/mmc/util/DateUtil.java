package oms.mmc.util;

import java.util.Locale;

/**
 * Date and time formatting.
 */
public class DateUtil {

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on. Example: 75 gives "01:15", 3725 gives
     * "01:02:05". Negative values count as 0.
     */
    public static String formatSeconds(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
