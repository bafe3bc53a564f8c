package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Null checks.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }
}
