package com.talvavan.lingjidashi.base.lib.user.event;

import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;

/**
 * Sends an app-wide action with a text payload on the app's RxBus, where the pages that act on it
 * (the live room for "action_close_live_room") listen.
 */
public class ActionDispatcher {

    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher instance() {
        return INSTANCE;
    }

    public void sendAction(String action, String data) {
        RxBus.getDefault().post(action, data);
    }
}
