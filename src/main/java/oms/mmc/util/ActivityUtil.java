package oms.mmc.util;

import android.content.Context;

/**
 * The activity state check under this name; the check itself is MMCUtil.checkActivity.
 */
public class ActivityUtil {

    public static boolean isActivityFinished(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isActivityFinishing(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isActivityDestroyed(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isFinished(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isFinishing(Context context) {
        return MMCUtil.checkActivity(context);
    }

    public static boolean isDestroyed(Context context) {
        return MMCUtil.checkActivity(context);
    }
}
