package oms.mmc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state.
 */
public class NetUtil {

    /**
     * @param showTip when true and there is no network, a short toast says so
     */
    public static boolean isNetworkAvailable(Context context, boolean showTip) {
        boolean available = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            available = info != null && info.isConnected();
        }
        if (!available && showTip) {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }
}
