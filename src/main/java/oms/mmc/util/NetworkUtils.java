package oms.mmc.util;

import android.content.Context;

/**
 * Network state under this name; see NetUtil.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return NetUtil.isNetworkAvailable(context, false);
    }
}
