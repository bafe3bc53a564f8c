package com.talvavan.lingjidashi.base.lib.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's system notifications.
 */
public class NotificationHelper {

    protected NotificationHelper() {
    }

    /** Removes the call notice shown under this id. */
    public static void dismissCallNotice(Context context, int notificationId) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
