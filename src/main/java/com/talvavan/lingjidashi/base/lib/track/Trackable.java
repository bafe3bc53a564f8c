package com.talvavan.lingjidashi.base.lib.track;

/**
 * Marks a class whose static helpers record user actions (locally and with the event reporter).
 */
public interface Trackable {
}
