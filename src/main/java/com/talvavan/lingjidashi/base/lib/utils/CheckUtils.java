package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Another name the callers use for {@link StringUtils}, plus the name they use for isEmpty.
 */
public class CheckUtils extends StringUtils {

    /** Whether the value is null or an empty text. */
    public static boolean isEmptyValue(CharSequence value) {
        return isEmpty(value);
    }
}
