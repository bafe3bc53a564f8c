package oms.mmc.util;

import android.content.Context;

/**
 * App version under this name; read by PackageUtil.
 */
public class AppVersionUtil {

    public static String getVersionName(Context context) {
        return PackageUtil.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return PackageUtil.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return PackageUtil.getVersionCode(context);
    }
}
