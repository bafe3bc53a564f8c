package com.talvavan.lingjidashi.base.lib.event;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * Base of the modules' event-log classes: a parameter map of the expected size and the report of
 * an event (key, display name, parameters) through EventTracker.
 */
public class Events {

    protected static HashMap<String, String> newParams(int size) {
        return EventTracker.createParams(size);
    }

    protected static void trackEvent(Context context, String eventId, String label, HashMap<String, String> params) {
        EventTracker.onEvent(context, eventId, label, params);
    }

    protected static void trackEvent(Context context, String eventId, String label) {
        EventTracker.onSimpleEvent(context, eventId, label);
    }
}
