package com.talvavan.lingjidashi.base.lib.core;

import com.talvavan.lingjidashi.base.lib.base.StorageHelper;

/**
 * Small flags the app keeps between starts (such as whether the live room's service entry is on),
 * kept as text in the app's storage.
 */
public class PreferenceHelper {

    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public void putBoolean(String key, boolean value) {
        StorageHelper.put(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = StorageHelper.get(key, null);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }
}
