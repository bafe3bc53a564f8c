/*
 * Runs one restart attempt: for each room in the engine's loggedInRooms, it asks the SDK engine to
 * publish the stream on the main channel with that room ID, then emits true.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import io.reactivex.functions.Function;

import com.lanvovo.dashi.livestream.exception.PublishStreamRestartFailException;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

class StartPublishFunction implements Function<Long, ObservableSource<Boolean>> {
    final PublisherEventHandler handler;
    final String streamId;

    StartPublishFunction(PublisherEventHandler handler, String streamId) {
        this.handler = handler;
        this.streamId = streamId;
    }

    @Override
    public ObservableSource<Boolean> apply(Long errObject) throws Exception {
        try {
            // If there are no logged-in rooms, nothing is published, but true is still emitted.
            for(String roomId : this.handler.registrar.engine.loggedInRooms) {
                ZegoPublisherConfig zegoPublisherConfig;
                (zegoPublisherConfig = new ZegoPublisherConfig()).roomID = roomId;
                this.handler.registrar.engine.engine.startPublishingStream(this.streamId, zegoPublisherConfig, ZegoPublishChannel.MAIN);
            }
            return Observable.just(true);
        } catch (Exception errObject2) {
            errObject2.printStackTrace();
            return Observable.error(new PublishStreamRestartFailException());
        }
    }
}
