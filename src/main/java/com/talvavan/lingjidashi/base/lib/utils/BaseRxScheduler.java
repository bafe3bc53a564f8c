/*
 * Wraps a pair of schedulers so one object can be passed to compose() on an Observable or Single,
 * subscribing upstream on the first scheduler and delivering results on the second.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 *  按给定的两个调度器切换线程
 */
public class BaseRxScheduler<T> extends Scheduler implements ObservableTransformer<T, T>, SingleTransformer<T, T> {
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public BaseRxScheduler(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Used as a Scheduler (observeOn), it is the observing scheduler.
     */
    @Override
    public Worker createWorker() {
        return observeScheduler.createWorker();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn sets where the upstream work starts and observeOn where emissions arrive;
        // for example io, then the main thread.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // The same two steps for a Single, which emits one value or an error.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
