package com.talvavan.lingjidashi.base.lib.http.rx;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose callbacks are all optional. Given a LifecycleOwner, the subscription is
 * disposed when the owner is destroyed, so no result reaches a page that is gone. Subscribe on the
 * main thread when an owner is given.
 */
public class BaseObserver<T> implements Observer<T> {

    protected final Context context;
    protected final LifecycleOwner owner;
    private Disposable disposable;
    private DefaultLifecycleObserver lifecycleObserver;

    public BaseObserver() {
        this(null, null);
    }

    public BaseObserver(Context context, LifecycleOwner owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
        if (owner != null) {
            lifecycleObserver = new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                    dispose();
                }
            };
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        release();
    }

    @Override
    public void onComplete() {
        release();
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        release();
    }

    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }

    private void release() {
        if (owner != null && lifecycleObserver != null) {
            final DefaultLifecycleObserver observer = lifecycleObserver;
            lifecycleObserver = null;
            try {
                owner.getLifecycle().removeObserver(observer);
            } catch (IllegalStateException ignored) {
                // removed off the main thread: the owner lets go of it when destroyed
            }
        }
    }
}
