/*
 * Turns Zego Express publisher callbacks into RoomEvent emissions for one subscriber, reading the
 * user, room, event factory and SDK engine from the shared AudioRoomEngineImplByZego. Quality
 * updates become quality events. A state update with a non-zero error code emits an error event
 * and starts a restart chain: StartPublishFunction runs the attempt, RetryHandler retries it, and
 * the result goes to RestartResultConsumer or PublishErrorLogger. The engine's disposable field
 * holds that chain.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.lanvovo.dashi.livestream.event.RoomEvent;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class PublisherEventHandler extends IZegoEventHandler {
    final PublisherEventRegistrar registrar;
    final ObservableEmitter<RoomEvent> emitter;

    PublisherEventHandler(PublisherEventRegistrar registrar, ObservableEmitter<RoomEvent> emitter) {
        this.registrar = registrar;
        this.emitter = emitter;
    }
    @Override // im.zego.zegoexpress.callback.IZegoEventHandler
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
        this.emitter.onNext(this.registrar.engine.eventFactory.createQualityEvent(streamID, this.registrar.engine.userId, this.registrar.engine.roomId, quality.rtt, this.registrar.engine.toPacketLossLevel(quality.packetLostRate)));
    }

    @Override // im.zego.zegoexpress.callback.IZegoEventHandler
    public void onPublisherStateUpdate(String streamId, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        // Error code 0 is a normal state change, and its state event passes null as the last
        // argument.
        if (errorCode == 0) {
            this.emitter.onNext(this.registrar.engine.eventFactory.createStateEvent(streamId, this.registrar.engine.userId, this.registrar.engine.roomId, null));
            return;
        }
        this.emitter.onNext(this.registrar.engine.eventFactory.createErrorEvent(streamId, this.registrar.engine.userId, this.registrar.engine.roomId));
        // Disposing the previous chain first means a repeated failure replaces the running restart
        // attempts instead of stacking them, and the new RetryHandler starts counting from zero.
        if (this.registrar.engine.disposable != null) {
            this.registrar.engine.disposable.dispose();
        }
        // Results are observed on the Android main thread, so events from the restart path are
        // emitted from there.
        this.registrar.engine.disposable = RxUtil.timer(2000, TimeUnit.MILLISECONDS).flatMap(new StartPublishFunction(this, streamId)).retryWhen(new RetryHandler(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new RestartResultConsumer(this, streamId), new PublishErrorLogger(this));
    }
}
