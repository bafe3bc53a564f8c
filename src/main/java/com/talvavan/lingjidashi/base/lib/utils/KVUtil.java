package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * KV本地化存储工具类，使用腾讯MMKV做底层实现
 */
public class KVUtil {

    public static void init(Context context){
        // This must run before any MMKV instance is obtained. Every other method here takes that
        // instance from the caller.
        MMKV.initialize(context);
    }

    public static void putInt(MMKV mmkv, String key, int value) {
        mmkv.encode(key, value);
    }

    public static void putLong(MMKV mmkv, String key, long value) {
        mmkv.encode(key, value);
    }

    public static void putString(MMKV mmkv, String key, String value) {
        mmkv.encode(key, value);
    }

    public static int getInt(MMKV mmkv, String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static long getLong(MMKV mmkv, String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static String getString(MMKV mmkv, String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * All given keys are removed in a single call on the given instance.
     */
    public static void remove(MMKV mmkv, String... key) {
        mmkv.removeValuesForKeys(key);
    }
}
