package com.talvavan.lingjidashi.base.lib.utils.push;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a tapped notification to every registered listener that supports its operation.
 */
public class NotificationDispatcher {

    private static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    private final List<NotificationListener> listeners = new CopyOnWriteArrayList<>();

    private NotificationDispatcher() {
    }

    public static NotificationDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(NotificationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void dispatch(NotificationOperation operation, Intent intent) {
        for (NotificationListener listener : listeners) {
            if (listener.supports(operation)) {
                listener.handle(intent);
            }
        }
    }
}
