package com.talvavan.lingjidashi.base.lib.listener;

/**
 * Handed the result of an action.
 */
public interface OnResultListener<T> {
    void onResult(T result);
}
