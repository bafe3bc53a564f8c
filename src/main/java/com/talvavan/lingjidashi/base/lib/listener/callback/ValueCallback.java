package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * Handed a value once it is ready.
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
