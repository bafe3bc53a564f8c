package com.lanvovo.dashi.livestream.model;

/**
 * A reminder of unread messages, shown as a dialog on the current screen.
 */
public class IMNotificationModel extends IIMBaseModel {
}
