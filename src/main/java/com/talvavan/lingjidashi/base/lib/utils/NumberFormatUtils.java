package com.talvavan.lingjidashi.base.lib.utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 提示文字里的数字格式
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /**
     * The number with grouping separators (12345 reads 12,345).
     */
    public static String formatNumber(long number) {
        return NumberFormat.getIntegerInstance(Locale.CHINA).format(number);
    }
}
