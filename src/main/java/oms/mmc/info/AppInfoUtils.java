package oms.mmc.info;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.Locale;

import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.PackageUtil;

/**
 * A description of the app and device that the web pages receive, as JSON text.
 */
public class AppInfoUtils {

    public static String getAppInfo(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("package", context.getPackageName());
            obj.put("version", PackageUtil.getVersionName(context));
            obj.put("version_code", PackageUtil.getVersionCode(context));
            obj.put("channel", MMCPayUtil.getChannel(context));
            obj.put("device_id", DeviceUtils.getDeviceId(context));
            obj.put("brand", Build.BRAND);
            obj.put("model", Build.MODEL);
            obj.put("system", "Android " + Build.VERSION.RELEASE);
            Locale locale = context.getResources().getConfiguration().locale;
            obj.put("language", locale.getLanguage() + "-" + locale.getCountry());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
