package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * Gets the answer of a request.
 */
public interface HttpCallback<T> extends ResultCallback<T> {
}
