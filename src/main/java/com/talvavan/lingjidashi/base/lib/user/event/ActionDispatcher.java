package com.talvavan.lingjidashi.base.lib.user.event;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

/**
 * Sends an app-wide action (a local broadcast) with a text payload under the extra "data".
 */
public class ActionDispatcher {

    public static final String EXTRA_DATA = "data";

    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher instance() {
        return INSTANCE;
    }

    public void sendAction(String action, String data) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, data);
        AppBroadcastManager.post(action, intent);
    }
}
