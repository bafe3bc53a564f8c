package com.talvavan.lingjidashi.base.lib.view.callback;

/**
 * Told the result code a dialog closes with.
 */
public interface ResultCallback {
    void onResult(int result);
}
