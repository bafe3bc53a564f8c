package com.talvavan.lingjidashi.base.lib.http.rx;

import com.talvavan.lingjidashi.base.lib.utils.LifecycleConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A request not sent yet: the threads it runs on and the lifecycle that ends it are set first,
 * then subscribing sends it.
 */
public final class RxRequest<T> {

    private Observable<T> observable;
    private LifecycleConverter<T> converter;

    public RxRequest(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> RxRequest<T> of(Observable<T> observable) {
        return new RxRequest<>(observable);
    }

    public RxRequest<T> withScheduler(ObservableTransformer<T, T> scheduler) {
        observable = observable.compose(scheduler);
        return this;
    }

    /**
     * The subscription ends with this lifecycle.
     */
    public RxRequest<T> bindLifecycle(LifecycleConverter<T> converter) {
        this.converter = converter;
        return this;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        if (converter != null) {
            return observable.as(converter).subscribe(onNext, onError);
        }
        return observable.subscribe(onNext, onError);
    }

    public void subscribe(Observer<? super T> observer) {
        if (converter != null) {
            observable.as(converter).subscribe(observer);
        } else {
            observable.subscribe(observer);
        }
    }

    public Observable<T> toObservable() {
        return observable;
    }
}
