package com.lanvovo.dashi.livestream;

/**
 * Reports the life of a page (created, resumed) once per registration; unregister ends it.
 */
public class EventTracker {

    public static final String CALL_CREATE = "call_page_create";
    public static final String CALL_RESUME = "call_page_resume";

    private static final EventTracker INSTANCE = new EventTracker();

    private String current;

    public static EventTracker instance() {
        return INSTANCE;
    }

    public synchronized void register(String event) {
        current = event;
        com.talvavan.lingjidashi.base.lib.constant.EventTracker.onEvent(event);
    }

    public synchronized void unregister() {
        current = null;
    }

    public synchronized String getCurrent() {
        return current;
    }
}
