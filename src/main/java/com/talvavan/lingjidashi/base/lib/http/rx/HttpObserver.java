package com.talvavan.lingjidashi.base.lib.http.rx;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer for API requests: results only reach a page that is still there (see BaseObserver),
 * and a failed request is reported by onError, which does nothing more unless overridden.
 */
public class HttpObserver<T> extends BaseObserver<T> {

    public HttpObserver() {
        super();
    }

    public HttpObserver(Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        e.printStackTrace();
    }

    /**
     * The request is over (answered or failed): the observer lets go of its subscription.
     */
    protected void onRequestEnd() {
        dispose();
    }
}
