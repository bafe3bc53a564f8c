/*
 * Success consumer of the restart chain: when it receives true, it emits a publish event for the
 * restarted stream on the handler's emitter.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import com.lanvovo.dashi.livestream.event.RoomEvent;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableEmitter;

// 定义结果处理的消费者
class RestartResultConsumer implements Consumer<Boolean> {
    final PublisherEventHandler handler;
    final String streamId;

    RestartResultConsumer(PublisherEventHandler handler, String streamId) {
        this.handler = handler;
        this.streamId = streamId;
    }

    // 处理结果
    @Override
    public void accept(Boolean restartSuccess) throws Exception {
        // StartPublishFunction only emits true, so every attempt that finishes without an
        // exception ends here with a publish event, even when there were no rooms.
        if (restartSuccess) {
            ObservableEmitter<RoomEvent> observableEmitter = this.handler.emitter;
            PublisherEventHandler publisherEventHandler = this.handler;
            observableEmitter.onNext(publisherEventHandler.registrar.engine.eventFactory.createPublishEvent(this.streamId, publisherEventHandler.registrar.engine.userId, publisherEventHandler.registrar.engine.roomId));
        }
    }
}
