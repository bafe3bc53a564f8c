package com.talvavan.lingjidashi.base.lib.utils.push;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

/**
 * Handles the tapped notifications whose operation it supports.
 */
public interface NotificationListener {

    boolean supports(NotificationOperation operation);

    void handle(Intent intent);
}
