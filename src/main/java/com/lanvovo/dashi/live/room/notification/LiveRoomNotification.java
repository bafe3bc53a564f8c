/*
 * Builds the custom views for a live room notification, a big and a small layout, each filled with
 * the live's title, host name and a preloaded bitmap. The close button gets a close intent built
 * from the base class's close pending intent and the notification type. The getBigContentView and
 * getSmallContentView variants wrap the plain builders and also set the title to the primary text
 * colour.
 */
package com.lanvovo.dashi.live.room.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.talvavan.lingjidashi.base.lib.utils.notification.BaseNotification;
import com.talvavan.lingjidashi.base.lib.utils.notification.NotificationHelper;

public class LiveRoomNotification extends BaseNotification {

    private LiveCurrentModel currentLive;
    private int type;
    private Bitmap icon;

    public LiveRoomNotification(Context context, int type, LiveCurrentModel
            currentLive, Bitmap icon) {
        super(context);
        this.type = type;
        this.currentLive = currentLive;
        this.icon = icon;

        // Called last, after currentLive, type and icon are assigned, because bindContentViews
        // reads all three; a null currentLive would fail there.
        initNotification();
    }

    @Override
    public RemoteViews createBigView(String packageName) {
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.live_room_notification_big_view);
        bindContentViews(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews getBigContentView(String packageName) {
        // Reuses createBigView and only adds the title colour, so the big layout's bindings live
        // in one place.
        RemoteViews remoteViews = createBigView(packageName);
        applyTitleColor(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews getContentView(String packageName) {
        // 创建remoteview
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.live_room_notification_small_view);
        bindContentViews(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews getSmallContentView(String packageName) {
        // Same pattern as the big view: getContentView does the binding and this adds only the
        // title colour.
        RemoteViews remoteViews = getContentView(packageName);
        applyTitleColor(remoteViews);
        return remoteViews;
    }

    /**
     * Shared by both layouts, so each layout must declare the title, name, icon and close ids.
     */
    private void bindContentViews(RemoteViews remoteViews) {

        setViewContent(remoteViews, R.id.title, currentLive.getTitle());
        setViewContent(remoteViews, R.id.name, currentLive.getUsername());
        setViewContent(remoteViews, R.id.icon, icon);

        // 事件处理
        setViewContent(remoteViews, R.id.close, NotificationHelper.createCloseIntent(getClosePendingIntent(), type));
    }

    private void applyTitleColor(RemoteViews remoteViews) {
        // The colour is passed as a resource id, not as a resolved colour value.
        setViewTextColor(remoteViews, R.id.title, R.color.base_text_color_primary);
    }
}
