package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * Gets the answer of a request, then onFinished once the request is over, whatever its outcome.
 */
public interface OnFullDataCallBack<T> extends OnDataCallBack<T> {
    void onFinished();
}
