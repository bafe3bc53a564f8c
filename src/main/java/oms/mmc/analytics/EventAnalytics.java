package oms.mmc.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts a user action under its key with the statistics service; reporting never disturbs the
 * caller (when the service is not set up, the event is dropped).
 */
public class EventAnalytics {

    public static void onEvent(Context context, String key) {
        try {
            MobclickAgent.onEvent(context, key);
        } catch (Throwable ignored) {
            // statistics not available
        }
    }

    public static void onEvent(Context context, String key, Map<String, String> params) {
        try {
            MobclickAgent.onEvent(context, key, new HashMap<>(params));
        } catch (Throwable ignored) {
            // statistics not available
        }
    }
}
