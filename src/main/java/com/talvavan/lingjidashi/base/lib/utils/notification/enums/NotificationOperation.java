package com.talvavan.lingjidashi.base.lib.utils.notification.enums;

/**
 * What a tapped notification asks the app to do. JUMP: open the page its action names.
 */
public enum NotificationOperation {
    JUMP
}
