package oms.mmc.pay.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Values the pay requests carry: manifest meta-data, the market channel and a description of the
 * device.
 */
public class MMCPayUtil {

    /**
     * A meta-data value of the application's manifest entry as text; null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || !meta.containsKey(key)) {
                return null;
            }
            Object value = meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like getMetaData, but "" instead of null; used as the second try for values that numbers
     * or other types hold.
     */
    public static String readMetaData(Context context, String key) {
        String value = getMetaData(context, key);
        return value == null ? "" : value;
    }

    /**
     * The market channel (meta-data UMENG_CHANNEL), "" when unset.
     */
    public static String getChannel(Context context) {
        return readMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * Brand, model and system version of the device, as JSON text.
     */
    public static String getDeviceInfo(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("brand", Build.BRAND);
            obj.put("model", Build.MODEL);
            obj.put("system", "Android " + Build.VERSION.RELEASE);
            obj.put("sdk", Build.VERSION.SDK_INT);
            obj.put("package", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
