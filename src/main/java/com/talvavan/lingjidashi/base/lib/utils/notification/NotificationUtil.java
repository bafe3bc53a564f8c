package com.talvavan.lingjidashi.base.lib.utils.notification;

import androidx.core.app.NotificationManagerCompat;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 系统通知的开关状态
 */
public final class NotificationUtil {

    private static final NotificationUtil INSTANCE = new NotificationUtil();

    private NotificationUtil() {
    }

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the user lets this app post notifications.
     */
    public boolean isEnabled() {
        return NotificationManagerCompat.from(ContextProvider.getInstance().getContext()).areNotificationsEnabled();
    }
}
