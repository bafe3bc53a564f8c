package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * Told that a step is done.
 */
public interface DoneCallback {
    void onDone();
}
