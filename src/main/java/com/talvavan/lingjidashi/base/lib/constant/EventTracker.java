package com.talvavan.lingjidashi.base.lib.constant;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports user actions (an event id, its readable label and optional parameters) to the
 * statistics service. Reporting never disturbs the caller: when the service is not set up, the
 * event is dropped.
 */
public class EventTracker {

    private static final String KEY_LABEL = "label";

    public static void onEvent(String eventId) {
        try {
            MobclickAgent.onEvent(context(), eventId);
        } catch (Throwable ignored) {
            // statistics not available
        }
    }

    public static void onEvent(String eventId, String label) {
        try {
            MobclickAgent.onEvent(context(), eventId, label);
        } catch (Throwable ignored) {
            // statistics not available
        }
    }

    public static void onEvent(String eventId, String label, Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            onEvent(eventId, label);
            return;
        }
        Map<String, Object> values = new HashMap<>(params);
        values.put(KEY_LABEL, label);
        try {
            MobclickAgent.onEventObject(context(), eventId, values);
        } catch (Throwable ignored) {
            // statistics not available
        }
    }

    /**
     * A fresh parameter map with room for the given number of parameters.
     */
    public static HashMap<String, String> createParams(int size) {
        return new HashMap<>(Math.max(size, 1) * 2);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        onEvent(eventId, label, params);
    }

    /**
     * Reports the event; with custom set it is reported as a custom event.
     */
    public static void onEventWithOption(Context context, String eventId, String label, Map<String, ?> params, boolean custom) {
        if (custom) {
            onCustomEvent(eventId, label, params);
        } else {
            onEvent(eventId, label, params);
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void onSimpleEvent(Context context, String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void onCustomEvent(String eventId, String label, Map<String, ?> params) {
        onEvent(eventId, label, params);
    }

    public static void onCustomSimpleEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void onTrackEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static Context getAppContext() {
        return context();
    }

    /**
     * A fresh parameter map for onEvent.
     */
    public static HashMap<String, String> newParams() {
        return new HashMap<>();
    }

    public static void onPageStart(String pageName) {
        try {
            MobclickAgent.onPageStart(pageName);
        } catch (Throwable ignored) {
            // statistics not available
        }
    }

    public static void onPageEnd(String pageName) {
        try {
            MobclickAgent.onPageEnd(pageName);
        } catch (Throwable ignored) {
            // statistics not available
        }
    }

    private static Context context() {
        return ContextProvider.getInstance().getContext();
    }
}
