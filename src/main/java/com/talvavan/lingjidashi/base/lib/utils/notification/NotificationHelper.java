package com.talvavan.lingjidashi.base.lib.utils.notification;

import androidx.core.app.NotificationManagerCompat;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * What the user allows the app to do with system notifications.
 */
public final class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the user lets the app post notifications. */
    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ContextProvider.getInstance().getContext()).areNotificationsEnabled();
    }
}
