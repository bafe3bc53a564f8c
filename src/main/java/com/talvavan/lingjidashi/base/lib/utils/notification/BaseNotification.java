package com.talvavan.lingjidashi.base.lib.utils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * An ongoing notification drawn with custom views. A subclass sets its fields and then calls
 * initNotification, which asks it for the content views (normal, big, and the heads-up ones).
 */
public abstract class BaseNotification {
    public static final String CHANNEL_ID = "app_ongoing";
    /** Broadcast sent by the close button of the notification; extra "type" says which one. */
    public static final String ACTION_CLOSE = "action_notification_close";

    private final Context context;
    private Notification notification;

    public BaseNotification(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    protected void initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name,
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        String packageName = context.getPackageName();
        int icon = context.getApplicationInfo().icon;
        notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(getContentView(packageName))
                .setCustomBigContentView(getBigContentView(packageName))
                .setCustomHeadsUpContentView(getSmallContentView(packageName))
                .build();
    }

    public Notification getNotification() {
        return notification;
    }

    public void show(int id) {
        if (notification != null) {
            NotificationManagerCompat.from(context).notify(id, notification);
        }
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    public abstract RemoteViews createBigView(String packageName);

    public abstract RemoteViews getBigContentView(String packageName);

    public abstract RemoteViews getContentView(String packageName);

    public abstract RemoteViews getSmallContentView(String packageName);

    /**
     * The close broadcast of this app, before NotificationHelper.createCloseIntent tags it with the
     * notification type and wraps it.
     */
    protected Intent getClosePendingIntent() {
        return new Intent(ACTION_CLOSE).setPackage(context.getPackageName());
    }

    protected void setViewContent(RemoteViews views, int viewId, String text) {
        views.setTextViewText(viewId, text);
    }

    protected void setViewContent(RemoteViews views, int viewId, Bitmap bitmap) {
        views.setImageViewBitmap(viewId, bitmap);
    }

    protected void setViewContent(RemoteViews views, int viewId, PendingIntent clickIntent) {
        views.setOnClickPendingIntent(viewId, clickIntent);
    }

    protected void setViewTextColor(RemoteViews views, int viewId, int colorRes) {
        views.setTextColor(viewId, ContextCompat.getColor(context, colorRes));
    }
}
