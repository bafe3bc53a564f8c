package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Null-safe text checks; the collection checks come from ListUtils.
 */
public class StringUtils extends ListUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String orDefault(String text, String defaultText) {
        return text == null || text.isEmpty() ? defaultText : text;
    }

    public static String formatCount(long count) {
        return NumberUtils.formatCount(count);
    }

    public static String formatCount(int count) {
        return NumberUtils.formatCount(count);
    }

    public static String formatNum(long count) {
        return NumberUtils.formatCount(count);
    }

    public static String formatNum(int count) {
        return NumberUtils.formatCount(count);
    }

    public static String formatDiscount(double discount) {
        return NumberUtils.formatDiscount(discount);
    }
}
