package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Notifications the app's background services show while they run in the foreground.
 */
public final class NotificationUtils {

    private static final String FOREGROUND_CHANNEL_ID = "foreground_service";

    private NotificationUtils() {
    }

    /**
     * A quiet, low-importance notification with the app's icon and name, for startForeground.
     */
    public static Notification createForegroundNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(FOREGROUND_CHANNEL_ID) == null) {
                CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
                NotificationChannel channel = new NotificationChannel(FOREGROUND_CHANNEL_ID, name,
                        NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
        int icon = context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
    }
}
