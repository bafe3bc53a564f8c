package com.talvavan.lingjidashi.base.lib.base.callback;

/**
 * A callback without arguments or result: "it happened".
 */
public interface SimpleCallback {
    void onCallback();
}
