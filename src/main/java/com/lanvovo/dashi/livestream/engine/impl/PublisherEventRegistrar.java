/*
 * Installs a new PublisherEventHandler on the SDK engine each time the RoomEvent observable is
 * subscribed, clearing the old handler first, so only the newest subscriber's emitter gets
 * publisher callbacks.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import com.lanvovo.dashi.livestream.event.RoomEvent;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

class PublisherEventRegistrar implements ObservableOnSubscribe<RoomEvent> {
    final AudioRoomEngineImplByZego engine;

    PublisherEventRegistrar(AudioRoomEngineImplByZego engine) {
        this.engine = engine;
    }

    @Override
    public void subscribe(ObservableEmitter<RoomEvent> emitter) throws Exception {
        this.engine.engine.setEventHandler(null);
        this.engine.engine.setEventHandler(new PublisherEventHandler(this, emitter));
    }
}
