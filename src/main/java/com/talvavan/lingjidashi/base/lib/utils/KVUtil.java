/*
 * Thin static wrappers over MMKV. Every method takes the MMKV instance to act on and passes the
 * key and value straight to its encode or decode call. init must run before any MMKV instance is
 * obtained. The put and get overloads choose the stored type from the Java type of the value or
 * default.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * KV本地化存储工具类，使用腾讯MMKV做底层实现
 */
public class KVUtil {

    public static void init(Context context){
        MMKV.initialize(context);
    }

    public static void putInt(MMKV mmkv, String key, int value) {
        // A null mmkv throws NullPointerException here and in every other method.
        mmkv.encode(key, value);
    }

    public static void putLong(MMKV mmkv, String key, long value) {
        mmkv.encode(key, value);
    }

    public static void putString(MMKV mmkv, String key, String value) {
        mmkv.encode(key, value);
    }

    public static int getInt(MMKV mmkv, String key, int defaultValue) {
        // The default is returned when the key is absent.
        return mmkv.decodeInt(key, defaultValue);
    }

    public static long getLong(MMKV mmkv, String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static String getString(MMKV mmkv, String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void remove(MMKV mmkv, String... key) {
        // The varargs become one array; calling with no keys passes an empty array.
        mmkv.removeValuesForKeys(key);
    }

    public static void putBoolean(MMKV mmkv, String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static boolean getBoolean(MMKV mmkv, String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static String getData(MMKV mmkv, String key, String defaultValue) {
        return getString(mmkv, key, defaultValue);
    }

    /*
     * One put and one get per value type, for the callers that name no type.
     */
    public static void put(MMKV mmkv, String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static void put(MMKV mmkv, String key, int value) {
        mmkv.encode(key, value);
    }

    public static void put(MMKV mmkv, String key, long value) {
        mmkv.encode(key, value);
    }

    public static void put(MMKV mmkv, String key, float value) {
        mmkv.encode(key, value);
    }

    public static void put(MMKV mmkv, String key, double value) {
        mmkv.encode(key, value);
    }

    public static void put(MMKV mmkv, String key, String value) {
        mmkv.encode(key, value);
    }

    public static boolean get(MMKV mmkv, String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static int get(MMKV mmkv, String key, int defaultValue) {
        // The overload is chosen at compile time by the default's type: get(kv, k, 0) reads an int
        // and get(kv, k, 0L) reads a long, so read with the type used to write.
        return mmkv.decodeInt(key, defaultValue);
    }

    public static long get(MMKV mmkv, String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * A literal like 1.5 is a double, so a float read needs 1.5f as the default.
     */
    public static float get(MMKV mmkv, String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    public static double get(MMKV mmkv, String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    public static String get(MMKV mmkv, String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void removeKeys(MMKV mmkv, String... keys) {
        remove(mmkv, keys);
    }
}
