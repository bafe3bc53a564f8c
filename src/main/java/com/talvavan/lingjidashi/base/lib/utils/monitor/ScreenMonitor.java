package com.talvavan.lingjidashi.base.lib.utils.monitor;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;

/**
 * Watches which screens of the app are open, so that events (a tapped notification) can be
 * handled in place or by opening the home screen first.
 */
public class ScreenMonitor {

    private static final String HOME_ACTIVITY = "HomeActivity";

    private static final ScreenMonitor INSTANCE = new ScreenMonitor();

    private ScreenMonitor() {
    }

    public static ScreenMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the home screen is open (anywhere in the stack and not finishing).
     */
    public boolean isHomeActive() {
        return ActivityStackManager.getInstance().findActivity(HOME_ACTIVITY) != null;
    }
}
