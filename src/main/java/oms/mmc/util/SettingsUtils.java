package oms.mmc.util;

import android.content.Context;

/**
 * Device settings.
 */
public class SettingsUtils {

    /**
     * Whether mobile data carries the connection now; when it cannot be told, defaultValue.
     */
    public static boolean isCellularEnabled(Context context, boolean defaultValue) {
        try {
            return NetUtil.isMobileNetwork(context);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
