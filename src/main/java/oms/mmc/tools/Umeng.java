package oms.mmc.tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and event statistics, sent through the Umeng analytics SDK. Until the application has
 * initialised that SDK the calls record nothing. A failure inside the SDK never reaches the page.
 */
public class Umeng {

    /**
     * The event id for a page: a String as it is, a Class by its simple name, any other object by
     * its class's simple name.
     */
    public static String getEventValue(Object page) {
        if (page == null) {
            return "";
        }
        if (page instanceof String) {
            return (String) page;
        }
        if (page instanceof Class) {
            return ((Class<?>) page).getSimpleName();
        }
        return page.getClass().getSimpleName();
    }

    public static void onResume(Context context) {
        try {
            MobclickAgent.onResume(context);
        } catch (Throwable ignored) {
        }
    }

    public static void onPause(Context context) {
        try {
            MobclickAgent.onPause(context);
        } catch (Throwable ignored) {
        }
    }

    public static void onPageStart(String pageName) {
        try {
            MobclickAgent.onPageStart(pageName);
        } catch (Throwable ignored) {
        }
    }

    public static void onPageEnd(String pageName) {
        try {
            MobclickAgent.onPageEnd(pageName);
        } catch (Throwable ignored) {
        }
    }

    public static void onEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Throwable ignored) {
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        try {
            MobclickAgent.onEvent(context, eventId, label);
        } catch (Throwable ignored) {
        }
    }
}
