package com.talvavan.lingjidashi.base.lib.utils;

import java.text.DecimalFormat;

/**
 * Numbers as the lists show them.
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * A score or rate with at most one decimal: 98 gives "98", 97.55 gives "97.6".
     */
    public static String formatScore(double score) {
        return new DecimalFormat("0.#").format(score);
    }

    /**
     * A number of minutes with its unit: 2 gives "2分钟".
     */
    public static String formatMinutes(int minutes) {
        return minutes + "分钟";
    }
}
