package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * Gets the answer of a request (null when the request failed).
 */
public interface OnDataCallBack<T> {
    void onCallBack(T data);
}
