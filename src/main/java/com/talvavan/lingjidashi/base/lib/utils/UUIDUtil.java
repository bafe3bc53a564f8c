/*
 * Makes a random UUID and removes its four hyphens, leaving 32 lowercase hex characters.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import java.util.UUID;

/**
 * UUID工具类
 *
 */
public class UUIDUtil {

    /**
     * 生成uuid
     *
     * @return uuid
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
