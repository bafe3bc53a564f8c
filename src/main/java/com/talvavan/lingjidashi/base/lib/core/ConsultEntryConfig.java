package com.talvavan.lingjidashi.base.lib.core;

/**
 * The app-wide switches of how teachers' consult entries show: in service mode a teacher card
 * offers the teacher's services (no signature, consulting orders a service instead of calling),
 * and the consult icon can be hidden altogether. Both are off until set.
 */
public final class ConsultEntryConfig {

    private static final ConsultEntryConfig INSTANCE = new ConsultEntryConfig();

    private volatile boolean serviceMode;
    private volatile boolean hideConsult;

    private ConsultEntryConfig() {
    }

    public static ConsultEntryConfig getInstance() {
        return INSTANCE;
    }

    public boolean isServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(boolean serviceMode) {
        this.serviceMode = serviceMode;
    }

    public boolean isHideConsult() {
        return hideConsult;
    }

    public void setHideConsult(boolean hideConsult) {
        this.hideConsult = hideConsult;
    }
}
