package oms.mmc.util;

import android.os.Build;

/**
 * Platform version checks.
 */
public class Util {

    public static boolean isAboveJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
