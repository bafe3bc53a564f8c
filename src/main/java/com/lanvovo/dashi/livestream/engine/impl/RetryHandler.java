/*
 * Retry policy given to retryWhen, which sends each upstream error through a RetryDecider that
 * reads and raises this instance's counter.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

// 定义重连的处理函数
class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    final PublisherEventHandler handler;
    /**
     * Each restart chain gets its own instance, so the count covers only that chain's attempts.
     */
    int retryCount;
    int maxRetries;

    RetryHandler(PublisherEventHandler handler) {
        this.handler = handler;
        // 记录重连次数
        this.retryCount = 0;
        // 最大重连次数
        this.maxRetries = 50;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
        return errors.flatMap(new RetryDecider(this));
    }
}
