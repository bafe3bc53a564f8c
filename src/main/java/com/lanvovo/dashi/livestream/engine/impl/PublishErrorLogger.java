/*
 * Receives the final error of the stream restart chain that PublisherEventHandler starts, such as
 * the abandon exception once retries run out, or any error that is not retried.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import io.reactivex.functions.Consumer;

// 定义错误处理的消费者
class PublishErrorLogger implements Consumer<Throwable> {
    final PublisherEventHandler handler;

    PublishErrorLogger(PublisherEventHandler handler) {
        this.handler = handler;
    }

    // 异常处理
    @Override
    public void accept(Throwable errObject) throws Exception {
        new StringBuilder("异常信息：").append(errObject.getMessage());
    }
}
