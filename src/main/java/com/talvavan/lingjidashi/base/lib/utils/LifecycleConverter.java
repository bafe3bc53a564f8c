package com.talvavan.lingjidashi.base.lib.utils;

import androidx.annotation.NonNull;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ParallelFlowableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.SingleSubscribeProxy;

import org.reactivestreams.Subscriber;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleTransformer;
import io.reactivex.parallel.ParallelFlowable;

/**
 * Ends a subscription with a lifecycle scope. Callers use it either way: as a converter
 * ({@code .as(...)}, giving AutoDispose's subscribe proxies) or as a transformer
 * ({@code .compose(...)}, giving a stream whose subscriptions are disposed with the scope).
 */
public final class LifecycleConverter<T> implements AutoDisposeConverter<T>,
        ObservableTransformer<T, T>, SingleTransformer<T, T>, FlowableTransformer<T, T> {

    private final AutoDisposeConverter<T> converter;

    public LifecycleConverter(@NonNull ScopeProvider scope) {
        this.converter = AutoDispose.autoDisposable(scope);
    }

    @Override
    public BoundObservable<T> apply(Observable<T> upstream) {
        return new BoundObservable<>(upstream.as(converter));
    }

    @Override
    public BoundSingle<T> apply(Single<T> upstream) {
        return new BoundSingle<>(upstream.as(converter));
    }

    @Override
    public BoundFlowable<T> apply(Flowable<T> upstream) {
        return new BoundFlowable<>(upstream.as(converter));
    }

    @Override
    public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
        return upstream.as(converter);
    }

    @Override
    public CompletableSubscribeProxy apply(Completable upstream) {
        return upstream.as(converter);
    }

    @Override
    public ParallelFlowableSubscribeProxy<T> apply(ParallelFlowable<T> upstream) {
        return upstream.as(converter);
    }

    /** An Observable whose every subscription goes through the scope-bound proxy. */
    public static final class BoundObservable<T> extends Observable<T> implements ObservableSubscribeProxy<T> {
        private final ObservableSubscribeProxy<T> proxy;

        BoundObservable(ObservableSubscribeProxy<T> proxy) {
            this.proxy = proxy;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            proxy.subscribe(observer);
        }
    }

    /** A Single whose every subscription goes through the scope-bound proxy. */
    public static final class BoundSingle<T> extends Single<T> implements SingleSubscribeProxy<T> {
        private final SingleSubscribeProxy<T> proxy;

        BoundSingle(SingleSubscribeProxy<T> proxy) {
            this.proxy = proxy;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            proxy.subscribe(observer);
        }
    }

    /** A Flowable whose every subscription goes through the scope-bound proxy. */
    public static final class BoundFlowable<T> extends Flowable<T> implements FlowableSubscribeProxy<T> {
        private final FlowableSubscribeProxy<T> proxy;

        BoundFlowable(FlowableSubscribeProxy<T> proxy) {
            this.proxy = proxy;
        }

        @Override
        protected void subscribeActual(Subscriber<? super T> subscriber) {
            proxy.subscribe(subscriber);
        }
    }
}
