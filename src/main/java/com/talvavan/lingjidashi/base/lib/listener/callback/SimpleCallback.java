package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * Told that something ended, with no result.
 */
public interface SimpleCallback {
    void onCallback();
}
