/*
 * Decides, for each error from the restart chain, whether retryWhen should subscribe again, using
 * the counter it shares with its RetryHandler.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import io.reactivex.functions.Function;

import com.lanvovo.dashi.livestream.exception.PublishStreamRestartAbandonException;
import com.lanvovo.dashi.livestream.exception.PublishStreamRestartFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

class RetryDecider implements Function<Throwable, ObservableSource<?>> {
    final RetryHandler retryHandler;

    RetryDecider(RetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    @Override
    public ObservableSource<?> apply(Throwable errObject) throws Exception {
        new StringBuilder("发生错误：").append(errObject.getMessage()).append(",重连次数：").append(this.retryHandler.retryCount);
        // The limit is checked before the error type. With the limit of 50, failures 1 to 50 are
        // retried and the 51st ends the chain with the abandon exception.
        if (this.retryHandler.retryCount >= this.retryHandler.maxRetries) {
            return Observable.error(new PublishStreamRestartAbandonException());
        }
        // Only a failed start request is retried: emitting true makes retryWhen subscribe again,
        // and any other error passes through unchanged.
        if (errObject instanceof PublishStreamRestartFailException) {
            this.retryHandler.retryCount++;
            return Observable.just(true);
        }
        return Observable.error(errObject);
    }
}
