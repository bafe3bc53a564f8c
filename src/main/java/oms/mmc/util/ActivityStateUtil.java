package oms.mmc.util;

import android.content.Context;

/**
 * The activity state check under this name; the check itself is MMCUtil.checkActivity.
 */
public class ActivityStateUtil {

    public static boolean isActivityFinishing(Context context) {
        return MMCUtil.checkActivity(context);
    }
}
