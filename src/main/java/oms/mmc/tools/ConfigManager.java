package oms.mmc.tools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Online configuration values by key. Values put here (by the online config loader) override the
 * defaults that readers pass.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String getString(String key, String defaultValue) {
        String value = key == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }
}
