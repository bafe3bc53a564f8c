package com.talvavan.lingjidashi.base.lib.utils.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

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

    /**
     * The close button's broadcast for a notification of the given type (the request code too, so
     * each type keeps its own pending intent).
     */
    public static PendingIntent createCloseIntent(Intent closeIntent, int type) {
        closeIntent.putExtra("type", type);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(ContextProvider.getInstance().getContext(), type, closeIntent, flags);
    }
}
