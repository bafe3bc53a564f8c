/*
 * Records push notification click and show events through the Umeng helper, then reports device
 * brand, model and SDK level as separate events. The isSystem flag adds an "sy_" prefix to the
 * device events and picks the channel label, so system and normal channels are counted apart.
 */
package com.velviria.push.core.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import oms.mmc.tools.Umeng;

public class UmengPushStatistics {
    /**
     * 统计点击
     */
    public static void statisticsClick(Context context, boolean isSystem) {
        Umeng.onEvent(context, "base_push_click");

        reportDeviceInfo(context, isSystem);
    }

    /**
     * 统计显示
     */
    public static void statisticsShow(Context context, boolean isSystem) {
        Umeng.onEvent(context, "base_push_show");

        reportDeviceInfo(context, isSystem);
    }


    /**
     * 上报手机的品牌、型号和系统版本，系统通知使用单独的事件名
     */
    private static void reportDeviceInfo(Context context, boolean isSystem) {
        String brand = android.os.Build.BRAND;           //品牌
        String model = android.os.Build.MODEL;           //机型
        // An int joined with "" is never empty, for example "30", so this value is always sent.
        String systemVersion = Build.VERSION.SDK_INT + "";         //系统版本号

        if (!TextUtils.isEmpty(brand))
            Umeng.onEvent(context, (isSystem ? "sy_" : "") + "base_push_brand", brand);
        if (!TextUtils.isEmpty(model))
            Umeng.onEvent(context, (isSystem ? "sy_" : "") + "base_push_model", model);
        if (!TextUtils.isEmpty(systemVersion))
            Umeng.onEvent(context, (isSystem ? "sy_" : "") + "base_push_system", systemVersion);

        // Sent unprefixed either way; only the value tells the channel.
        Umeng.onEvent(context, "base_push_system_push", (isSystem ? "系统渠道" : "正常渠道"));
    }
}
