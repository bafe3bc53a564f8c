package com.talvavan.lingjidashi.base.lib.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.reactivestreams.Publisher;

/**
 * A scheduler that is also a transformer: passed to subscribeOn/observeOn it is the given
 * scheduler; passed to compose it subscribes on {@code subscribeOn} (when set) and delivers on
 * {@code observeOn}.
 */
public final class SchedulerTransformer<T> extends Scheduler implements ObservableTransformer<T, T>,
        SingleTransformer<T, T>, FlowableTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    private final Scheduler scheduler;
    private final Scheduler subscribeOn;
    private final Scheduler observeOn;

    /**
     * @param scheduler   what this stands for as a Scheduler
     * @param subscribeOn where compose subscribes, null to leave the upstream's thread
     * @param observeOn   where compose delivers
     */
    public SchedulerTransformer(@NonNull Scheduler scheduler, Scheduler subscribeOn, @NonNull Scheduler observeOn) {
        this.scheduler = scheduler;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return scheduler.now(unit);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
    }
}
