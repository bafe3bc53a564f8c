package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * Gets the result of an asynchronous call.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
