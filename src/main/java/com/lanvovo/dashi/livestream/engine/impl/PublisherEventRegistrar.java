package com.lanvovo.dashi.livestream.engine.impl;

import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngine;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

class PublisherEventRegistrar implements ObservableOnSubscribe<AudioRoomEngine> {
    final AudioRoomEngineImplByZego engine;

    PublisherEventRegistrar(AudioRoomEngineImplByZego engine) {
        this.engine = engine;
    }

    @Override
    public void subscribe(ObservableEmitter<AudioRoomEngine> emitter) throws Exception {
        // The handler is cleared first so the new one replaces any left from an earlier
        // subscription. Events then go to this emitter.
        this.engine.zegoEngine.setEventHandler(null);
        this.engine.zegoEngine.setEventHandler(new PublisherEventHandler(this, emitter));
    }
}
