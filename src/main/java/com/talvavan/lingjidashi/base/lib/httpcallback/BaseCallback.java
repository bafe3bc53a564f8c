/*
 * Extends the result callback with an onComplete hook for implementers.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

public interface BaseCallback<T> extends ResultCallback<T> {
    void onComplete();
}
