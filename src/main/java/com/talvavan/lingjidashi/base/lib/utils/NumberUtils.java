package com.talvavan.lingjidashi.base.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts: amounts without trailing zeros, counts in 万 above ten thousand.
 */
public class NumberUtils {

    protected NumberUtils() {
    }

    /**
     * At most two decimals, trailing zeros dropped: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String formatNumber(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    public static String formatNumber(float value) {
        return formatNumber(Double.parseDouble(Float.toString(value)));
    }

    public static String formatNumber(long value) {
        return String.valueOf(value);
    }

    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    /**
     * A numeric text formatted as above; a text that is no number is returned as it is.
     */
    public static String formatNumber(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        try {
            return formatNumber(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String format(double value) {
        return formatNumber(value);
    }

    public static String formatPrice(double value) {
        return formatNumber(value);
    }

    public static String formatPrice(float value) {
        return formatNumber(value);
    }

    public static String formatPrice(long value) {
        return formatNumber(value);
    }

    public static String formatPrice(int value) {
        return formatNumber(value);
    }

    public static String formatPrice(String value) {
        return formatNumber(value);
    }

    /**
     * A discount as "折" digits: a rate up to 1 (0.85) gives "8.5"; a larger value is taken as
     * already in that form.
     */
    public static String formatDiscount(double discount) {
        return formatNumber(discount <= 1 ? discount * 10 : discount);
    }

    public static String formatDiscount(float discount) {
        return formatDiscount(Double.parseDouble(Float.toString(discount)));
    }

    public static String formatDiscount(String discount) {
        try {
            return formatDiscount(Double.parseDouble(discount));
        } catch (Exception e) {
            return discount == null ? "" : discount;
        }
    }

    /**
     * Counts from ten thousand on in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal w = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros();
        return (w.scale() < 0 ? w.setScale(0) : w).toPlainString() + "万";
    }

    public static String formatCount(int count) {
        return formatCount((long) count);
    }

    public static String formatCount(String count) {
        try {
            return formatCount(Long.parseLong(count.trim()));
        } catch (Exception e) {
            return count == null ? "0" : count;
        }
    }

    public static String formatNum(long count) {
        return formatCount(count);
    }

    public static String formatNum(int count) {
        return formatCount((long) count);
    }

    public static String formatNum(String count) {
        return formatCount(count);
    }

    public static String formatPlayCount(long count) {
        return formatCount(count);
    }

    public static String formatPlayCount(int count) {
        return formatCount((long) count);
    }
}
