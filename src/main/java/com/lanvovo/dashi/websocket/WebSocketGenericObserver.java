/*
 * Turns text messages into typed results on a background thread and hands each result to the main
 * thread. A message that passes shouldAccept is mapped by createSource. The work subscribes on the
 * RxJava io scheduler, and each value it emits reaches onResult on the Android main thread. The
 * subscription's Disposable is passed to onSubscribed, and errors from either subclass hook go to
 * onError.
 */
package com.lanvovo.dashi.websocket;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public abstract class WebSocketGenericObserver<T> extends WebSocketObserver {
    protected abstract ObservableSource<T> createSource(String s);

    protected abstract boolean shouldAccept(String msg);

    protected abstract void onResult(T t);


    /**
     * Overrides must call super, or no pipeline is built for the message; a rejected message emits
     * nothing, so neither onResult nor onError runs.
     */
    @CallSuper
    @Override
    public void onMessage(@NonNull String msg) {
        onSubscribed(Observable.just(msg).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                return shouldAccept(s);
            }
        }).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(String s) throws Exception {
                // One message may yield zero, one or many results, and each one is delivered
                // separately to onResult.
                return createSource(s);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                onResult(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }
        }));

    }

}
