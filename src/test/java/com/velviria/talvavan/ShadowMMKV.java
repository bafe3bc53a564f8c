package com.velviria.talvavan;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * MMKV's native library can't load on this JVM: under Robolectric its stores are kept in memory,
 * one map a store id, so that the app's key-value storage works as on a device within a run. Each
 * test's Application (a new one every test) has its own stores.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<Object, Map<String, Map<String, Object>>> STORES = new WeakHashMap<>();

    private Map<String, Object> values = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return open(id);
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        return open(id);
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        return open("mmkv.default");
    }

    private static MMKV open(String id) {
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L));
        ShadowMMKV shadow = Shadow.extract(mmkv);
        shadow.values = STORES.computeIfAbsent(RuntimeEnvironment.getApplication(), app -> new HashMap<>())
                .computeIfAbsent(id, k -> new HashMap<>());
        return mmkv;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, float value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, double value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return (Boolean) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return (Integer) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return (Long) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected float decodeFloat(String key, float defaultValue) {
        return (Float) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected double decodeDouble(String key, double defaultValue) {
        return (Double) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return (String) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
    }
}
